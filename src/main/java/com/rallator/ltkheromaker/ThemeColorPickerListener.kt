/*
 * Handles the card theme color picker. A selection updates the preview image and the shared
 * MainActivity.cardThemeColor. A dismissal redraws the preview from that stored color.
 */
package com.rallator.ltkheromaker

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

class ThemeColorPickerListener (private val activity: MainActivity) :
    ColorPickerDialogListener {
    override fun onDialogDismissed(dialogId: Int) {
        // Dismissing resets the preview to the last stored color.
        activity.findViewById<ImageView>(R.id.ivCardThemeColor)
            .setImageDrawable(ColorDrawable(MainActivity.cardThemeColor))
    }

    override fun onColorSelected(dialogId: Int, color: Int) {
        activity.findViewById<ImageView>(R.id.ivCardThemeColor)
            .setImageDrawable(ColorDrawable(color))
        MainActivity.cardThemeColor = color
        tryShowCustomColorTips(activity, color)
    }
}
