package com.rallator.ltkheromaker

import android.widget.LinearLayout
import android.widget.TextView
import com.rallator.ltkheromaker.view.StrokeTextview
import kotlin.jvm.internal.Ref

/**
 * marginLeft is an IntRef, so its value is read at run time.
 */
class SkillNameOffsetRunnable(val tvSkillOneName: StrokeTextview, val marginLeft: Ref.IntRef, val tvSkillOne: TextView, val llHeroSkill: LinearLayout, val tvSkillTwoName: StrokeTextview, val tvSkillTwo: TextView) : Runnable {

    override fun run() {
        SkillNamePairLayoutRunnable(tvSkillOneName, marginLeft.element, tvSkillOne, llHeroSkill, tvSkillTwoName, tvSkillTwo).run()
    }
}
