/*
 * Places the first two skill-name labels in their FrameLayout by setting top margins from the
 * current tops of their skill rows. Because it reads positions, it is correct only after layout.
 * SkillRowSpacingRunnable posts it with a delay, and PrevSkillNameLayoutRunnable runs it directly.
 */
package com.rallator.ltkheromaker

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.view.StrokeTextview

// Aligns two skill name labels with the vertical middle of their skill text rows
class SkillNamePairLayoutRunnable(
    private val tvSkillOneName: StrokeTextview,
    private val marginLeft: Int,
    private val tvSkillOne: TextView,
    private val llHeroSkill: LinearLayout,
    private val tvSkillTwoName: StrokeTextview,
    private val tvSkillTwo: TextView
) : Runnable{
    /**
     * Top margin = row top + llHeroSkill.top - 24 + half the text size, e.g. 50 + 300 - 24 + 11 =
     * 337 at 22px. This must run after the rows are laid out.
     */
    override fun run() {
        // The cast requires a FrameLayout parent, and reassigning layoutParams makes the label
        // request a new layout.
        tvSkillOneName.layoutParams = (tvSkillOneName.layoutParams as FrameLayout.LayoutParams).apply {
            setMargins(marginLeft, tvSkillOne.top+llHeroSkill.top-24+((tvSkillOne.textSize)/2).toInt(), 0, 0)
        }
        tvSkillTwoName.layoutParams = (tvSkillTwoName.layoutParams as FrameLayout.LayoutParams).apply {
            setMargins(marginLeft, tvSkillTwo.top+llHeroSkill.top-24+((tvSkillTwo.textSize)/2).toInt(), 0, 0)
        }
    }
}
