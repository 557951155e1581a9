/*
 * A FrameLayout that clips everything its children draw to a rounded rectangle the size of its
 * measured bounds, with a corner radius of 8 dp converted through Util.dip2px. Only dispatchDraw
 * clips, so the background and onDraw content, which View.draw paints before dispatchDraw, are not
 * rounded. The remaining overrides only call super.
 */
package com.rallator.ltkheromaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.rallator.ltkheromaker.Util;

public class RoundCornerFrameLayout extends FrameLayout {
    public RoundCornerFrameLayout(Context context) {
        super(context);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current measured size, so it follows the view
        // when it is resized.
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rectF, Util.dip2px(getContext(), 8), Util.dip2px(getContext(), 8), Path.Direction.CW);
        // On Oreo and later, the single-argument clipPath intersects with the current clip. Older
        // versions use REPLACE, which discards the existing clip and keeps only the rounded path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        // The clip must be set before super.dispatchDraw, because that is where the children are
        // drawn.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
