/*
 * Reacts to the HP seek bar by updating the HP label and raising the max-HP bar so it never sits
 * below HP. In the two role modes each step is one unit, and the last step, 13, opens a dialog for
 * a custom value. In other modes each step is half a unit. Programmatic changes only get through
 * while the activity's isChangeFormLoadData flag is set.
 */
package com.rallator.ltkheromaker

import android.content.DialogInterface
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.content_main.*

internal class HpSeekChangeHandler(private val activity: MainActivity) :
    (SeekBar, Int, Boolean) -> Unit {
    override fun invoke(seekHp: SeekBar, hp: Int, userTriggered: Boolean) {
        if (!userTriggered && !activity.isChangeFormLoadData)
            return

        // Role modes count whole units, so progress 5 shows 6.
        if (activity.rgGameMode.checkedRadioButtonId == activity.rbRoleMode.id || activity.rgGameMode.checkedRadioButtonId == activity.rbRole2019Mode.id) {
            // The last step asks the user for a custom value
            if (hp == 13) {
                // During a form load, reaching 13 only clears the flag and returns, so no dialog
                // appears and tvHp keeps its text.
                if (activity.isChangeFormLoadData) {
                    activity.isChangeFormLoadData = false
                    return
                }
                val view =
                    FrameLayout.inflate(
                        activity,
                        R.layout.edittext_layout,
                        null
                    )
                val editText = view.findViewById<EditText>(R.id.etHeroHp)
                val dialogClick = DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // An empty entry, like cancel, falls back to progress 12 and re-runs
                            // this handler, so the label shows 13.
                            if (editText.text.toString().isEmpty()) {
                                activity.sbHp.progress = 12
                                invoke(seekHp, 12, true)
                            } else {
                                activity.sbHp.progress = 13
                                // The typed text is shown as is, and max HP is left untouched.
                                activity.tvHp.text = "${editText.text}\n勾玉"
                            }
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            activity.sbHp.progress = 12
                            invoke(seekHp, 12, true)
                        }
                    }
                }
                AlertDialog.Builder(activity)
                    .setTitle("自定义体力值")
                    .setView(view)
                    .setPositiveButton("确定", dialogClick)
                    .setNegativeButton("取消", dialogClick)
                    .show()
            } else {
                // Raising the max bar to match keeps max HP at least HP.
                if (activity.sbHpMax.progress < hp) {
                    activity.sbHpMax.progress = hp
                    activity.tvHpMax.text = "${hp + 1}\n勾玉"
                }
                activity.tvHp.text = "${hp + 1}\n勾玉"
            }
        } else {
            // Half-unit modes: progress 3 gives (3+1)/2 = 2.0, and progress 0 gives 0.5.
            val hpNum = (hp + 1f) / 2f
            activity.tvHp.text = "${hpNum}\n阴阳鱼"
            if (activity.sbHpMax.progress < hp) {
                activity.sbHpMax.progress = hp
                activity.tvHpMax.text = "${hpNum}\n阴阳鱼"
            }
        }
    }
}
