/*
 * Draws a drawable inline in text, centered vertically on the line. getSize reserves line height
 * equal to the drawable's height, and draw centers the image between the line's top and bottom.
 */
package com.rallator.ltkheromaker.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

@Deprecated
public class CenterVerticalImageSpan extends ImageSpan {
    public CenterVerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Worked example: a font height of 40 and a drawable height of 60 give centerY 10, top
            // 20 and bottom 40. The ascent is then -40 and the descent 20, so the line spans 60,
            // the drawable's height, give or take one pixel from integer division.
            int centerY = fontHeight / 4;
            int top = drHeight / 2 - centerY;
            int bottom = drHeight / 2 + centerY;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is the right edge of the bounds, so it equals the drawable width only if its
        // left bound is 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // This centers the drawable between top and bottom, then lifts it by the paint's descent.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top - paint.getFontMetricsInt().descent;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
