/*
 * Contract a card implements so CardElementMoveView can read which element is dragged, draw it,
 * and add each finished drag offset.
 */
package com.rallator.ltkheromaker.view

import android.graphics.Canvas
import android.graphics.PointF

/**
 * 能移动、能被重绘的领奖台中的元素所在的领奖台卡片应当实现这个接口
 */
interface MovableElementCard {
    var currentMovableElement: CardMovableElementType
    fun cardInvalidate()
    fun addHeroNameTranslate(translate: PointF)
    fun addHeroDesTranslate(translate: PointF)
    fun drawHeroNameToMovableView(canvas: Canvas)
    fun drawHeroDesToMovableView(canvas: Canvas)
}
