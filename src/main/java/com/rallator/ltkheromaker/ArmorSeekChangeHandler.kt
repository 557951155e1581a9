/*
 * Updates the armor label from the armor seek bar, ignoring programmatic changes unless the
 * activity's isChangeFormLoadData flag is set.
 */
package com.rallator.ltkheromaker

import android.widget.SeekBar
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*

internal class ArmorSeekChangeHandler(private val activity: MainActivity) : (SeekBar, Int, Boolean)->Unit{
    override fun invoke(
        seekArmor: SeekBar,
        armor: Int,
        userTriggered: Boolean
    ) {
        // A form load sets the flag so one programmatic change refreshes the label, and the flag
        // is then cleared.
        if (!userTriggered && !activity.isChangeFormLoadData)
            return
        activity.isChangeFormLoadData = false
        activity.tvArmorNum.text = "$armor\n护甲"
    }
}
