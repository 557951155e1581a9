/*
 * Re-lays out the hero card's skill section on low-pixel devices when the user releases the size
 * seek bar. It applies the shared text size to the four skill descriptions and the remark, then
 * resets their gaps. After half the activity's delay, it widens any gap shorter than 42 px between
 * consecutive descriptions. After a further delay, it pins each skill name beside its description.
 * The preview refresh runs at the end of the first delayed step.
 */
package com.rallator.ltkheromaker

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview

import kotlin.jvm.internal.Ref

internal class WarHeroCardStopTrackingListener(
    private val activity: PrevAndSaveActivity,
    private val tvSkillOne: TextView,
    private val textSize: Ref.FloatRef,
    private val heroModel: Ref.ObjectRef<WarHeroResModel>,
    private val tvSkillTwo: TextView,
    private val tvSkillThree: TextView,
    private val tvSkillFour: TextView,
    private val tvHeroRemark: TextView,
    private val llHeroSkill: LinearLayout,
    private val flHeroCard: FrameLayout,
    private val ivCardFrame: ImageView,
    private val skillOneName: StrokeTextview,
    private val skillTwoName: StrokeTextview,
    private val skillThreeName: StrokeTextview,
    private val skillFourName: StrokeTextview
) : (SeekBar?) -> Unit {
    override fun invoke(bar: SeekBar?) {
        // On other devices, releasing the bar changes nothing.
        if (activity.isLowPixelDevice) {
            // 低分辨率设备上重新设置技能描述的字号与间距
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            // Each size is set before the description is parsed into the view.
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)
            // The remark is kept 4 px smaller than the skills, so 24 gives 20.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
            // Skills two to four start from a 5 px top margin. The casts need these views to sit
            // directly in a LinearLayout.
            val params = tvSkillTwo.layoutParams as LinearLayout.LayoutParams
            params.topMargin = 5
            tvSkillTwo.layoutParams = params
            val paramsThree = tvSkillThree.layoutParams as LinearLayout.LayoutParams
            paramsThree.topMargin = 5
            tvSkillThree.layoutParams = paramsThree
            val paramsFour = tvSkillFour.layoutParams as LinearLayout.LayoutParams
            paramsFour.topMargin = 5
            tvSkillFour.layoutParams = paramsFour

            // 等布局完成后，保证技能描述之间的间距，再按描述的位置摆放技能名称
            llHeroSkill.postDelayed({
                // Reads positions from the layout pass after the margin reset. With tops of 0 and
                // 35, the second description gets topMargin 42 minus the first one's height, so a
                // height of 30 gives 12. A first description taller than 42 gives a negative
                // margin.
                if (tvSkillTwo.top - tvSkillOne.top < 42) {
                    val paramsTwo = tvSkillTwo.layoutParams as LinearLayout.LayoutParams
                    paramsTwo.topMargin = 42 - tvSkillOne.height
                    tvSkillTwo.layoutParams = paramsTwo
                    tvSkillTwo.requestLayout()
                }
                // The name is placed after a further full delay, so it reads the tops after any
                // widened margin has been laid out.
                tvSkillTwo.postDelayed({
                    skillOneName.layoutParams = (skillOneName.layoutParams as FrameLayout.LayoutParams).apply {
                        // The top margin is the description's top plus the container's top, minus
                        // 24, plus half the text size. For example, 10 + 300 − 24 + 10 = 296. The
                        // left margin stays at 25.
                        setMargins(25, tvSkillOne.top + llHeroSkill.top - 24 + (tvSkillOne.textSize / 2).toInt(), 0, 0)
                    }
                    skillTwoName.layoutParams = (skillTwoName.layoutParams as FrameLayout.LayoutParams).apply {
                        setMargins(25, tvSkillTwo.top + llHeroSkill.top - 24 + (tvSkillTwo.textSize / 2).toInt(), 0, 0)
                    }
                }, activity.skillNameLayoutDelayMiles)

                if (tvSkillThree.top - tvSkillTwo.top < 42) {
                    val paramsThreeAdjusted = tvSkillThree.layoutParams as LinearLayout.LayoutParams
                    paramsThreeAdjusted.topMargin = 42 - tvSkillTwo.height
                    tvSkillThree.layoutParams = paramsThreeAdjusted
                    tvSkillThree.requestLayout()
                }
                tvSkillThree.postDelayed({
                    skillThreeName.layoutParams = (skillThreeName.layoutParams as FrameLayout.LayoutParams).apply {
                        setMargins(25, tvSkillThree.top + llHeroSkill.top - 24 + (tvSkillThree.textSize / 2).toInt(), 0, 0)
                    }
                }, activity.skillNameLayoutDelayMiles)

                // Edits the params object in place and relies on requestLayout rather than
                // reassigning it.
                if (tvSkillFour.top - tvSkillThree.top < 42) {
                    (tvSkillFour.layoutParams as LinearLayout.LayoutParams).topMargin = 42 - tvSkillThree.height
                    tvSkillFour.requestLayout()
                }
                tvSkillFour.postDelayed({
                    skillFourName.layoutParams = (skillFourName.layoutParams as FrameLayout.LayoutParams).apply {
                        setMargins(25, tvSkillFour.top + llHeroSkill.top - 24 + (tvSkillFour.textSize / 2).toInt(), 0, 0)
                    }
                }, activity.skillNameLayoutDelayMiles)

                // 刷新预览图
                activity.refreshPrevView(flHeroCard, ivCardFrame)
            }, activity.skillNameLayoutDelayMiles / 2)
        }
    }
}
