/*
 * Resolves R.id.etHeroHp with findViewById on any View receiver, searching again on every read.
 */
package kotlinx.android.synthetic.main.edittext_layout.view

import android.view.View
import android.widget.EditText

import com.rallator.ltkheromaker.R

public inline val View.etHeroHp: EditText
    inline get() = findViewById(R.id.etHeroHp)
