/*
 * Gives Activity and Fragment an etHeroHp EditText. It treats the receiver as an
 * AndroidExtensionsBase and asks that base's findViewByIdCached for R.id.etHeroHp, passing the
 * base as the first argument as well.
 */
package kotlinx.android.synthetic.main.edittext_layout

import android.app.Activity
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.rallator.ltkheromaker.R

private val AndroidExtensionsBase.etHeroHp: EditText
    get() = findViewByIdCached(this, R.id.etHeroHp) as EditText

/**
 * The Activity must implement AndroidExtensionsBase; otherwise the cast on the next line throws
 * ClassCastException before any lookup runs.
 */
public inline val Activity.etHeroHp: EditText
    inline get() {
        val base = this as AndroidExtensionsBase
        // The view found under this id must be an EditText, or this cast throws.
        return base.findViewByIdCached(base, R.id.etHeroHp) as EditText
    }

public inline val Fragment.etHeroHp: EditText
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.etHeroHp) as EditText
    }
