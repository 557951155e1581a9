/*
 * Wraps the activity's layoutSkillNamesDelayed routine as a Runnable so it can be posted. The four
 * descriptions, four name views, the container and the activity are held as fields and passed on
 * unchanged each time it runs.
 */
package com.rallator.ltkheromaker

import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.view.StrokeTextview

class SkillNameDelayedLayoutRunnable(val tvSkillTwo: TextView, val tvSkillOne: TextView, val activity: PrevAndSaveActivity, val tvSkillThree: TextView, val tvSkillFour: TextView, val tvSkillOneName: StrokeTextview, val llHeroSkill: LinearLayout, val tvSkillTwoName: StrokeTextview, val tvSkillThreeName: StrokeTextview, val tvSkillFourName: StrokeTextview) : Runnable {

    override fun run() {
        PrevAndSaveActivity.layoutSkillNamesDelayed(tvSkillTwo, tvSkillOne, activity, tvSkillThree, tvSkillFour, tvSkillOneName, llHeroSkill, tvSkillTwoName, tvSkillThreeName, tvSkillFourName)
    }
}
