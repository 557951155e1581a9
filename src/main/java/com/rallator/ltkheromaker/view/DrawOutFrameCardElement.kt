/*
 * Single-method contract through which an element is handed a Bitmap.
 */
package com.rallator.ltkheromaker.view

import android.graphics.Bitmap

interface DrawOutFrameCardElement {
    fun drawElement(bitmap: Bitmap)
}
