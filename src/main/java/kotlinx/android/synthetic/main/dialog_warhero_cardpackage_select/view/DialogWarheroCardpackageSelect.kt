/*
 * Adds ten Button properties to any View. Each one resolves its own R.id by calling findViewById
 * on the receiver, which searches that view and its descendants again on every read. No result is
 * stored, so reading btnCp61 twice runs two lookups.
 */
package kotlinx.android.synthetic.main.dialog_warhero_cardpackage_select.view

import android.view.View
import android.widget.Button

import com.rallator.ltkheromaker.R

public inline val View.btnCp61: Button
    /**
     * The generic findViewById takes its type from the declared Button, so a view of another type
     * under this id makes the read fail at the cast.
     */
    inline get() = findViewById(R.id.btnCp61)

public inline val View.btnCp62: Button
    inline get() = findViewById(R.id.btnCp62)

public inline val View.btnCp63: Button
    inline get() = findViewById(R.id.btnCp63)

public inline val View.btnCp64: Button
    inline get() = findViewById(R.id.btnCp64)

public inline val View.btnCp65: Button
    inline get() = findViewById(R.id.btnCp65)

public inline val View.btnCp66: Button
    inline get() = findViewById(R.id.btnCp66)

public inline val View.btnCp29: Button
    inline get() = findViewById(R.id.btnCp29)

public inline val View.btnCp30: Button
    inline get() = findViewById(R.id.btnCp30)

public inline val View.btnCp31: Button
    inline get() = findViewById(R.id.btnCp31)

public inline val View.btnCp32: Button
    inline get() = findViewById(R.id.btnCp32)
