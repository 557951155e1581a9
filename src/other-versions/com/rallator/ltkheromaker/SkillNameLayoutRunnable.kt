/*
 * Adapts the layoutSkillNames routine, called on PrevAndSaveActivity, to Runnable so it can be
 * posted to a view. It keeps the heroModel holder rather than its value, so each run sees
 * whichever model the holder has then, together with the description, name and container views.
 */
package com.rallator.ltkheromaker

import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.model.classical.HeroResModel
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

class SkillNameLayoutRunnable(val heroModel: Ref.ObjectRef<HeroResModel>, val tvSkillTwo: TextView, val tvSkillOne: TextView, val activity: PrevAndSaveActivity, val tvSkillThree: TextView, val tvSkillFour: TextView, val tvSkillOneName: StrokeTextview, val llHeroSkill: LinearLayout, val tvSkillTwoName: StrokeTextview, val tvSkillThreeName: StrokeTextview, val tvSkillFourName: StrokeTextview) : Runnable {

    override fun run() {
        PrevAndSaveActivity.layoutSkillNames(heroModel, tvSkillTwo, tvSkillOne, activity, tvSkillThree, tvSkillFour, tvSkillOneName, llHeroSkill, tvSkillTwoName, tvSkillThreeName, tvSkillFourName)
    }
}
