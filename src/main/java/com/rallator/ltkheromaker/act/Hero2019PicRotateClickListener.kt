/*
 * Turns a view click into a call to PrevAndSaveActivity's static onHero2019PicRotateClick. It
 * holds only its constructor values, and the FloatRef is shared with its creator, so rotation
 * changes stay visible to both.
 */
package com.rallator.ltkheromaker.act

import android.view.View
import android.widget.FrameLayout

import com.rallator.ltkheromaker.view.TouchImageView

import kotlin.jvm.internal.Ref

class Hero2019PicRotateClickListener(
    val activity: PrevAndSaveActivity,
    val ivHeroPic: TouchImageView,
    val rotation: Ref.FloatRef,
    val ivCardPic: TouchImageView,
    val flPrev: FrameLayout
) : View.OnClickListener {

    /**
     * Same captures as HeroPicRotateClickListener, but clicks go to onHero2019PicRotateClick,
     * with the clicked view passed last.
     */
    override fun onClick(view: View) {
        PrevAndSaveActivity.onHero2019PicRotateClick(activity, ivHeroPic, rotation, ivCardPic, flPrev, view)
    }
}
