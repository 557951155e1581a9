/*
 * Glide target that puts each loaded bitmap straight into the ImageView given at construction.
 * Only code in the same module can create it.
 */
package com.rallator.ltkheromaker.act

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HeroPicTarget internal constructor(private val imageView: ImageView) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }

    /**
     * Clearing the load does nothing, so the view keeps whatever bitmap it already shows.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
