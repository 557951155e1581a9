package com.rallator.ltkheromaker

import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.view.StrokeTextview

/**
 * Wraps its arguments so SkillNamePairLayoutRunnable can be posted as a Runnable.
 */
class SkillNameLayoutRunnable(
    private val tvSkillOneName: StrokeTextview?,
    private val marginLeft: Int,
    private val tvSkillOne: TextView?,
    private val llHeroSkill: LinearLayout,
    private val tvSkillTwoName: StrokeTextview?,
    private val tvSkillTwo: TextView?
) : Runnable {
    /**
     * Nullable views must be set by then, or the !! throws.
     */
    override fun run() {
        SkillNamePairLayoutRunnable(
            tvSkillOneName!!,
            marginLeft,
            tvSkillOne!!, llHeroSkill,
            tvSkillTwoName!!, tvSkillTwo!!
        ).run()
    }
}
