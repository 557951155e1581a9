/*
 * Keeps a working copy of the mask that touches erase with a round DST_OUT stroke, and records
 * each stroke so the mask can be rebuilt from the untouched original. Removing strokes or changing
 * the cleared area calls redrawMask, which copies the original, replays the remaining strokes and
 * then clears cleanArea. A move only adds its newest segment to the working copy. If no mask is
 * set before the view gets a size, a plain maskColor mask is created at the view size.
 */
package com.rallator.ltkheromaker.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.rallator.ltkheromaker.R
import com.rallator.ltkheromaker.act.LayoutInfo

/**
 * 刮刮卡View：在内容上盖一层蒙版图，手指划过的地方按橡皮尺寸和边缘模糊擦掉蒙版。
 * 每一笔都记下来，用于撤消；reset恢复完整蒙版
 */
class ScratchView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Each stroke keeps the size and blur in effect when it started, so later setter calls do not
     * change replayed strokes.
     */
    private class Stroke(val path: Path, val size: Float, val blur: Float)

    private var eraserSize: Float
    private var eraserBlurSize = 8f
    private var maskColor: Int

    private var originMask: Bitmap? = null
    private var mask: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private val strokes = mutableListOf<Stroke>()
    private var currentStroke: Stroke? = null
    private var cleanArea: LayoutInfo? = null
    private var lastX = 0f
    private var lastY = 0f

    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScratchView)
        eraserSize = a.getDimension(R.styleable.ScratchView_eraseSize, 40f)
        maskColor = a.getColor(R.styleable.ScratchView_maskColor, Color.GRAY)
        a.recycle()
    }

    /**
     * 设置蒙版图片，已擦的痕迹一并清除
     */
    fun setMarkBitmap(bitmap: Bitmap) {
        // The original is stored as its own copy, and redrawMask copies it again as mutable before
        // erasing.
        originMask = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        strokes.clear()
        cleanArea = null
        redrawMask()
    }

    fun setEraserSize(size: Float) {
        eraserSize = size
    }

    fun setEraserBlurSize(blurSize: Float) {
        eraserBlurSize = blurSize
    }

    /**
     * 撤消最后一笔
     */
    fun undoErase() {
        if (strokes.isEmpty()) return
        strokes.removeAt(strokes.size - 1)
        redrawMask()
    }

    /**
     * 恢复完整蒙版
     */
    fun reset() {
        strokes.clear()
        cleanArea = null
        redrawMask()
    }

    /**
     * 擦掉一块区域（坐标为蒙版图片上的像素）
     */
    fun cleanMaskArea(info: LayoutInfo) {
        // Only one cleared rectangle is kept, so a new call replaces the previous area.
        cleanArea = info
        redrawMask()
    }

    /**
     * 恢复cleanMaskArea擦掉的区域，手指擦过的痕迹保留
     */
    fun recoverMaskArea(info: LayoutInfo) {
        // Only the area currently cleared, judged by LayoutInfo's equals, is restored; any other
        // argument is ignored.
        if (cleanArea == info) {
            cleanArea = null
            redrawMask()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skipped once a mask exists, so later size changes never replace it.
        if (originMask == null && w > 0 && h > 0) {
            originMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(maskColor) }
            redrawMask()
        }
    }

    private fun redrawMask() {
        val origin = originMask ?: return
        val bitmap = origin.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        strokes.forEach { drawStroke(canvas, it, it.path) }
        cleanArea?.let {
            canvas.drawRect(Rect(it.left, it.top, it.left + it.width, it.top + it.height), clearPaint)
        }
        mask = bitmap
        maskCanvas = canvas
        invalidate()
    }

    private fun drawStroke(canvas: Canvas, stroke: Stroke, path: Path) {
        eraserPaint.strokeWidth = stroke.size
        // The shared paint is reset for each stroke, so replayed strokes keep their own width, and
        // a blur of zero or less draws a hard edge.
        eraserPaint.maskFilter = if (stroke.blur > 0) BlurMaskFilter(stroke.blur, BlurMaskFilter.Blur.NORMAL) else null
        canvas.drawPath(path, eraserPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mask?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bitmap = mask ?: return false
        // 触摸坐标换算到蒙版图片坐标
        val x = event.x * bitmap.width / width
        // Scaling matches onDraw's stretch: with a 1000 px wide mask in a 500 px wide view, a
        // touch at x 120 maps to 240.
        val y = event.y * bitmap.height / height
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val stroke = Stroke(Path().apply { moveTo(x, y) }, eraserSize, eraserBlurSize)
                strokes.add(stroke)
                currentStroke = stroke
                // 点一下也擦出一个点
                drawStroke(maskCanvas!!, stroke, Path().apply { moveTo(x, y); lineTo(x, y) })
                // The recorded path also gets the zero-length segment, so a tap replays as a dot.
                stroke.path.lineTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                val stroke = currentStroke ?: return true
                stroke.path.lineTo(x, y)
                // Only the segment from the previous point is drawn live, while the full path is
                // kept for replay.
                drawStroke(maskCanvas!!, stroke, Path().apply { moveTo(lastX, lastY); lineTo(x, y) })
            }
            // Ending the stroke means later moves without a new down are ignored.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> currentStroke = null
        }
        lastX = x
        lastY = y
        invalidate()
        return true
    }
}
