/*
 * Builds the seek-bar callbacks that resize a hero card's skill and remark text, both while the
 * bar moves and again when it is released. The label, size and hero model are Ref boxes shared
 * with the caller, so a value written here is seen by the caller and by the release handler. Each
 * progress change updates the label and the shared size first. Only on low-pixel devices are the
 * views restyled.
 */
package com.rallator.ltkheromaker.act

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.Util
import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.sdk15.listeners.__SeekBar_OnSeekBarChangeListener

internal class WarHeroSeekBarListener(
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
    private val tvSkillFourName: StrokeTextview,
    private val flPrev: FrameLayout,
    private val ivCardFrame: ImageView,
    private val flHeroCard: FrameLayout
) : Function1<__SeekBar_OnSeekBarChangeListener, Unit> {
    /**
     * Registers two callbacks on the Anko listener DSL: one for progress changes and one for
     * release.
     */
    override fun invoke(listener: __SeekBar_OnSeekBarChangeListener) {
        listener.onProgressChanged { _, seekProgress, _ ->
            var progress = seekProgress
            // Shows the raw progress before it is transformed.
            tvTextSize.element.text = progress.toString()
            // These steps map progress p to 4(p+1). For example, p=10 becomes 11, then 22, so
            // progressValue is 44.
            progress++
            progress += progress
            val progressValue = progress * 2
            // The step is assigned as the size. Going
            // past 180 drops it back to 120.
            textSize.element = progressValue.toFloat()
            // p=44 yields exactly 180 and is kept. p=45 yields 184, which becomes 120.
            if (textSize.element > 180)
                textSize.element = 120f
            // On other devices only the label and the shared size change.
            if (activity.isLowPixelDevice) {
                tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes)
                tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes)
                tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes)
                tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes)
                // The remark is kept 4 px smaller than the skill text.
                tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
                activity.updateSkillNamePosition(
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
                // On low-pixel devices the label is then overwritten with 2(p+1), such as 22 for
                // p=10, in place of the raw progress.
                tvTextSize.element.text = progress.toString()
            }
        }
        // The release handler receives the same textSize and heroModel boxes, so it re-applies the
        // last size set here. It gets flHeroCard where the progress path passes flPrev.
        listener.onStopTrackingTouch(
            WarHeroSkillStopListener(
                activity, tvSkillOne, textSize, heroModel, tvSkillTwo, tvSkillThree, tvSkillFour,
                tvHeroRemark, llHeroSkill, tvSkillOneName, tvSkillTwoName, tvSkillThreeName,
                tvSkillFourName, flHeroCard, ivCardFrame
            )
        )
    }
}
