/*
 * Shows an image through a matrix transform that one finger pans and two fingers zoom. picMatrix
 * is the one transform shared by fitImage, the scale listener and the drag code, and each change
 * is handed back through imageMatrix. A new image or a size change resets it to a centred cover
 * fit, which discards any pan or zoom.
 */
package com.rallator.ltkheromaker.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可手势缩放、拖动的ImageView：单指拖动图片，双指缩放。新图片铺满View居中显示
 */
class TouchImageView : AppCompatImageView {

    private val picMatrix = Matrix()
    private var lastX = 0f
    private var lastY = 0f
    // 手指数变化后先记下新位置，避免图片跳动
    private var dragReady = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scaling about the focus point keeps the spot between the fingers still; factors from
            // successive events multiply onto the current matrix.
            picMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            imageMatrix = picMatrix
            return true
        }
    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    private fun fitImage() {
        // 父类构造时也会调用到这里，那时还没有尺寸
        if (width == 0 || height == 0) return
        val d = drawable ?: return
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // The larger ratio covers the view and crops the other axis: a 400×400 image in a 1000×500
        // view gets scale 2.5, becomes 1000×1000 and is shifted by (0, −250).
        val scale = Math.max(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        picMatrix.setScale(scale, scale)
        picMatrix.postTranslate((width - d.intrinsicWidth * scale) / 2, (height - d.intrinsicHeight * scale) / 2)
        imageMatrix = picMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, so isInProgress is current when MOVE is checked
        // below.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                dragReady = true
            }
            // A change in finger count clears dragReady, so the next single-finger MOVE only
            // records event.x and event.y instead of jumping by the gap to another finger's
            // position.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> dragReady = false
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                    if (dragReady) {
                        picMatrix.postTranslate(event.x - lastX, event.y - lastY)
                        imageMatrix = picMatrix
                    }
                    lastX = event.x
                    lastY = event.y
                    dragReady = true
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true
    }
}
