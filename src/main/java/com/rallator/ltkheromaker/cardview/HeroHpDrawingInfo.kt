/*
 * Holds a start point, interval, and text point; all default zero.
 */
package com.rallator.ltkheromaker.cardview

data class HeroHpDrawingInfo(
    val startLeft:Float=0f,
    val startTop:Float=0f,
    val interval:Float=0f,
    val textPosX:Float=0f,
    val textPosY:Float=0f,
)
