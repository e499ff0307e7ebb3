/*
 * Custom bar view set up through setters. onMeasure adds up the sign, bar and optional description
 * heights. onDraw places the segments side by side with gaps and labels each with its rounded
 * range; when a value is set, it also draws a sign with a pointer above the matching segment. All
 * drawing shares one Paint, so drawText resets its colour and size every time.
 */
package com.oe.weatherforecasts.ui.custom.segmentbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of equal-width coloured bands, each showing its range, with its description below, and a
 * sign holding the value above the bar at the value's place.
 */
public class SegmentedBarView extends View {
    private List<Segment> mSegments = new ArrayList<>();
    /**
     * Null means no sign is drawn.
     */
    private Float mValue;
    private int mBarHeight, mSignWidth, mSignHeight, mGapWidth;
    private int mValueSignColor, mValueTextColor, mSegmentTextColor, mDescriptionTextColor;
    private int mValueTextSize, mSegmentTextSize, mDescriptionTextSize;
    private boolean mShowDescriptionText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The view has only a Context constructor, so it is built in code rather than inflated from
     * layout XML.
     */
    public SegmentedBarView(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Only setSegments asks for a new layout; the other setters just store their value for the
     * next measure or draw.
     */
    public void setSegments(List<Segment> segments) { mSegments = segments; requestLayout(); }
    public void setValue(Float value) { mValue = value; }
    public void setBarHeight(int barHeight) { mBarHeight = barHeight; }
    public void setValueSignSize(int width, int height) { mSignWidth = width; mSignHeight = height; }
    public void setGapWidth(int gapWidth) { mGapWidth = gapWidth; }
    public void setValueSignColor(int color) { mValueSignColor = color; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public void setSegmentTextColor(int color) { mSegmentTextColor = color; }
    public void setDescriptionTextColor(int color) { mDescriptionTextColor = color; }
    public void setValueTextSize(int size) { mValueTextSize = size; }
    public void setSegmentTextSize(int size) { mSegmentTextSize = size; }
    public void setDescriptionTextSize(int size) { mDescriptionTextSize = size; }
    public void setShowDescriptionText(boolean show) { mShowDescriptionText = show; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When shown, the description text takes twice its size: sign 40, bar 20, text 12 and no
        // padding give 84 px.
        int height = getPaddingTop() + mSignHeight + mBarHeight + getPaddingBottom()
                + (mShowDescriptionText ? mDescriptionTextSize * 2 : 0);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = mSegments.size();
        if (n == 0) return;
        float left = getPaddingLeft();
        // Equal widths after the padding and the n - 1 gaps: 320 px, 10 px padding on each side,
        // gap 4 and 3 segments give (320 - 20 - 8) / 3 ≈ 97.3 px.
        float width = (getWidth() - left - getPaddingRight() - mGapWidth * (n - 1)) / n;
        float barTop = getPaddingTop() + mSignHeight, barBottom = barTop + mBarHeight;
        float signX = -1;
        for (int i = 0; i < n; i++) {
            Segment s = mSegments.get(i);
            float x = left + i * (width + mGapWidth);
            mPaint.setColor(s.color);
            canvas.drawRect(x, barTop, x + width, barBottom, mPaint);
            // Adding a third of the text size moves the baseline down so the glyphs sit roughly
            // centred on the bar.
            drawText(canvas, Math.round(s.minValue) + "-" + Math.round(s.maxValue), x + width / 2,
                    (barTop + barBottom) / 2 + mSegmentTextSize / 3f, mSegmentTextColor, mSegmentTextSize);
            if (mShowDescriptionText)
                drawText(canvas, s.descriptionText, x + width / 2, barBottom + mDescriptionTextSize * 1.3f,
                        mDescriptionTextColor, mDescriptionTextSize);
            // A segment whose [min, max) range holds the value places the sign, and a later
            // matching segment overrides an earlier one; if none matched, the last segment is
            // used. The fraction is clamped to 0..1, so 15 in 10-20 lands mid-segment, and a value
            // past the last max sits at that segment's right end.
            if (mValue != null && (mValue >= s.minValue && mValue < s.maxValue || i == n - 1 && signX < 0))
                signX = x + width * Math.max(0, Math.min(1, (mValue - s.minValue) / (s.maxValue - s.minValue)));
        }
        if (signX < 0) return;
        // The sign: a rounded box with a pointer down to the bar.
        float pointer = mSignHeight / 4f, boxBottom = barTop - pointer;
        mPaint.setColor(mValueSignColor);
        canvas.drawRoundRect(new RectF(signX - mSignWidth / 2f, getPaddingTop(), signX + mSignWidth / 2f, boxBottom),
                pointer, pointer, mPaint);
        Path path = new Path();
        path.moveTo(signX - pointer, boxBottom);
        path.lineTo(signX + pointer, boxBottom);
        path.lineTo(signX, barTop);
        path.close();
        canvas.drawPath(path, mPaint);
        // The value is rounded and centred inside the box.
        drawText(canvas, String.valueOf(Math.round(mValue)), signX, (getPaddingTop() + boxBottom) / 2 + mValueTextSize / 3f,
                mValueTextColor, mValueTextSize);
    }

    private void drawText(Canvas canvas, String text, float x, float y, int color, int size) {
        mPaint.setColor(color);
        mPaint.setTextSize(size);
        canvas.drawText(text, x, y, mPaint);
    }
}
