/*
 * Wires the skill text size seek bar to two handlers through Anko's listener builder: one for
 * progress changes and one for when the user lets go of the bar. The class is itself the builder
 * lambda, so an instance is passed where Anko expects a setup block, and invoke runs once when the
 * listener is registered. Both handlers receive the same Ref boxes for textSize and heroModel. A
 * value stored in textSize.element or heroModel.element is therefore the same one that both
 * handlers read.
 */
package com.rallator.ltkheromaker

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.sdk15.listeners.__SeekBar_OnSeekBarChangeListener

/**
 * Holds the views and shared boxes only to hand them on to the two handlers, and keeps no state of
 * its own.
 */
class SkillTextSizeSeekBarListener(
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
    private val tvSkillFourName: StrokeTextview,
    private val flHeroCard: FrameLayout,
    private val ivCardFrame: ImageView
) : (__SeekBar_OnSeekBarChangeListener) -> Unit {

    override fun invoke(listener: __SeekBar_OnSeekBarChangeListener) {
        // Registered first. HeroSkillTextSizeListener gets every skill description and name label,
        // but not the card frame views.
        listener.onProgressChanged(
            HeroSkillTextSizeListener(
                tvTextSize = tvTextSize,
                textSize = textSize,
                activity = activity,
                tvSkillOne = tvSkillOne,
                heroModel = heroModel,
                tvSkillTwo = tvSkillTwo,
                tvSkillThree = tvSkillThree,
                tvSkillFour = tvSkillFour,
                tvHeroRemark = tvHeroRemark,
                llHeroSkill = llHeroSkill,
                tvSkillOneName = tvSkillOneName,
                tvSkillTwoName = tvSkillTwoName,
                tvSkillThreeName = tvSkillThreeName,
                tvSkillFourName = tvSkillFourName
            )
        )
        // The stop handler also gets flHeroCard and ivCardFrame, which it needs to refresh the
        // card preview once the drag ends.
        listener.onStopTrackingTouch(
            SkillTextSizeStopAction(
                activity = activity,
                tvSkillOne = tvSkillOne,
                textSize = textSize,
                heroModel = heroModel,
                tvSkillTwo = tvSkillTwo,
                tvSkillThree = tvSkillThree,
                tvSkillFour = tvSkillFour,
                tvHeroRemark = tvHeroRemark,
                llHeroSkill = llHeroSkill,
                flHeroCard = flHeroCard,
                ivCardFrame = ivCardFrame,
                tvSkillOneName = tvSkillOneName,
                tvSkillTwoName = tvSkillTwoName,
                tvSkillThreeName = tvSkillThreeName,
                tvSkillFourName = tvSkillFourName
            )
        )
    }
}
