package com.rallator.ltkheromaker.act

import android.view.View
import android.widget.FrameLayout

import com.rallator.ltkheromaker.view.TouchImageView

import kotlin.jvm.internal.Ref

class PrevAndSaveActivityExternalSyntheticLambda12(
    val prevAndSaveActivity: PrevAndSaveActivity,
    val touchImageView: TouchImageView,
    val floatRef: Ref.FloatRef,
    val touchImageView2: TouchImageView,
    val frameLayout: FrameLayout
) : View.OnClickListener {

    /**
     * Forwards clicks to onImageActionClick. FloatRef is a shared mutable box, so values written
     * by the handler persist across clicks.
     */
    override fun onClick(view: View) {
        PrevAndSaveActivity.onImageActionClick(prevAndSaveActivity, touchImageView, floatRef, touchImageView2, frameLayout, view)
    }
}
