/*
 * Shows skill rows to match the skill-count seek bar, where progress n means n+1 skills. The first
 * row is never touched here. Unlike the HP and armor handlers, this one also runs for programmatic
 * changes.
 */
package com.rallator.ltkheromaker

import android.view.View
import android.widget.SeekBar
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*

internal class SkillCountSeekChangeHandler(private val activity: MainActivity) : (SeekBar, Int, Boolean)->Unit {
    override fun invoke(
        seekSkillCount: SeekBar,
        skillCount: Int,
        userTriggered: Boolean
    ) {
        activity.tvSkillCount.text = "${skillCount+1} 技能"
        // Hiding every optional row first lets each case only switch rows on. Progress 0, or any
        // value above 3, leaves them all hidden.
        activity.llSkillTwo.visibility = View.GONE
        activity.llSkillThree.visibility = View.GONE
        activity.llSkillFour.visibility = View.GONE
        when(skillCount){
            1 ->{
                activity.llSkillTwo.visibility = View.VISIBLE
            }
            2 ->{
                activity.llSkillTwo.visibility = View.VISIBLE
                activity.llSkillThree.visibility = View.VISIBLE
            }
            3 ->{
                activity.llSkillTwo.visibility = View.VISIBLE
                activity.llSkillThree.visibility = View.VISIBLE
                activity.llSkillFour.visibility = View.VISIBLE
            }
        }
    }
}
