/*
 * Holds a left start and two line top positions, defaulting zero.
 */
package com.rallator.ltkheromaker.cardview

data class HeroArmorDrawingInfo(
    val startLeft:Float=0f,
    val lineOneTop:Float=0f,
    val lineTwoTop:Float=0f,
)
