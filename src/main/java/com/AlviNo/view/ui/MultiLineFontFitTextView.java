/*
 * Sets the text to the largest size that fits the view, found by a binary search on a private copy
 * of the paint. Each measure, text change or width change calls refitText. refitText tries every
 * line count from 1 to maxLineNum through getFontSize and applies the largest fitting size, in
 * pixels. getFontSize treats N lines as one run N times the width, with the height split N ways
 * less a 4dp gap per extra line. Sizes stay between 2 and the maximum from the maxTextSize
 * attribute, or 254 px when none is given.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.AlviNo.util.DensityUtil;
import com.syvalor.xj.R;

public class MultiLineFontFitTextView extends DailyTextView {
    private static final float MAX_FONT_SIZE_DEFAULT_VALUE = 254f;

    // Attributes
    private Paint mTestPaint;
    private float maxFontSize;
    
    /**
     * Defaults to one, so until setMaxLineNum is called only the single-line fit is tried.
     */
    int maxLineNum = 1;

    public MultiLineFontFitTextView(final Context context) {
        super(context);
        initialise(context, null);
    }

    public MultiLineFontFitTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initialise(context, attributeSet);
    }

    public MultiLineFontFitTextView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet);
        initialise(context, attributeSet);
    }

    private void initialise(final Context context, final AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray attributes = context
                    .obtainStyledAttributes(attributeSet, R.styleable.FontFitTextView);
            // getDimension returns pixels, which matches the pixel unit used when the size is
            // applied.
            maxFontSize = attributes.getDimension(R.styleable.FontFitTextView_maxTextSize, MAX_FONT_SIZE_DEFAULT_VALUE);
            attributes.recycle();
        } else {
            maxFontSize = MAX_FONT_SIZE_DEFAULT_VALUE;
        }

        mTestPaint = new Paint();
        // A separate paint lets the search try sizes without changing the view's own paint.
        mTestPaint.set(getPaint());
    }

    @SuppressWarnings("deprecation")
    private void refitText(final String text, final int textWidth, final int textHeight,
            int lineNum) {
        // A zero width, as before the first layout, leaves the text size unchanged.
        if (textWidth > 0) {
            float realFontSize = 0;
            // The largest size over all line counts wins, whichever count produced it.
            for (int i = 1 ; i <=  maxLineNum; i++) {
                float fontsize = getFontSize(text, textWidth, textHeight, i);
                if (fontsize > realFontSize) {
                    realFontSize = fontsize;
                }
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, realFontSize);
        }
    }
    
    public float getFontSize(final String text, final int textWidth, final int textHeight,
            int lineNum) {
        // The width also loses the maximum size plus one, 255 px with the default, once per line.
        int spare =  (int) maxFontSize+1;
        // Example: height 300, lineNum 2 and a 4dp gap of 12 px at 3x density give 300/2 - 12 =
        // 138 px per line.
        int lineHeight = (int) ((float) textHeight/lineNum)-(lineNum-1)*DensityUtil.dip2px(getContext(), 4);
        int pad_left = this.getPaddingLeft();
        int pad_right = this.getPaddingRight();
        int pad_top = this.getPaddingTop();
        int pad_bottom = this.getPaddingBottom();

        // With width 500, no padding, the default maximum and lineNum 2, this gives 1000 - 510 =
        // 490 px for the whole run.
        final int targetWidth = lineNum*textWidth - lineNum*spare - lineNum*pad_left - lineNum*pad_right;
        final int targetHeight = lineHeight - lineNum*pad_top - lineNum*pad_bottom;

        float hi = maxFontSize;
        float lo = 2;
        final float threshold = 1.0f;

        // Resyncing here picks up any typeface or style set since construction.
        mTestPaint.set(getPaint());

        Rect textRect = new Rect();
        // Each pass halves the range until it is at most 1 px wide; from 2 to 254 that takes eight
        // passes.
        while ((hi - lo) > threshold) {
            float size = (hi + lo) / 2;
            mTestPaint.setTextSize(size);
            mTestPaint.getTextBounds(text, 0, text.length(), textRect);
            // getTextBounds gives the tight box around the glyphs laid out on one line; reaching
            // either limit counts as too big.
            if (textRect.width() >= (targetWidth) || textRect.height() >= targetHeight) {
                hi = size; // too big
            } else {
                lo = size; // too small
            }
        }

        // lo is the largest tested size that fit, or 2 if none did, so the result is never below
        // 2.
        return lo;
    }
    

    public void setMaxLineNum(int maxLine){
        maxLineNum = maxLine;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);

        final int height = getMeasuredHeight();
        refitText(this.getText().toString(), width, height, 0);
        // The width comes from the spec size rather than the measured width, and the height from
        // the measure just done.
        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before,
            final int after) {
        refitText(text.toString(), this.getWidth(), this.getHeight(), 0);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Changes to height alone do not trigger a refit.
        if (w != oldw) {
            refitText(this.getText().toString(), w, h, 0);
        }
    }
}
