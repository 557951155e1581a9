/*
 * Re-applies the shared text size to a hero card when the seek bar is released. It reads the size
 * that WarHeroSeekBarListener last stored in the shared FloatRef. It then restyles and re-parses
 * the four skill texts, shrinks the remark, and has the activity reposition the skill names. All
 * of this happens only on low-pixel devices; elsewhere, releasing the bar changes nothing.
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

internal class WarHeroSkillStopListener(
    private val activity: PrevAndSaveActivity,
    private val tvSkillOne: TextView,
    private val textSize: Ref.FloatRef,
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
    private val flHeroCard: FrameLayout,
    private val ivCardFrame: ImageView
) : Function1<SeekBar?, Unit> {
    /**
     * The bar argument is ignored and may be null; every input comes from the constructor.
     */
    override fun invoke(seek: SeekBar?) {
        if (activity.isLowPixelDevice) {
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            // heroModel must be set before the bar is released, or this throws.
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)
            // The remark stays 4 px below the skill size. A stored 44 gives 40.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
            // This runs last, after all four skill texts have their new size and text, and it
            // passes flHeroCard as the frame.
            activity.updateSkillNamePosition(
                25, 43,
                llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo,
                tvSkillThreeName, tvSkillThree, tvSkillFourName, tvSkillFour, flHeroCard, ivCardFrame
            )
        }
    }
}
