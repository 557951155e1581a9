/*
 * Runs when the user releases the skill text size seek bar. It applies the chosen size to the four
 * skill descriptions and the remark, re-spaces the descriptions, and moves each skill name label
 * beside its description. It does this only when the activity reports a low-pixel device. View
 * tops and heights are current only after a layout pass, so all reads happen in posted callbacks.
 * Gaps are checked after half of activity.skillNameLayoutDelayMiles, and each name label is placed
 * a full delay after that check.
 */
package com.rallator.ltkheromaker

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

class SkillTextSizeStopAction(
    private val activity: PrevAndSaveActivity,
    private val tvSkillOne: TextView,
    private val textSize: Ref.FloatRef,
    private val heroModel: Ref.ObjectRef<HeroResModel>,
    private val tvSkillTwo: TextView,
    private val tvSkillThree: TextView,
    private val tvSkillFour: TextView,
    private val tvHeroRemark: TextView,
    private val llHeroSkill: LinearLayout,
    private val flHeroCard: FrameLayout,
    private val ivCardFrame: ImageView,
    private val tvSkillOneName: StrokeTextview,
    private val tvSkillTwoName: StrokeTextview,
    private val tvSkillThreeName: StrokeTextview,
    private val tvSkillFourName: StrokeTextview
) : (SeekBar?) -> Unit {

    override fun invoke(bar: SeekBar?) {
        // On any other device, releasing the bar changes nothing.
        if (activity.isLowPixelDevice) {
            // COMPLEX_UNIT_PX treats textSize.element as raw pixels, so it is not scaled by screen
            // density or the user's font setting.
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            // The description is set again through Util.parseHeroSkillDes from the current
            // heroModel.element after each size change.
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)

            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)

            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)

            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)

            // The remark stays 4 px smaller than the skill text, for example 20 px when the size
            // is 24.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
            //默认高端手机模板适配模板调整
            tvSkillTwo.layoutParams = (tvSkillTwo.layoutParams as LinearLayout.LayoutParams).apply {
                // The three lower descriptions all start from a 2 px top margin, which the delayed
                // check below may enlarge.
                this.topMargin = 2
            }
            tvSkillThree.layoutParams = (tvSkillThree.layoutParams as LinearLayout.LayoutParams).apply {
                this.topMargin = 2
            }
            tvSkillFour.layoutParams = (tvSkillFour.layoutParams as LinearLayout.LayoutParams).apply {
                this.topMargin = 2
            }
            llHeroSkill.postDelayed({
                // Keeps at least 44 px between the tops of consecutive descriptions.
                if (tvSkillTwo.top - tvSkillOne.top < 44) {
                    tvSkillTwo.layoutParams = (tvSkillTwo.layoutParams as LinearLayout.LayoutParams).apply {
                        // When the views are stacked directly, tvSkillTwo.top equals
                        // tvSkillOne.top plus its height plus this margin, so the gap becomes
                        // exactly 44. For example, a 30 px tall tvSkillOne gives a 14 px margin.
                        this.topMargin = 44 - tvSkillOne.height
                    }
                    tvSkillTwo.requestLayout()
                }
                //技能字体修改后，根据新技能字体位置重新定位技能图标位置
                tvSkillTwo.postDelayed({
                    tvSkillOneName.layoutParams =
                        (tvSkillOneName.layoutParams as FrameLayout.LayoutParams).apply {
                            // The left edge is fixed at 45 px, and the top places the label
                            // against its description in card coordinates. For example, a
                            // description top of 10, a container top of 300 and a text size of 24
                            // give 10 + 300 - 24 + 12 = 298.
                            setMargins(
                                45, tvSkillOne.top + llHeroSkill.top - 24 + (tvSkillOne.textSize / 2).toInt(), 0, 0
                            )
                        }

                    tvSkillTwoName.layoutParams =
                        (tvSkillTwoName.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(
                                45, tvSkillTwo.top + llHeroSkill.top - 24 + (tvSkillTwo.textSize / 2).toInt(), 0, 0
                            )
                        }
                }, activity.skillNameLayoutDelayMiles)
                if (tvSkillThree.top - tvSkillTwo.top < 44) {
                    tvSkillThree.layoutParams = (tvSkillThree.layoutParams as LinearLayout.LayoutParams).apply {
                        this.topMargin = 44 - tvSkillTwo.height
                    }
                    tvSkillThree.requestLayout()
                }
                tvSkillThree.postDelayed({
                    tvSkillThreeName.layoutParams =
                        (tvSkillThreeName.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(
                                45, tvSkillThree.top + llHeroSkill.top - 24 + (tvSkillThree.textSize / 2).toInt(), 0, 0
                            )
                        }
                }, activity.skillNameLayoutDelayMiles)
                if (tvSkillFour.top - tvSkillThree.top < 44) {
                    (tvSkillFour.layoutParams as LinearLayout.LayoutParams).topMargin = 44 - tvSkillThree.height
                    tvSkillFour.requestLayout()
                }
                tvSkillFour.postDelayed({
                    tvSkillFourName.layoutParams =
                        (tvSkillFourName.layoutParams as FrameLayout.LayoutParams).apply {
                            setMargins(
                                45, tvSkillFour.top + llHeroSkill.top - 24 + (tvSkillFour.textSize / 2).toInt(), 0, 0
                            )
                        }
                }, activity.skillNameLayoutDelayMiles)

                // Runs in the same callback as the gap checks, so it comes before the name-label
                // callbacks posted above, which wait a further full delay.
                activity.refreshPrevView(flHeroCard, ivCardFrame)
            }, activity.skillNameLayoutDelayMiles / 2)

        }
    }
}
