package com.rallator.ltkheromaker.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两端对齐的TextView：除段落最后一行外，每行把剩余宽度平均分到字与字之间。
 * 逐字裁剪后平移重画，花色图片、加粗等样式照常显示。
 */
class JustifyTextView : AppCompatTextView {

    /**
     * 右侧避让：行尾是全角标点时，让标点右半边的空白伸出右边界，使文字的实际笔画贴齐右边
     */
    var enableRightAvoidMode = false
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        val layout = layout ?: return super.onDraw(canvas)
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
            var extra = lineWidth - layout.getLineWidth(line)
            if (enableRightAvoidMode && count > 0 && content[end - 1] in "，。、；：！？）」』") {
                extra += paint.measureText(content, end - 1, end) / 2
            }
            if (isParagraphEnd || count < 2 || extra <= 0f) {
                drawClipped(canvas, layout, -compoundPaddingLeft.toFloat(), top, width.toFloat(), bottom, 0f)
                continue
            }
            val gap = extra / (count - 1)
            for (i in 0 until count) {
                val left = layout.getPrimaryHorizontal(start + i)
                val right = if (i == count - 1) layout.getLineRight(line) else layout.getPrimaryHorizontal(start + i + 1)
                drawClipped(canvas, layout, left, top, right, bottom, gap * i)
            }
        }
        canvas.restore()
    }

    private fun drawClipped(canvas: Canvas, layout: Layout, left: Float, top: Float, right: Float, bottom: Float, shift: Float) {
        canvas.save()
        canvas.translate(shift, 0f)
        canvas.clipRect(left, top, right, bottom)
        layout.draw(canvas)
        canvas.restore()
    }
}
