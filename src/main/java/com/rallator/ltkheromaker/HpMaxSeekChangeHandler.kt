/*
 * Reacts to the maximum-health seek bar by rewriting the max-health label, and lowers the
 * current-health bar and its label when the new maximum falls below it. The label format depends
 * on the checked game mode: the two role modes show whole units, and every other mode shows
 * halves. Views are looked up by id on each call. The handler acts only on user drags, or while
 * the activity flags that it is loading saved data.
 */
package com.rallator.ltkheromaker

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.rallator.ltkheromaker.R

class HpMaxSeekChangeHandler(private val activity: MainActivity) : (SeekBar, Int, Boolean) -> Unit {
    override fun invoke(seekHpMax: SeekBar, hpMax: Int, userTriggered: Boolean) {
        // Programmatic progress changes are ignored unless the activity is loading saved data, so
        // only user drags or loading update the labels.
        if (!userTriggered) {
            if (!activity.isChangeFormLoadData) {
                return
            }
        }
        // This id is compared against the two role buttons below. If no button is checked, the id
        // is -1, so it falls into the half-unit branch.
        val currentCheckRadio = activity.findViewById<RadioGroup>(R.id.rgGameMode).checkedRadioButtonId
        // Any mode other than the two role modes counts health in halves.
        if ((currentCheckRadio != activity.findViewById<RadioButton>(R.id.rbRoleMode).id) &&
            currentCheckRadio != activity.findViewById<RadioButton>(R.id.rbRole2019Mode).id
        ) {
            // Shows (progress + 1) / 2, e.g. progress 3 shows 2.0; progress 0 shows 0.5.
            activity.findViewById<TextView>(R.id.tvHpMax).text =
                "${(hpMax + 1.0f) / 2}\n阴阳鱼"
            // Current health is clamped so it never exceeds the new maximum.
            if (hpMax < activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress) {
                activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress = hpMax
                activity.findViewById<TextView>(R.id.tvHp).text =
                    "${(hpMax + 1.0f) / 2}\n阴阳鱼"
            }
        } else {
            //角色模式下调整血量，角色血量将同步改变。
            if (hpMax < activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress) {
                activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress = hpMax
                activity.findViewById<TextView>(R.id.tvHp).text =
                    "${hpMax + 1}\n勾玉"
            }
            // In role modes it shows progress + 1, e.g. progress 3 shows 4.
            activity.findViewById<TextView>(R.id.tvHpMax).text =
                "${hpMax + 1}\n勾玉"
        }
    }
}
