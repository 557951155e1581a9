/*
 * Attaches the hero card's text-size handlers to an Anko SeekBar listener builder. On progress
 * change it registers HeroCardProgressListener, and on stop-tracking it registers
 * HeroCardStopTrackingListener. The same Ref holders go to both, so the size written while
 * dragging is the one read when the drag ends.
 */
package com.rallator.ltkheromaker.act

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.sdk15.listeners.__SeekBar_OnSeekBarChangeListener

internal class HeroCardSeekBarListener(
    private val tvTextSize: Ref.ObjectRef<TextView>,
    private val textSize: Ref.FloatRef,
    private val prevActivity: PrevAndSaveActivity,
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
    private val flPrev: FrameLayout,
    private val ivCardFrame: ImageView,
    private val flHeroCard: FrameLayout
) : Function1<__SeekBar_OnSeekBarChangeListener, Unit> {

    /**
     * Each call builds fresh handler instances, but they wrap the same Ref objects rather than
     * copies of their current values.
     */
    override fun invoke(listener: __SeekBar_OnSeekBarChangeListener) {
        listener.onProgressChanged(
            HeroCardProgressListener(
                tvTextSize,
                textSize,
                prevActivity,
                tvSkillOne,
                heroModel,
                tvSkillTwo,
                tvSkillThree,
                tvSkillFour,
                tvHeroRemark,
                llHeroSkill,
                tvSkillOneName,
                tvSkillTwoName,
                tvSkillThreeName,
                tvSkillFourName,
                flPrev,
                ivCardFrame
            )
        )
        // tvTextSize is not passed here, because only the progress handler updates the label. This
        // handler gets flHeroCard as its container, while the progress handler above gets flPrev.
        listener.onStopTrackingTouch(
            HeroCardStopTrackingListener(
                prevActivity,
                tvSkillOne,
                textSize,
                heroModel,
                tvSkillTwo,
                tvSkillThree,
                tvSkillFour,
                tvHeroRemark,
                llHeroSkill,
                tvSkillOneName,
                tvSkillTwoName,
                tvSkillThreeName,
                tvSkillFourName,
                flHeroCard,
                ivCardFrame
            )
        )
    }

}
