/*
 * Checked-change handler that ignores every call, for places needing a callback but no action.
 */
package com.rallator.ltkheromaker

import android.widget.CompoundButton

internal object NoopCheckedChangeHandler : (CompoundButton, Boolean) -> Unit {
    override fun invoke(button: CompoundButton, isChecked: Boolean) = Unit
}
