/*
 * Handles a SeekBar step change for the text size of a hero's skill descriptions. Each step from 0
 * to 5 maps to a label and a pixel size, and both are written into the shared Ref holders. On
 * devices where isLowPixelDevice is false, the size is then applied to the four skill descriptions
 * and the remark, and each description is re-parsed from heroModel. Posted callbacks then run in
 * order once layout has had time to happen: the first spaces the skill rows apart, and later ones
 * line up each name label with its row.
 */
package com.rallator.ltkheromaker

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

// The Ref holders are shared with the caller so that the chosen size stays visible outside this listener
class HeroSkillTextSizeListener (
    private val tvTextSize: Ref.ObjectRef<TextView>,
    private val textSize: Ref.FloatRef,
    private val activity: PrevAndSaveActivity,
    private val tvSkillOne: TextView,
    private val heroModel: Ref.ObjectRef<HeroResModel>,
    private val tvSkillTwo: TextView,
    private val tvSkillThree: TextView,
    private val tvSkillFour: TextView,
    private val tvHeroRemark: TextView,
    private val llHeroSkill: LinearLayout,
    private val tvSkillOneName: StrokeTextview,
    private val tvSkillTwoName: StrokeTextview,
    private val tvSkillThreeName: StrokeTextview,
    private val tvSkillFourName: StrokeTextview
    ) : (SeekBar, Int, Boolean) -> Unit {
        /**
         * fromUser is never read, so a setProgress call from code runs the same path as a drag.
         */
        override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Each step adds 2px, so progress 3 gives 24F. A progress outside 0..5 leaves the size
            // unchanged, but the rest of the method still reapplies that old size.
            when(progress) {
                0 -> {
                    tvTextSize.element.text = "超小"
                    textSize.element = 18F
                }
                1 -> {
                    tvTextSize.element.text = "细小"
                    textSize.element = 20F
                }
                2 -> {
                    tvTextSize.element.text = "小号"
                    textSize.element = 22F
                }
                3 -> {
                    tvTextSize.element.text = "标准"
                    textSize.element = 24F
                }
                4 -> {
                    tvTextSize.element.text = "大号"
                    textSize.element = 26F
                }
                5 -> {
                    tvTextSize.element.text = "超大"
                    textSize.element = 28F
                }
            }

            // When this is false, only the label and the stored size change.
            if (!activity.isLowPixelDevice) {
                tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                // Each description is re-parsed from heroModel.element as it is at the moment of
                // the call.
                Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)
                tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)
                tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)
                tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)
                // The remark is always 4px smaller than the descriptions, so 24F gives 20F.
                tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element-4)
                // Resetting the margins to 2 gives the spacing checks below a fixed baseline,
                // instead of a margin that an earlier call may have enlarged.
                tvSkillTwo.layoutParams = (tvSkillTwo.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = 2
                }
                tvSkillThree.layoutParams = (tvSkillThree.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = 2
                }
                tvSkillFour.layoutParams = (tvSkillFour.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = 2
                }
                // Once laid out, keep skill rows at least 44px apart and align the name labels with their rows
                llHeroSkill.postDelayed({
                    // This runs after half of skillNameLayoutDelayMiles. If row one has top 0 and
                    // height 30, row two sits at 32; since 32 < 44, its margin becomes 44 - 30 =
                    // 14, placing row two at 44.
                    if (tvSkillTwo.top - tvSkillOne.top < 44) {
                        tvSkillTwo.layoutParams = (tvSkillTwo.layoutParams as LinearLayout.LayoutParams).apply {
                            topMargin = 44 - tvSkillOne.height
                        }
                        tvSkillTwo.requestLayout()
                    }
                    // The full delay gives the margin change above time to be laid out before the
                    // tops are read. The label's top is the row top plus the container top, minus
                    // 24, plus half the text size: 44 + 100 - 24 + 12 = 132.
                    tvSkillTwo.postDelayed({
                        tvSkillOneName.layoutParams = (tvSkillOneName.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(45, tvSkillOne.top+llHeroSkill.top-24+((tvSkillOne.textSize)/2).toInt(), 0, 0)
                        }
                        tvSkillTwoName.layoutParams = (tvSkillTwoName.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(45, tvSkillTwo.top+llHeroSkill.top-24+((tvSkillTwo.textSize)/2).toInt(), 0, 0)
                        }
                    }, activity.skillNameLayoutDelayMiles)

                    // This is the same 44px check, applied to row three against row two.
                    if (tvSkillThree.top - tvSkillTwo.top < 44) {
                        tvSkillThree.layoutParams = (tvSkillThree.layoutParams as LinearLayout.LayoutParams).apply {
                            topMargin = 44 - tvSkillTwo.height
                        }
                        tvSkillThree.requestLayout()
                    }
                    // Row three's name label is placed by the same formula after its own delay.
                    tvSkillThree.postDelayed({
                        tvSkillThreeName.layoutParams = (tvSkillThreeName.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(45, tvSkillThree.top+llHeroSkill.top-24+((tvSkillThree.textSize)/2).toInt(), 0, 0)
                        }
                    }, activity.skillNameLayoutDelayMiles)

                    // Here the margin is changed on the existing params object without reassigning
                    // it, so the requestLayout below is what makes it take effect.
                    if (tvSkillFour.top - tvSkillThree.top < 44) {
                        (tvSkillFour.layoutParams as LinearLayout.LayoutParams).topMargin = 44 - tvSkillThree.height
                        tvSkillFour.requestLayout()
                    }
                    // Row four's label uses the same 45px left margin and top formula as the other
                    // rows.
                    tvSkillFour.postDelayed({
                        tvSkillFourName.layoutParams = (tvSkillFourName.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(45, tvSkillFour.top+llHeroSkill.top-24+((tvSkillFour.textSize)/2).toInt(), 0, 0)
                        }
                    }, activity.skillNameLayoutDelayMiles)
                }, activity.skillNameLayoutDelayMiles/2)
            }
        }
}
