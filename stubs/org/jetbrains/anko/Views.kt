// Stand-in for anko's view properties (org.jetbrains.anko), which no registry serves. As in anko,
// the properties the platform offers no getter for only accept writes.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Reading gives currentTextColor here, while anko's getter throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var ImageView.imageURI: Uri?
    get() = throw UnsupportedOperationException("imageURI has no getter")
    set(v) = setImageURI(v)

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("backgroundResource has no getter")
    set(v) = setBackgroundResource(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) {
        background = v
    }
