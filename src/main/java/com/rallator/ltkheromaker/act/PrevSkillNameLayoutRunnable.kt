/*
 * Builds a new SkillNamePairLayoutRunnable from the same six values on every run, so it places the
 * first two skill-name labels exactly as that class does. Like that class, it must run after the
 * skill rows are laid out.
 */
package com.rallator.ltkheromaker.act

import android.widget.LinearLayout
import android.widget.TextView

import com.rallator.ltkheromaker.SkillNamePairLayoutRunnable
import com.rallator.ltkheromaker.view.StrokeTextview

/**
 * Runnable wrapper so SkillNamePairLayoutRunnable can run later with these captured views and left margin.
 */
class PrevSkillNameLayoutRunnable(
    val tvSkillOneName: StrokeTextview,
    val marginLeft: Int,
    val tvSkillOne: TextView,
    val llHeroSkill: LinearLayout,
    val tvSkillTwoName: StrokeTextview,
    val tvSkillTwo: TextView
) : Runnable {

    override fun run() {
        SkillNamePairLayoutRunnable(tvSkillOneName, marginLeft, tvSkillOne, llHeroSkill, tvSkillTwoName, tvSkillTwo).run()
    }
}
