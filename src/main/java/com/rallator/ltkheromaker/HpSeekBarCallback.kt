package com.rallator.ltkheromaker

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar

import com.rallator.ltkheromaker.R

class HpSeekBarCallback(activity: MainActivity) : (SeekBar, Int, Boolean) -> Unit {
    private val activity: MainActivity
    override fun invoke(bar: SeekBar, i: Int, z: Boolean) {
        // Programmatic progress changes are ignored unless the activity is loading saved data, so
        // only user drags or loading update the labels.
        if (!z) {
            if (!activity.isChangeFormLoadData) {
                return
            }
        }
        val currentCheckRadio = activity.findViewById<RadioGroup>(R.id.rgGameMode).checkedRadioButtonId
        // Any mode other than the two role modes counts health in halves.
        if ((currentCheckRadio != activity.findViewById<RadioButton>(R.id.rbRoleMode).id) &&
            currentCheckRadio != activity.findViewById<RadioButton>(R.id.rbRole2019Mode).id
        ) {
            // Progress i shows (i + 1) / 2, e.g. progress 3 shows 2.0; progress 0 shows 0.5.
            activity.findViewById<TextView>(R.id.tvHpMax).text =
                StringBuilder().append("${(i + 1.0f) / 2}").append("\n阴阳鱼").toString()
            // Current health is clamped so it never exceeds the new maximum.
            if (i < activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress) {
                activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress = i
                activity.findViewById<TextView>(R.id.tvHp).text =
                    StringBuilder().append("${(i + 1.0f) / 2}").append("\n阴阳鱼").toString()
            }
        } else {
            //角色模式下调整血量，角色血量将同步改变。
            if (i < activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress) {
                activity.findViewById<AppCompatSeekBar>(R.id.sbHp).progress = i
                activity.findViewById<TextView>(R.id.tvHp).text =
                    StringBuilder().append("${i + 1}").append("\n勾玉").toString()
            }
            // In role modes progress i shows i + 1, e.g. progress 3 shows 4.
            activity.findViewById<TextView>(R.id.tvHpMax).text =
                StringBuilder().append("${i + 1}").append("\n勾玉").toString()
        }
    }

    init {
        this.activity = activity
    }
}
