package com.rallator.ltkheromaker

import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.view.StrokeTextview

/**
 * Wraps its arguments so SkillNamePairLayoutRunnable can be posted as a Runnable.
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
     * Nullable views must be set by then, or the !! throws.
     */
    override fun run() {
        SkillNamePairLayoutRunnable(
            textview!!,
            leftMargin,
            view!!, layout,
            textview1!!, view1!!
        ).run()
    }
}
