/*
 * Runs as one post-layout pass over four stacked skill rows. For each adjacent pair whose tops are
 * under 44 px apart, it sets a top margin on the lower row and requests layout. It then posts a
 * delayed task that places that row's name label with a 45 px left margin. Rows one and two share
 * SkillNamePairLayoutRunnable, while rows three and four use inline lambdas with the same formula.
 * The delay is the activity's skillNameLayoutDelayMiles, so each label reads its row's top only
 * after that wait.
 */
package com.rallator.ltkheromaker

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.view.StrokeTextview

/**
 * Runs the spacing pass after layout. It widens any gap between skill rows that is under 44px,
 * then places the name labels after skillNameLayoutDelayMiles.
 */
class SkillRowSpacingRunnable(
    private val tvSkillOne: TextView,
    private val tvSkillTwo: TextView,
    private val activity: PrevAndSaveActivity,
    private val tvSkillThree: TextView,
    private val tvSkillFour: TextView,
    private val flContent: FrameLayout,
    private val ivHeroSkillNameRect: ImageView,
    private val  tvSkillOneName: StrokeTextview,
    private val llHeroSkill: LinearLayout,
    private val tvSkillTwoName: StrokeTextview,
    private val tvSkillThreeName: StrokeTextview,
    private val tvSkillFourName: StrokeTextview
) : Runnable{
    override fun run() {
        // Keep skill rows at least 44px apart, then align the name labels with their rows
        if (tvSkillTwo.top - tvSkillOne.top < 44) {
            tvSkillTwo.layoutParams = (tvSkillTwo.layoutParams as LinearLayout.LayoutParams).apply {
                // The margin is 44 minus the upper row's height. For example, a 30 px tall row one
                // gives row two a 14 px margin, and a row taller than 44 px gives a negative
                // margin.
                topMargin = 44 - tvSkillOne.height
            }
            tvSkillTwo.requestLayout()
        }
        // The labels for rows one and two share one delayed task, which is posted before rows
        // three and four are adjusted.
        tvSkillTwo.postDelayed(SkillNamePairLayoutRunnable(tvSkillOneName, 45, tvSkillOne, llHeroSkill, tvSkillTwoName, tvSkillTwo), activity.skillNameLayoutDelayMiles)

        // The tops read here are from the last layout pass, so row two's new margin is not yet
        // reflected.
        if (tvSkillThree.top - tvSkillTwo.top < 44) {
            tvSkillThree.layoutParams = (tvSkillThree.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = 44 - tvSkillTwo.height
            }
            tvSkillThree.requestLayout()
        }
        tvSkillThree.postDelayed({
            tvSkillThreeName.layoutParams = (tvSkillThreeName.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(45, tvSkillThree.top+llHeroSkill.top-24+((tvSkillThree.textSize)/2).toInt(), 0, 0)
            }
        }, activity.skillNameLayoutDelayMiles)

        if (tvSkillFour.top - tvSkillThree.top < 44) {
            tvSkillFour.layoutParams = (tvSkillFour.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = 44 - tvSkillThree.height
            }
            tvSkillFour.requestLayout()
        }
        tvSkillFour.postDelayed({
            tvSkillFourName.layoutParams = (tvSkillFourName.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(45, tvSkillFour.top+llHeroSkill.top-24+((tvSkillFour.textSize)/2).toInt(), 0, 0)
            }
        }, activity.skillNameLayoutDelayMiles)
    }
}
