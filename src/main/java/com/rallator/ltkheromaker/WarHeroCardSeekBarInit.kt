/*
 * Wires a seek bar's callbacks for the war-hero card preview by handing the listener builder one
 * handler for progress changes and one for the end of a touch. Both handlers get the same Ref
 * holders for the text size and the hero model. A value written to textSize.element or
 * heroModel.element through one handler is therefore what the other reads.
 */
package com.rallator.ltkheromaker

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rallator.ltkheromaker.model.country.WarHeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.sdk15.listeners.__SeekBar_OnSeekBarChangeListener

/**
 * Serves as the configuration lambda for the listener builder and holds nothing but the views and
 * holders passed in.
 */
internal class WarHeroCardSeekBarInit(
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
    private val flHeroCard: FrameLayout,
    private val ivCardFrame: ImageView
) : (__SeekBar_OnSeekBarChangeListener) -> Unit {
    /**
     * Registers only the progress and stop handlers; no start-of-touch handler is set here.
     */
    override fun invoke(listener: __SeekBar_OnSeekBarChangeListener) {
        // The progress handler gets the skill views, names and remark, but not the card frame or
        // frame image.
        listener.onProgressChanged(
            WarHeroTextSizeListener(
                tvTextSize,
                textSize,
                activity,
                tvSkillOne, heroModel,
                tvSkillTwo, tvSkillThree, tvSkillFour,
                tvHeroRemark, llHeroSkill,
                tvSkillOneName, tvSkillTwoName, tvSkillThreeName, tvSkillFourName
            )
        )

        // Only this handler also gets the card container and frame image, which it passes on when
        // it refreshes the preview.
        listener.onStopTrackingTouch(
            WarHeroCardStopTrackingListener(
                activity,
                tvSkillOne,
                textSize, heroModel,
                tvSkillTwo,
                tvSkillThree,
                tvSkillFour,
                tvHeroRemark,
                llHeroSkill,
                flHeroCard,
                ivCardFrame,
                tvSkillOneName,
                tvSkillTwoName, tvSkillThreeName,
                tvSkillFourName
            )
        )
    }
}
