/*
 * Bridges a View click to PrevAndSaveActivity's static onHeroPicRotateClick, passing the captured
 * views, rotation box and preview frame, then the clicked view. It adds no logic of its own, so
 * the handler decides the rotation.
 */
package com.rallator.ltkheromaker.act

import android.view.View
import android.widget.FrameLayout

import com.rallator.ltkheromaker.view.TouchImageView

import kotlin.jvm.internal.Ref

class HeroPicRotateClickListener(
    val activity: PrevAndSaveActivity,
    val ivHeroPic: TouchImageView,
    val rotation: Ref.FloatRef,
    val ivCardPic: TouchImageView,
    val flPrev: FrameLayout
) : View.OnClickListener {

    /**
     * Forwards clicks to onHeroPicRotateClick. FloatRef is a shared mutable box, so values written
     * by the handler persist across clicks.
     */
    override fun onClick(view: View) {
        PrevAndSaveActivity.onHeroPicRotateClick(activity, ivHeroPic, rotation, ivCardPic, flPrev, view)
    }
}
