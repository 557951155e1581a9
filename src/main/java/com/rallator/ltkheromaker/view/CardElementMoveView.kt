package com.rallator.ltkheromaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 一个自定义view用来完成对领奖台卡牌可移动的元素的移动以及重绘
 */
class CardElementMoveView(
    context: Context?,
    attrs: AttributeSet?
) : View(context, attrs) {

    //保存移动(拖拽)的元素属于哪一张卡牌，用以后面重绘
    var card: MovableElementCard? = null
    var canvasTransX = 0f
    var canvasTransY = 0f

    var movePoint: PointF = PointF(0f, 0f)  //本次拖动的位移
    var cachePoint: PointF = PointF(0f, 0f) //按下点的坐标

    fun setMovableElementCard(element: MovableElementCard) {
        this.card = element
    }

    /**
     * Translate first so everything drawn is shifted by the live drag offset; a null card or None
     * draws nothing.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.translate(canvasTransX, canvasTransY)
        super.onDraw(canvas)

        //绘制拖动词条
        when (card?.currentMovableElement) {
            CardMovableElementType.HeroName -> {
                card?.drawHeroNameToMovableView(canvas)
            }
            CardMovableElementType.HeroDes -> {
                card?.drawHeroDesToMovableView(canvas)
            }
            else -> {
            }
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true claims the gesture, so the following MOVE and UP events keep arriving
            // here.
            MotionEvent.ACTION_DOWN -> {
                // 根据手指按下的位置保存在cachePoint点来
                cachePoint = PointF(event.x, event.y)
                return true
            }
            // The offset is the finger travel of this drag: down at (100,50) and finger at
            // (130,40) give (30,-10). Earlier drags are already in the card's element position.
            MotionEvent.ACTION_MOVE -> {
                // 平移的X轴距离为手指滑动的X轴距离
                canvasTransX = event.x - cachePoint.x
                // 平移的Y轴距离为手指滑动的Y轴距离
                canvasTransY = event.y - cachePoint.y
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                canvasTransX = event.x - cachePoint.x
                canvasTransY = event.y - cachePoint.y
                // The card adds this drag's offset to the element it is moving.
                movePoint.x = canvasTransX
                movePoint.y = canvasTransY
                //修改card中保存的绘制位置
                when (card?.currentMovableElement) {
                    CardMovableElementType.HeroName -> {
                        card?.addHeroNameTranslate(movePoint)
                    }
                    CardMovableElementType.HeroDes -> {
                        card?.addHeroDesTranslate(movePoint)
                    }
                    else -> {
                    }
                }
                // Clearing the live offset returns this view to an untranslated draw.
                cachePoint.x = 0f
                cachePoint.y = 0f
                canvasTransX = 0f
                canvasTransY = 0f
                return false
            }
        }
        // Other actions, such as ACTION_CANCEL, leave the offsets as they are.
        return super.onTouchEvent(event)
    }

}
