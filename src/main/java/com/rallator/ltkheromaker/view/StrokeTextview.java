/*
 * Draws text with an outline: a second TextView, whose paint strokes the glyphs instead of filling
 * them, is painted onto the same canvas just before the normal text. syncOutline copies the text,
 * size, typeface, gravity, letter spacing, padding and stroke width onto it. onMeasure and
 * onLayout then give it the same specs and bounds, so both views break lines and place glyphs
 * alike.
 */
package com.rallator.ltkheromaker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边TextView：drawStroke为true时，先用outlineTextView画出同样文字的描边，再在上面画文字
 */
public class StrokeTextview extends AppCompatTextView {
    // 手工实现的描边View，字号、字体、位置与本View保持一致
    protected final TextView outlineTextView;
    private boolean drawStroke = false;
    // 描边宽度，未设置(0)时取字号的1/8
    private float strokeWidth = 0;

    public StrokeTextview(Context context) {
        super(context);
        outlineTextView = createOutline(context);
    }

    public StrokeTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineTextView = createOutline(context);
    }

    public StrokeTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlineTextView = createOutline(context);
    }

    private static TextView createOutline(Context context) {
        TextView outline = new TextView(context);
        // Only the outline's paint is set to STROKE, so each glyph it draws is a ring of the
        // stroke width centred on the glyph's edge.
        outline.getPaint().setStyle(Paint.Style.STROKE);
        outline.setTextColor(Color.BLACK);
        // 描边View不在View树里，setText时TextView会读它的LayoutParams
        outline.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return outline;
    }

    public boolean getDrawStroke() {
        return drawStroke;
    }

    public void setDrawStroke(boolean drawStroke) {
        this.drawStroke = drawStroke;
        invalidate();
    }

    /**
     * The width reaches the outline's paint only inside syncOutline, which runs on measure or when
     * onDraw sees a new text or typeface.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setStrokeColor(int color) {
        outlineTextView.setTextColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        syncOutline();
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawStroke) {
            // 文字或字体在上次测量后改了时，同步后重新排版描边
            if (!outlineTextView.getText().toString().equals(getText().toString())
                    || outlineTextView.getTypeface() != getTypeface()) {
                syncOutline();
                // The view's own size is passed as exact specs because no new onMeasure runs here;
                // a 300×80 view lays the outline out at 300×80.
                outlineTextView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                outlineTextView.layout(getLeft(), getTop(), getRight(), getBottom());
            }
            // Drawn before super.onDraw, so the fill text covers the inner half of each stroke and
            // only the outer half shows.
            outlineTextView.draw(canvas);
        }
        super.onDraw(canvas);
    }

    private void syncOutline() {
        // With no width set, a 48px text size gives a 6px stroke; a negative width also falls back
        // to the size/8 rule, since only values above 0 are used.
        outlineTextView.getPaint().setStrokeWidth(strokeWidth > 0 ? strokeWidth : getTextSize() / 8);
        outlineTextView.setText(getText());
        outlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        outlineTextView.setTypeface(getTypeface());
        outlineTextView.setGravity(getGravity());
        outlineTextView.setLetterSpacing(getLetterSpacing());
        outlineTextView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }
}
