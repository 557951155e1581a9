/*
 * Integer position and size of a rectangle: left, top, width and height.
 */
package com.rallator.ltkheromaker.act

data class LayoutInfo(val left: Int, val top: Int, val width: Int, val height: Int)
