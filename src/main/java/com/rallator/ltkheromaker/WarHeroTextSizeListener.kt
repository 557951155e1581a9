/*
 * Reacts to a six-step text-size slider on a hero preview screen. It maps the slider position to a
 * pixel size and a label, and writes both into shared Ref holders so the caller sees the chosen
 * size after each call. It then resizes the four skill descriptions and the remark and parses each
 * description again. Next it resets the row spacing and uses posted callbacks to wait for layout.
 * Once layout has run, it widens any skill-row gap that is too narrow and repositions each
 * skill-name overlay next to its row.
 */
package com.rallator.ltkheromaker

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

/**
 * Implements the three-argument function type, so an instance can be passed where a seek-bar
 * progress lambda is expected. The seekBar and fromUser arguments are never read.
 */
internal class WarHeroTextSizeListener(
    private val tvTextSize: Ref.ObjectRef<TextView>,
    private val textSize: Ref.FloatRef,
    private val activity: PrevAndSaveActivity,
    private val tvSkillOne: TextView,
    private val heroModel: Ref.ObjectRef<WarHeroResModel>,
    private val tvSkillTwo: TextView,
    private val tvSkillThree: TextView,
    private val tvSkillFour: TextView,
    private val tvHeroRemark: TextView,
    private val llHeroSkill: LinearLayout,
    private val tvSkillOneName: StrokeTextview,
    private val tvSkillTwoName: StrokeTextview,
    private val tvSkillThreeName: StrokeTextview,
    private val tvSkillFourName: StrokeTextview
) : (SeekBar?, Int, Boolean) -> Unit {
    override fun invoke(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Sizes step 2 px apart from 18f, so progress 3 gives 24f. A progress outside 0–5 matches
        // no branch and leaves the label and the stored size unchanged.
        when(progress) {
            0-> {
                tvTextSize.element.text = "超小"
                textSize.element = 18f
            }
            1-> {
                tvTextSize.element.text = "细小"
                textSize.element = 20f
            }
            2-> {
                tvTextSize.element.text = "小号"
                textSize.element = 22f
            }
            3-> {
                tvTextSize.element.text = "标准"
                textSize.element = 24f
            }
            4-> {
                tvTextSize.element.text = "大号"
                textSize.element = 26f
            }
            5-> {
                tvTextSize.element.text = "超大"
                textSize.element = 28f
            }
        }
        // On low-pixel devices only the label and the stored size change. No view is resized or
        // moved.
        if (!activity.isLowPixelDevice) {
            // The size is applied in raw pixels rather than sp, so the same value is not scaled
            // for screen density.
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)
            // The remark stays 4 px smaller than the skills, for example 20f at progress 3.
            tvHeroRemark.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSize.element - 4
            )
            //更新后移动topMargin
            var params=tvSkillTwo.layoutParams as LinearLayout.LayoutParams
            // Each gap is reset to 5 px first, so the delayed check measures from a known baseline
            // rather than margins left by an earlier size.
            params.topMargin=5
            tvSkillTwo.layoutParams=params
            params=tvSkillThree.layoutParams as LinearLayout.LayoutParams
            params.topMargin=5
            tvSkillThree.layoutParams=params
            params=tvSkillFour.layoutParams as LinearLayout.LayoutParams
            params.topMargin=5
            tvSkillFour.layoutParams=params

            // Waiting half the delay lets the resized text lay out before top and height are read.
            // Reading them right away would return the old positions.
            llHeroSkill.postDelayed({
                //检测距离，重新调整元素
                var margin = 0
                // When two rows start less than 42 px apart, the next row's top margin becomes 42
                // minus the previous row's height. For example, a 30 px first row gives a top
                // margin of 12.
                if (tvSkillTwo.top - tvSkillOne.top < 42) {
                    margin = 42 - tvSkillOne.height
                    params = tvSkillTwo.layoutParams as LinearLayout.LayoutParams
                    params.topMargin=margin
                    tvSkillTwo.layoutParams=params

                    tvSkillTwo.requestLayout()
                }
                // The overlays are placed after a further delay, so the tops they read already
                // reflect the margin applied by requestLayout.
                tvSkillTwo.postDelayed({
                    //更新后需要重新获取高度

                    //设置技能名称边框高度
                    var nameparam = tvSkillOneName.layoutParams as FrameLayout.LayoutParams
                    // Top = row top + container top − 24 + half the text size. For example, a row
                    // top of 100, a container top of 200 and a text size of 24 give 100 + 200 − 24
                    // + 12 = 288. The left margin is fixed at 25.
                    nameparam.setMargins(
                        25, tvSkillOne.top + llHeroSkill.top - 24 + (tvSkillOne.textSize / 2).toInt(), 0, 0
                    )
                    tvSkillOneName.layoutParams = nameparam
                    nameparam = tvSkillTwoName.layoutParams as FrameLayout.LayoutParams
                    nameparam.setMargins(
                        25, tvSkillTwo.top + llHeroSkill.top - 24 + (tvSkillTwo.textSize / 2).toInt(), 0, 0
                    )
                    tvSkillTwoName.layoutParams=nameparam
                },
                activity.skillNameLayoutDelayMiles)
                // Same gap check for rows two and three, using the second row's height.
                if (tvSkillThree.top - tvSkillTwo.top < 42) {
                    margin = 42 - tvSkillTwo.height
                    params = tvSkillThree.layoutParams as LinearLayout.LayoutParams
                    params.topMargin=margin
                    tvSkillThree.layoutParams=params
                    tvSkillThree.requestLayout()
                }
                tvSkillThree.postDelayed({
                    var nameparam = tvSkillThreeName.layoutParams as FrameLayout.LayoutParams
                    nameparam.setMargins(
                        25, tvSkillThree.top + llHeroSkill.top - 24 + (tvSkillThree.textSize / 2).toInt(), 0, 0
                    )
                    tvSkillThreeName.layoutParams=nameparam
                },
                activity.skillNameLayoutDelayMiles)
                if (tvSkillFour.top - tvSkillThree.top < 42) {
                    margin = 42 - tvSkillThree.height
                    (tvSkillFour.layoutParams as LinearLayout.LayoutParams).topMargin = margin
                    // The margin was set on the existing params object without reassigning
                    // layoutParams, so this call is what triggers a new layout.
                    tvSkillFour.requestLayout()
                }
                // The last overlay uses the same formula once the fourth row has settled.
                tvSkillFour.postDelayed({
                    var nameparam = tvSkillFourName.layoutParams as FrameLayout.LayoutParams
                    nameparam.setMargins(
                        25, tvSkillFour.top + llHeroSkill.top - 24 + (tvSkillFour.textSize / 2).toInt(), 0, 0
                    )
                    tvSkillFourName.layoutParams=nameparam
                },
                activity.skillNameLayoutDelayMiles)
            },
            activity.skillNameLayoutDelayMiles/2)
        }
    }
}
