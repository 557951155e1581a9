/*
 * Handles progress changes from the text-size SeekBar for the WarHeroResModel card. It works like
 * HeroCardProgressListener: it maps the step to a label and a pixel size in the shared textSize.
 * On devices not flagged as low-pixel, it re-applies that size to the four skill descriptions and
 * the remark, then repositions the skill names. The skill descriptions come from the war model.
 * The two numbers passed to updateSkillNamePosition are 25 and 43 instead of 45 and 44.
 */
package com.rallator.ltkheromaker.act

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

internal class WarHeroCardProgressListener(
    private val tvTextSize: Ref.ObjectRef<TextView>,
    private val textSize: Ref.FloatRef,
    private val prevActivity: PrevAndSaveActivity,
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
    private val tvSkillFourName: StrokeTextview,
    private val flPrev: FrameLayout,
    private val ivCardFrame: ImageView
) : Function3<SeekBar, Int, Boolean, Unit> {

    /**
     * fromUser is ignored, so changes made in code also update the label, the size and, where
     * allowed, the layout.
     */
    override fun invoke(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Steps 0..5 give 18 to 28 px in steps of 2, so progress 4 gives 26f. Out-of-range
        // progress leaves both the label and textSize as they were.
        when (progress) {
            0 -> {
                tvTextSize.element.text = "超小"
                textSize.element = 18f
            }
            1 -> {
                tvTextSize.element.text = "细小"
                textSize.element = 20f
            }
            2 -> {
                tvTextSize.element.text = "小号"
                textSize.element = 22f
            }
            3 -> {
                tvTextSize.element.text = "标准"
                textSize.element = 24f
            }
            4 -> {
                tvTextSize.element.text = "大号"
                textSize.element = 26f
            }
            5 -> {
                tvTextSize.element.text = "超大"
                textSize.element = 28f
            }
        }
        // On low-pixel devices this method only updates the label and the shared textSize, and
        // skips the redraw below.
        if (!prevActivity.isLowPixelDevice) { //低像素设备在停止拖动时再刷新
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)//实际用的是px单位
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)
            // The remark uses the skill size minus 4; at the default step 3 it is 24 - 4 = 20 px.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
            // The first two arguments differ from the hero card's 45 and 44. They are passed
            // unchanged to the activity along with flPrev and the card frame.
            prevActivity.updateSkillNamePosition(
                25,
                43,
                llHeroSkill,
                tvSkillOneName,
                tvSkillOne,
                tvSkillTwoName,
                tvSkillTwo,
                tvSkillThreeName,
                tvSkillThree,
                tvSkillFourName,
                tvSkillFour,
                flPrev,
                ivCardFrame
            )
        }
    }

}
