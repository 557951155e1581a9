/*
 * Redraws the hero card's skill text when the user lets go of the text-size SeekBar, but only on
 * devices flagged as low-pixel. It reads the size that HeroCardProgressListener last stored in the
 * shared textSize. It applies that size to the four skill descriptions and the remark, then
 * repositions the skill names inside flHeroCard.
 */
package com.rallator.ltkheromaker.act

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

/**
 * textSize and heroModel are Ref holders shared with the progress handler. Their contents are read
 * when the drag ends, not when this listener is built.
 */
internal class HeroCardStopTrackingListener(
    private val prevActivity: PrevAndSaveActivity,
    private val tvSkillOne: TextView,
    private val textSize: Ref.FloatRef,
    private val heroModel: Ref.ObjectRef<HeroResModel>,
    private val tvSkillTwo: TextView,
    private val tvSkillThree: TextView,
    private val tvSkillFour: TextView,
    private val tvHeroRemark: TextView,
    private val llHeroSkill: LinearLayout,
    private val tvSkillOneName: StrokeTextview,
    private val tvSkillTwoName: StrokeTextview,
    private val tvSkillThreeName: StrokeTextview,
    private val tvSkillFourName: StrokeTextview ,
    private val flHeroCard: FrameLayout,
    private val ivCardFrame: ImageView
) :Function1<SeekBar,Unit> {

    override fun invoke(seekBar: SeekBar) {
        // On other devices the redraw already happened on each progress change, so this listener
        // does nothing for them.
        if (prevActivity.isLowPixelDevice) {
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)//实际用的是px单位
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)
            // The same 4 px offset as the progress handler; for example, a 28 px skill size gives
            // a 24 px remark.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
            // The first two arguments are the same 45 and 44 used by HeroCardProgressListener. The
            // container is flHeroCard, not flPrev.
            prevActivity.updateSkillNamePosition(
                45,
                44,
                llHeroSkill,
                tvSkillOneName,
                tvSkillOne,
                tvSkillTwoName,
                tvSkillTwo,
                tvSkillThreeName,
                tvSkillThree,
                tvSkillFourName,
                tvSkillFour,
                flHeroCard,
                ivCardFrame
            )
        }
    }

}
