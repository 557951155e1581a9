/*
 * Maps a six-step text-size seek bar to a pixel font size and lays out the hero card's skill area
 * again to match. Each callback writes the size into the shared textSize holder and its label.
 * Unless the device is flagged low-pixel, it then resizes and refills the four skill descriptions
 * and the remark. Two nested delayed posts follow: one spreads out descriptions that sit too
 * close, and the next places each skill name from the settled positions.
 */
package com.rallator.ltkheromaker

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

// 字号 SeekBar 的回调：按档位设置技能说明的字号，并重新排布技能说明和技能名
internal class HeroTextSizeSeekHandler(private val tvTextSize: Ref.ObjectRef<TextView>, private val textSize: Ref.FloatRef, private val activity: PrevAndSaveActivity, private val tvSkillOne: TextView, private val heroModel: Ref.ObjectRef<HeroResModel>, private val tvSkillTwo: TextView, private val tvSkillThree: TextView, private val tvSkillFour: TextView, private val tvHeroRemark: TextView, private val llHeroSkill: LinearLayout, private val tvSkillOneName: StrokeTextview, private val tvSkillTwoName: StrokeTextview, private val tvSkillThreeName: StrokeTextview, private val tvSkillFourName: StrokeTextview) : (SeekBar, Int, Boolean) -> Unit {
    /**
     * Steps 0 to 5 map to 18 to 28 px in 2 px steps, so step 3 gives 24 px; any other position
     * leaves the label and textSize unchanged, but the code below still reapplies the previous
     * size.
     */
    override fun invoke(bar: SeekBar, position: Int, fromUser: Boolean) {
        when (position) {
            0 -> {
                tvTextSize.element.text = "超小"
                textSize.element = 18.0f
            }

            1 -> {
                tvTextSize.element.text = "细小"
                textSize.element = 20.0f
            }

            2 -> {
                tvTextSize.element.text = "小号"
                textSize.element = 22.0f
            }

            3 -> {
                tvTextSize.element.text = "标准"
                textSize.element = 24.0f
            }

            4 -> {
                tvTextSize.element.text = "大号"
                textSize.element = 26.0f
            }

            5 -> {
                tvTextSize.element.text = "超大"
                textSize.element = 28.0f
            }
        }

        // On low-pixel devices only the label and the stored size change, and nothing is resized
        // or moved.
        if (!activity.isLowPixelDevice) {
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            // The text is passed back through Util.parseHeroSkillDes from whatever model the
            // heroModel holder has now, so a model swapped in elsewhere is picked up.
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes, false)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes, false)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes, false)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes, false)
            // The remark stays 4 px smaller than the descriptions, e.g. 20 px at the 24 px step.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize.element - 4))
            // Gaps are reset to 2 px first, so a margin widened for an earlier, smaller font does
            // not linger; each cast throws if the view's params are not LinearLayout params.
            var layoutParams = tvSkillTwo.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = 2
            tvSkillTwo.layoutParams = layoutParams
            layoutParams = tvSkillThree.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = 2
            tvSkillThree.layoutParams = layoutParams
            layoutParams = tvSkillFour.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = 2
            tvSkillFour.layoutParams = layoutParams
            // Posting after half the delay lets the pending layout run first, so top and height
            // reflect the new size.
            llHeroSkill.postDelayed({
                val marginLeft = if (heroModel.element is GodHero2019ResModel) 45 else 20
                if (tvSkillTwo.top - tvSkillOne.top < 46) {
                    // 技能说明之间的Top差值小于46时，重新设置下一个技能说明的marginTop值
                    val layoutParams1 = tvSkillTwo.layoutParams as LinearLayout.LayoutParams
                    // This keeps a 46 px top-to-top pitch: if skill one is 30 px tall, the margin
                    // becomes 16, so skill two starts 46 px below skill one when no other spacing
                    // sits between them.
                    layoutParams1.topMargin = 46 - tvSkillOne.height
                    tvSkillTwo.layoutParams = layoutParams1
                    tvSkillTwo.requestLayout()
                }
                // 延迟后按技能说明的位置放置技能名
                tvSkillTwo.postDelayed({
                    var layoutParams2 = tvSkillOneName.layoutParams as FrameLayout.LayoutParams
                    // The name's top is the description's top plus the container's top, minus 24,
                    // plus half the text size; e.g. top 0, container at 300 and 24 px text give
                    // 288.
                    layoutParams2.setMargins(marginLeft, tvSkillOne.top + llHeroSkill.top - 24 + (tvSkillOne.textSize / 2).toInt(), 0, 0)
                    tvSkillOneName.layoutParams = layoutParams2
                    layoutParams2 = tvSkillTwoName.layoutParams as FrameLayout.LayoutParams
                    layoutParams2.setMargins(marginLeft, tvSkillTwo.top + llHeroSkill.top - 24 + (tvSkillTwo.textSize / 2).toInt(), 0, 0)
                    tvSkillTwoName.layoutParams = layoutParams2
                }, activity.skillNameLayoutDelayMiles)
                if (tvSkillThree.top - tvSkillTwo.top < 46) {
                    // 技能说明之间的Top差值小于46时，重新设置下一个技能说明的marginTop值
                    val layoutParams1 = tvSkillThree.layoutParams as LinearLayout.LayoutParams
                    layoutParams1.topMargin = 46 - tvSkillTwo.height
                    tvSkillThree.layoutParams = layoutParams1
                    tvSkillThree.requestLayout()
                }
                // 延迟后按技能说明的位置放置技能名
                tvSkillThree.postDelayed({
                    val layoutParams2 = tvSkillThreeName.layoutParams as FrameLayout.LayoutParams
                    layoutParams2.setMargins(marginLeft, tvSkillThree.top + llHeroSkill.top - 24 + (tvSkillThree.textSize / 2).toInt(), 0, 0)
                    tvSkillThreeName.layoutParams = layoutParams2
                }, activity.skillNameLayoutDelayMiles)
                if (tvSkillFour.top - tvSkillThree.top < 46) {
                    // 技能说明之间的Top差值小于46时，重新设置下一个技能说明的marginTop值
                    val layoutParams2 = tvSkillFour.layoutParams as LinearLayout.LayoutParams
                    layoutParams2.topMargin = 46 - tvSkillThree.height
                    // The params object is changed in place and not reassigned, so the new margin
                    // reaches layout only through requestLayout.
                    tvSkillFour.requestLayout()
                }
                // 延迟后按技能说明的位置放置技能名
                tvSkillFour.postDelayed({
                    val layoutParams2 = tvSkillFourName.layoutParams as FrameLayout.LayoutParams
                    layoutParams2.setMargins(marginLeft, tvSkillFour.top + llHeroSkill.top - 24 + (tvSkillFour.textSize / 2).toInt(), 0, 0)
                    tvSkillFourName.layoutParams = layoutParams2
                }, activity.skillNameLayoutDelayMiles)
            }, activity.skillNameLayoutDelayMiles / 2)
        }
    }
}
