package com.rallator.ltkheromaker.act

import android.view.View
import android.widget.FrameLayout

import com.rallator.ltkheromaker.view.TouchImageView

import kotlin.jvm.internal.Ref

class PrevAndSaveActivityExternalSyntheticLambda14(
    val prevAndSaveActivity: PrevAndSaveActivity,
    val touchImageView: TouchImageView,
    val floatRef: Ref.FloatRef,
    val touchImageView2: TouchImageView,
    val frameLayout: FrameLayout
) : View.OnClickListener {

    /**
     * Same captures as the image action listener, but clicks go to onImageSecondaryActionClick,
     * with the clicked view passed last.
     */
    override fun onClick(view: View) {
        PrevAndSaveActivity.onImageSecondaryActionClick(prevAndSaveActivity, touchImageView, floatRef, touchImageView2, frameLayout, view)
    }
}
