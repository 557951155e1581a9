/*
 * Wires the two handlers of a seek bar that controls the hero card's skill text size. The listener
 * lambda registers one handler for progress changes and one for the end of a drag. Both handlers
 * get the same Ref holders for the text size and the hero model, so a value one of them sets in
 * textSize.element is the value the other reads.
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
 * Takes a seek bar listener and returns nothing, so it can be passed as the setup block of an Anko
 * listener builder, which calls invoke once to register the handlers.
 */
internal class HeroSkillSeekBarListener(private val tvTextSize: Ref.ObjectRef<TextView>,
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
                                        private val ivCardFrame: ImageView) : (__SeekBar_OnSeekBarChangeListener) -> Unit {
    override fun invoke(listener: __SeekBar_OnSeekBarChangeListener) {
        // Only the progress handler is built without the card frame views, so it works on the
        // skill texts, remark and skill list alone.
        listener.onProgressChanged(HeroTextSizeSeekHandler(tvTextSize, textSize, activity,
                tvSkillOne, heroModel, tvSkillTwo, tvSkillThree, tvSkillFour, tvHeroRemark, llHeroSkill,
                tvSkillOneName, tvSkillTwoName, tvSkillThreeName, tvSkillFourName))
        // The stop handler also gets flHeroCard and ivCardFrame, which it passes to the activity
        // to refresh the preview once the skill layout has settled.
        listener.onStopTrackingTouch(HeroSkillStopTrackingListener(activity, tvSkillOne, textSize, heroModel,
                tvSkillTwo, tvSkillThree, tvSkillFour, tvHeroRemark, llHeroSkill,
                flHeroCard, ivCardFrame, tvSkillOneName, tvSkillTwoName, tvSkillThreeName,
                tvSkillFourName))
    }
}
