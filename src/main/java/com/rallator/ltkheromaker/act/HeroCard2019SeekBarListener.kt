/*
 * Configures a text-size seek bar through an Anko listener builder, registering one callback for
 * progress changes and one for release. The progress callback maps the step to a label and a pixel
 * size stored in shared Ref boxes. Except on low-pixel devices, it then resizes the four skill
 * views, re-parses their descriptions with suits kept as colored characters, shrinks the remark,
 * and asks the activity to reposition the skill-name labels. The release callback repeats that
 * refresh only on low-pixel devices, so each kind of device refreshes on exactly one path.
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

import org.jetbrains.anko.sdk15.listeners.__SeekBar_OnSeekBarChangeListener

/**
 * All mutable state lives in the Ref boxes passed in. The listener itself holds only view
 * references and the fixed gap.
 */
internal class HeroCard2019SeekBarListener(
    private val tvTextSize: Ref.ObjectRef<TextView>,
    private val textSize: Ref.FloatRef,
    private val activity: PrevAndSaveActivity,
    private val tvSkillOne: TextView,
    private val heroModel: Ref.ObjectRef<HeroResModel>,
    private val tvSkillTwo: TextView,
    private val tvSkillThree: TextView,
    private val tvSkillFour: TextView,
    private val tvHeroRemark: TextView,
    private val skillNameMarginLeft: Int,
    private val llHeroSkill: LinearLayout,
    private val tvSkillOneName: StrokeTextview,
    private val tvSkillTwoName: StrokeTextview,
    private val tvSkillThreeName: StrokeTextview,
    private val tvSkillFourName: StrokeTextview,
    private val flPrev: FrameLayout,
    private val ivCardFrame: ImageView,
    private val flHeroCard: FrameLayout
) : (__SeekBar_OnSeekBarChangeListener) -> Unit {

    /**
     * Fixed minimum gap between skill text tops passed to updateSkillNamePosition on both the drag
     * and release paths.
     */
    private val skillTextMinTopMargins = 43

    /**
     * Both listeners share textSize, so a release applies the last size chosen while dragging.
     */
    override fun invoke(seekBarAnkoListeners: __SeekBar_OnSeekBarChangeListener) {
        // Each call creates new inner-class instances that read this object's fields, so both
        // callbacks see the same Ref boxes and views.
        seekBarAnkoListeners.onProgressChanged(ProgressChangedListener())
        seekBarAnkoListeners.onStopTrackingTouch(StopTrackingTouchListener())
    }

    // Progress steps 0..5 select text sizes from 18 to 28 px; regular devices refresh while dragging.
    private inner class ProgressChangedListener : (SeekBar?, Int, Boolean) -> Unit {

        /**
         * fromUser is not checked, so programmatic progress changes also resize the text.
         */
        override fun invoke(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // A progress outside 0..5 keeps the previous label and size but still triggers the
            // refresh below.
            when (progress) {
                // Sizes follow 18 + 2 × progress, so step 3 gives 24 px.
                0 -> {
                    tvTextSize.element.setText("超小")
                    textSize.element = 18.0f
                }
                1 -> {
                    tvTextSize.element.setText("细小")
                    textSize.element = 20.0f
                }
                2 -> {
                    tvTextSize.element.setText("小号")
                    textSize.element = 22.0f
                }
                3 -> {
                    tvTextSize.element.setText("标准")
                    textSize.element = 24.0f
                }
                4 -> {
                    tvTextSize.element.setText("大号")
                    textSize.element = 26.0f
                }
                5 -> {
                    tvTextSize.element.setText("超大")
                    textSize.element = 28.0f
                }
            }
            // The label and textSize are already updated, so the release listener can apply them
            // later.
            if (activity.isLowPixelDevice) {
                return
            }
            // Sizes are set in raw pixels, so the user's font scale does not change them.
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            // Each size is set before its description is parsed again, in the same order as on
            // release.
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes, false)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            // Passing false keeps suits as colored characters, so no suit bitmaps are decoded on
            // each drag step.
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes, false)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes, false)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes, false)
            // The remark stays 4 px smaller than the skills, e.g. 24 -> 20 at the standard step.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
            // Runs after all four sizes are set. This path passes flPrev, while the release path
            // passes flHeroCard.
            activity.updateSkillNamePosition(skillNameMarginLeft, skillTextMinTopMargins, llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo, tvSkillThreeName, tvSkillThree, tvSkillFourName, tvSkillFour, flPrev, ivCardFrame)
        }
    }

    // Low-pixel devices only refresh once the user releases the seek bar.
    private inner class StopTrackingTouchListener : (SeekBar?) -> Unit {

        /**
         * seekBar is never read and may be null.
         */
        override fun invoke(seekBar: SeekBar?) {
            // Other devices already refreshed on every progress change, so release does nothing
            // for them.
            if (activity.isLowPixelDevice) {
                // These calls mirror the drag path, so both kinds of device end with the same
                // sizes and parsed text.
                tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes, false)
                tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes, false)
                tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes, false)
                tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
                Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes, false)
                // The smallest step gives a 14 px remark (18 - 4).
                tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
                activity.updateSkillNamePosition(skillNameMarginLeft, skillTextMinTopMargins, llHeroSkill, tvSkillOneName, tvSkillOne, tvSkillTwoName, tvSkillTwo, tvSkillThreeName, tvSkillThree, tvSkillFourName, tvSkillFour, flHeroCard, ivCardFrame)
            }
        }
    }
}
