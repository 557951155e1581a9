package com.rallator.ltkheromaker.act

import android.widget.LinearLayout
import android.widget.TextView

import com.rallator.ltkheromaker.SkillNamePairLayoutRunnable
import com.rallator.ltkheromaker.view.StrokeTextview

/**
 * Runnable wrapper so SkillNamePairLayoutRunnable can run later with these captured views and index i.
 */
class PrevAndSaveActivityExternalSyntheticLambda0(
    val view: StrokeTextview,
    val i: Int,
    val view2: TextView,
    val linearLayout: LinearLayout,
    val view3: StrokeTextview,
    val view4: TextView
) : Runnable {

    override fun run() {
        SkillNamePairLayoutRunnable(view, i, view2, linearLayout, view3, view4).run()
    }
}
