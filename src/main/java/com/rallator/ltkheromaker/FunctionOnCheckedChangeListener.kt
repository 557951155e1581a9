/*
 * Adapts a Kotlin function to CompoundButton.OnCheckedChangeListener, passing each checked-state
 * change straight through to it.
 */
package com.rallator.ltkheromaker

import android.widget.CompoundButton

class FunctionOnCheckedChangeListener(private val function: (buttonView: CompoundButton, isChecked: Boolean)->Any): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The function's return value is discarded.
        function.invoke(buttonView,isChecked)
    }

}
