package com.rallator.ltkheromaker

import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.view.StrokeTextview

/**
 * Wraps its arguments so applySkillNameLayout can be posted as a Runnable.
 */
class SkillNameLayoutRunnable(
    private val textview: StrokeTextview?,
    private val leftMargin: Int,
    private val view: TextView?,
    private val layout: LinearLayout,
    private val textview1: StrokeTextview?,
    private val view1: TextView?
) : Runnable {
    /**
     * Nullable views are passed on unchecked.
     */
    override fun run() {
        applySkillNameLayout(
            textview,
            leftMargin,
            view, layout,
            textview1, view1
        )
    }
}
