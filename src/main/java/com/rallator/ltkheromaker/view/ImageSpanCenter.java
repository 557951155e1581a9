/*
 * Puts a drawable inline in text with three vertical modes: baseline, bottom, or centered on the
 * glyphs. draw reads the alignment and font metrics to pick a y offset, and getCachedDrawable
 * keeps the drawable in a weak reference, so it is fetched from getDrawable only after it has been
 * cleared.
 */
package com.rallator.ltkheromaker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class ImageSpanCenter extends ImageSpan {
    /**
     * Any value other than ALIGN_BOTTOM (0) or ALIGN_BASELINE (1) falls into the centered branch
     * of draw, and 2 is such a value.
     */
    public static final int CENTRE = 2;

    public ImageSpanCenter(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public ImageSpanCenter(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    /**
     * Draws the image aligned to the baseline or the bottom of the line, or otherwise
     * centred vertically on the text.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getCachedDrawable();
        canvas.save();

        int transY;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY = bottom - drawable.getBounds().bottom - paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_BOTTOM) {
            transY = bottom - drawable.getBounds().bottom;
        } else {
            // This takes the midpoint of the glyph box, y plus ascent and y plus descent,
            // subtracts half the drawable's height and half the descent, then adds a fifth of the
            // descent. For example, with y 100, ascent -30, descent 8 and a drawable height of 20:
            // 178/2 = 89, minus 10 gives 79, minus 4 gives 75, and plus 1 gives 76.
            transY = (paint.getFontMetricsInt().descent + y + y + paint.getFontMetricsInt().ascent) / 2 -
                    drawable.getBounds().bottom / 2 - paint.getFontMetricsInt().descent / 2;
            transY += paint.getFontMetricsInt().descent / 5;
        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    private WeakReference<Drawable> mDrawableRef;

    /**
     * The drawable is reused while the weak reference still holds it; once it is cleared,
     * getDrawable is called again and the new drawable is cached.
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
