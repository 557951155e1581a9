/*
 * Immutable holder for image and text draw coordinates, each defaulting to zero.
 */
package com.rallator.ltkheromaker.cardview

data class CardPackDrawingInfo(
    val imageX:Float=0f,
    val imageY:Float=0f,
    val textX:Float=0f,
    val textY:Float=0f,
)
