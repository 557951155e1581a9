/*
 * Draws justified text by clipping each line into per-character slices and redrawing the whole
 * Layout shifted under each clip, so spans such as suit images still render. An optional avoid
 * mode, on API 23 and above, rebuilds the text with a StaticLayout whose lines level with
 * viewJadePlate are right-indented, and grows the measured height to fit. onLayout posts a check
 * of that view's position. When the position changes, a new measure runs, and drawing then uses
 * the resulting avoidLayout and indent.
 */
package com.rallator.ltkheromaker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.rallator.ltkheromaker.R

/**
 * 两端对齐的TextView：除段落最后一行外，每行把剩余宽度平均分到字与字之间。
 * 逐字裁剪后平移重画，花色图片、加粗等样式照常显示。
 */
class JustifyTextView : AppCompatTextView {

    /**
     * 右侧避让：与右下角玉玺（viewJadePlate）同高的行在玉玺左侧结束，文字不压在玉玺上
     */
    var enableRightAvoidMode = false
        set(value) {
            field = value
            requestLayout()
        }

    /** 上次布局时玉玺的位置：左右相对本控件左边，上下相对本控件底边 */
    private var avoidRect: Rect? = null

    /** 避让时重排的文字：从avoidFromLine行起右侧缩进avoidIndent */
    private var avoidLayout: Layout? = null
    private var avoidFromLine = Int.MAX_VALUE
    private var avoidIndent = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Cleared on every measure, so an indented layout from earlier text or sizes is never
        // drawn.
        avoidLayout = null
        avoidFromLine = Int.MAX_VALUE
        val rect = avoidRect
        val base = layout
        // StaticLayout.Builder exists only from API 23, so older devices keep the plain layout.
        if (!enableRightAvoidMode || rect == null || base == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        // The indent is the distance from the plate's left edge to the text's right edge, clamped
        // to the text width. For example, padding 10 and width 300 with the plate at left 250
        // gives 60.
        val indent = (compoundPaddingLeft + base.width - rect.left).coerceIn(0, base.width)
        var built = base
        var from = Int.MAX_VALUE
        // 缩进后行数可能增加，玉玺旁的行随之变化：直到与玉玺同高的行都已缩进
        while (true) {
            val height = measuredHeight - base.height + built.height
            val first = (0 until built.lineCount).firstOrNull {
                extendedPaddingTop + built.getLineBottom(it) > height + rect.top && extendedPaddingTop + built.getLineTop(it) < height + rect.bottom
            }
            // The loop stops when no line overlaps, or when the first overlapping line is not
            // earlier than the last one indented. Because from only ever decreases, the loop
            // always ends.
            if (first == null || first >= from) break
            from = first
            // Only the last entry of the right-indent array is set, and StaticLayout reuses the
            // last entry for later lines, so every line from index from onward is indented.
            val builder = StaticLayout.Builder.obtain(base.text, 0, base.text.length, paint, base.width)
                .setIndents(null, IntArray(from + 1).also { it[from] = indent })
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) builder.setUseLineSpacingFromFallbacks(isFallbackLineSpacing)
            built = builder.build()
        }
        if (from == Int.MAX_VALUE) return
        avoidLayout = built
        avoidFromLine = from
        avoidIndent = indent
        setMeasuredDimension(measuredWidth, measuredHeight - base.height + built.height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!enableRightAvoidMode) return
        // 整个布局完成后再量玉玺的位置，变了就按新位置重排
        post {
            val plate = rootView.findViewById<View>(R.id.viewJadePlate) ?: return@post
            val self = IntArray(2).also { getLocationInWindow(it) }
            val at = IntArray(2).also { plate.getLocationInWindow(it) }
            // Vertical offsets are measured from this view's bottom. For example, a view at window
            // y 100 with height 400 and the plate at y 450 gives 450 - 100 - 400 = -50, which is
            // 50 px above the bottom.
            val plateBottom = at[1] - self[1] - height
            val rect = Rect(at[0] - self[0], plateBottom, at[0] - self[0] + plate.width, plateBottom + plate.height)
            if (rect != avoidRect) {
                avoidRect = rect
                requestLayout()
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val layout = avoidLayout ?: layout ?: return super.onDraw(canvas)
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val content = layout.text
        val lineWidth = (width - compoundPaddingLeft - compoundPaddingRight).toFloat()
        canvas.save()
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        for (line in 0 until layout.lineCount) {
            val top = layout.getLineTop(line).toFloat()
            val bottom = layout.getLineBottom(line).toFloat()
            val start = layout.getLineStart(line)
            var end = layout.getLineEnd(line)
            while (end > start && content[end - 1].isWhitespace()) end--
            val isParagraphEnd = line == layout.lineCount - 1 || content[layout.getLineEnd(line) - 1] == '\n'
            val count = end - start
            val extra = lineWidth - (if (line >= avoidFromLine) avoidIndent else 0) - layout.getLineWidth(line)
            if (isParagraphEnd || count < 2 || extra <= 0f) {
                drawClipped(canvas, layout, -compoundPaddingLeft.toFloat(), top, width.toFloat(), bottom, 0f)
                continue
            }
            // The extra space is spread over count - 1 gaps, so character i moves right by gap *
            // i. For example, 30 px over 4 characters gives shifts of 0, 10, 20 and 30.
            val gap = extra / (count - 1)
            for (i in 0 until count) {
                val left = layout.getPrimaryHorizontal(start + i)
                val right = if (i == count - 1) layout.getLineRight(line) else layout.getPrimaryHorizontal(start + i + 1)
                drawClipped(canvas, layout, left, top, right, bottom, gap * i)
            }
        }
        canvas.restore()
    }

    /**
     * Translating before clipping moves the clip with the shift, so the slice from left to right
     * lands shift pixels further right.
     */
    private fun drawClipped(canvas: Canvas, layout: Layout, left: Float, top: Float, right: Float, bottom: Float, shift: Float) {
        canvas.save()
        canvas.translate(shift, 0f)
        canvas.clipRect(left, top, right, bottom)
        layout.draw(canvas)
        canvas.restore()
    }
}
