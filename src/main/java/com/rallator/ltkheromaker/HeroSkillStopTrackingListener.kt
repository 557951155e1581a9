/*
 * Lays out the skill block again when the user lets go of the text size seek bar, and does so only
 * on low pixel devices. It first applies the shared textSize to the four skill texts and the
 * remark, re-parses each skill description and puts a 2 px top margin on skills two to four. After
 * half of skillNameLayoutDelayMiles it widens any gap between two skill tops that is under 46 px.
 * After a further full delay it moves each skill name label beside its skill and asks the activity
 * to refresh the card preview. The timing depends on the views having been laid out again before
 * each posted step reads top and height.
 */
package com.rallator.ltkheromaker

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rallator.ltkheromaker.model.classical.GodHero2019ResModel
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

internal class HeroSkillStopTrackingListener(private val activity: PrevAndSaveActivity,
                                             private val tvSkillOne: TextView,
                                             private val textSize: Ref.FloatRef,
                                             private val heroModel: Ref.ObjectRef<HeroResModel>,
                                             private val tvSkillTwo: TextView,
                                             private val tvSkillThree: TextView,
                                             private val tvSkillFour: TextView,
                                             private val tvHeroRemark: TextView,
                                             private val llHeroSkill: LinearLayout,
                                             private val flHeroCard: FrameLayout,
                                             private val ivCardFrame: ImageView,
                                             private val tvSkillOneName: StrokeTextview,
                                             private val tvSkillTwoName: StrokeTextview,
                                             private val tvSkillThreeName: StrokeTextview,
                                             private val tvSkillFourName: StrokeTextview) : (SeekBar?) -> Unit {
    override fun invoke(bar: SeekBar?) {
        // On other devices the bar release does nothing here.
        if (activity.isLowPixelDevice) {
            // COMPLEX_UNIT_PX reads textSize.element as raw pixels, not sp, so the value carries
            // no density scaling.
            tvSkillOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillOne, heroModel.element.skillOneDes, false)
            tvSkillTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillTwo, heroModel.element.skillTwoDes, false)
            tvSkillThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillThree, heroModel.element.skillThreeDes, false)
            tvSkillFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element)
            Util.parseHeroSkillDes(tvSkillFour, heroModel.element.skillFourDes, false)
            // The remark stays 4 px smaller than the skill texts. For example, 20 px skills give a
            // 16 px remark.
            tvHeroRemark.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.element - 4)
            //通知系统对布局重新计算
            tvSkillTwo.run {
                // Assigning the params again makes the view request a new layout, so the 2 px
                // margin is used before the delayed pass measures.
                val params = layoutParams as LinearLayout.LayoutParams
                params.topMargin = 2
                layoutParams = params
            }
            tvSkillThree.run {
                val params = layoutParams as LinearLayout.LayoutParams
                params.topMargin = 2
                layoutParams = params
            }
            tvSkillFour.run {
                val params = layoutParams as LinearLayout.LayoutParams
                params.topMargin = 2
                layoutParams = params
            }
            // This is posted rather than run at once because top and height only hold the new text
            // size after the layout pass that the margin changes triggered.
            llHeroSkill.postDelayed({
                // The left margin of the name labels is 45 px for GodHero2019ResModel heroes and
                // 20 px for every other model.
                val marginLeft = if (heroModel.element is GodHero2019ResModel) 45 else 20
                // This enforces a 46 px minimum distance between the tops of adjacent skills. If
                // skill one is 30 px tall, the top margin becomes 46 - 30 = 16, which puts the
                // tops 46 px apart when there is no other spacing between the two views.
                if (tvSkillTwo.top - tvSkillOne.top < 46) {
                    (tvSkillTwo.layoutParams as LinearLayout.LayoutParams).run {
                        topMargin = 46 - tvSkillOne.height
                        tvSkillTwo.layoutParams = this
                    }
                    tvSkillTwo.requestLayout()
                }
                // This waits one more full delay so the requestLayout above has finished before
                // the label offsets are read from tvSkillOne.top and tvSkillTwo.top.
                tvSkillTwo.postDelayed({
                    (tvSkillOneName.layoutParams as FrameLayout.LayoutParams).run {
                        // The top of each skill view is measured inside llHeroSkill, so
                        // llHeroSkill.top is added. Example: skill top 0, list top 300 and text
                        // size 20 give 0 + 300 - 24 + 10 = 286.
                        setMargins(marginLeft, tvSkillOne.top + llHeroSkill.top - 24 + (tvSkillOne.textSize / 2).toInt(), 0, 0)
                        tvSkillOneName.layoutParams = this
                    }
                    (tvSkillTwoName.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(marginLeft, tvSkillTwo.top + llHeroSkill.top - 24 + (tvSkillTwo.textSize / 2).toInt(), 0, 0)
                        tvSkillTwoName.layoutParams = this
                    }
                }, activity.skillNameLayoutDelayMiles)
                // The same 46 px minimum rule is applied between skill two and skill three.
                if (tvSkillThree.top - tvSkillTwo.top < 46) {
                    (tvSkillThree.layoutParams as LinearLayout.LayoutParams).run {
                        topMargin = 46 - tvSkillTwo.height
                        tvSkillThree.layoutParams = this
                    }
                    tvSkillThree.requestLayout()
                }
                tvSkillThree.postDelayed({
                    (tvSkillThreeName.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(marginLeft, tvSkillThree.top + llHeroSkill.top - 24 + (tvSkillThree.textSize / 2).toInt(), 0, 0)
                        tvSkillThreeName.layoutParams = this
                    }
                }, activity.skillNameLayoutDelayMiles)
                // The same rule is applied between skill three and skill four. The params object
                // is changed in place and requestLayout then applies it.
                if (tvSkillFour.top - tvSkillThree.top < 46) {
                    (tvSkillFour.layoutParams as LinearLayout.LayoutParams).run {
                        topMargin = 46 - tvSkillThree.height
                    }
                    tvSkillFour.requestLayout()
                }
                tvSkillFour.postDelayed({
                    (tvSkillFourName.layoutParams as FrameLayout.LayoutParams).run {
                        setMargins(marginLeft, tvSkillFour.top + llHeroSkill.top - 24 + (tvSkillFour.textSize / 2).toInt(), 0, 0)
                        tvSkillFourName.layoutParams = this
                    }
                }, activity.skillNameLayoutDelayMiles)
                // This runs at the end of the first delayed step, after the gap corrections and
                // label posts have been queued.
                activity.refreshPrevView(flHeroCard, ivCardFrame)
            }, activity.skillNameLayoutDelayMiles / 2)
        }
    }
}
