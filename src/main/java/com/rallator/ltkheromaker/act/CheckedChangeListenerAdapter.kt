/*
 * Wraps a Kotlin lambda as a CompoundButton checked-change listener, passing the button and its
 * new checked state straight through.
 */
package com.rallator.ltkheromaker.act

import android.widget.CompoundButton

class CheckedChangeListenerAdapter(
    private val function: (CompoundButton, Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        function(buttonView, isChecked)
    }
}
