/*
 * Custom view that draws two temperature series. onDraw finds one min and max over both arrays and
 * maps them onto the height left after the label margins. drawLine then plots each series as dots
 * joined by segments, with a degree label at each point: day labels above, night labels below.
 */
package com.oe.weatherforecasts.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two temperature lines over the day columns: day (max) values above, night (min) values below,
 * each point labelled with its value.
 */
public class LineChartViewDouble extends View {
    private int[] mTempDay = new int[0];
    private int[] mTempNight = new int[0];
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Only stores the array; it appears on the view's next draw.
     */
    public void setTempDay(int[] tempDay) {
        mTempDay = tempDay;
    }

    public void setTempNight(int[] tempNight) {
        mTempNight = tempNight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int t : mTempDay) { min = Math.min(min, t); max = Math.max(max, t); }
        for (int t : mTempNight) { min = Math.min(min, t); max = Math.max(max, t); }
        // Both arrays are empty, so there is nothing to draw.
        if (min > max) return;
        float textSize = mTextPaint.getTextSize();
        // Two text heights are kept free above and below for the labels.
        float top = getPaddingTop() + textSize * 2, bottom = getHeight() - getPaddingBottom() - textSize * 2;
        // Both lines share this scale; equal min and max give 0, which puts every point on the top
        // line. For 20..30 over 200 px each degree is 20 px, so 25 sits 100 px below top.
        float scale = max == min ? 0 : (bottom - top) / (max - min);
        drawLine(canvas, mTempDay, Color.parseColor("#FFB74D"), max, top, scale, -textSize);
        drawLine(canvas, mTempNight, Color.parseColor("#4FC3F7"), max, top, scale, textSize * 1.5f);
    }

    /**
     * Points sit at the centres of equal columns; labels are drawn labelOffset above (negative) or
     * below the point.
     */
    private void drawLine(Canvas canvas, int[] temps, int color, int max, float top, float scale, float labelOffset) {
        // Max with 1 avoids dividing by zero for an empty array. With 700 px and 7 values each
        // column is 100 px, and the points fall at 50, 150 and so on after the left padding.
        float column = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(temps.length, 1);
        float lastX = 0, lastY = 0;
        mLinePaint.setColor(color);
        for (int i = 0; i < temps.length; i++) {
            float x = getPaddingLeft() + column * (i + 0.5f);
            float y = top + (max - temps[i]) * scale;
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, mLinePaint);
            canvas.drawCircle(x, y, mLinePaint.getStrokeWidth() * 2, mLinePaint);
            canvas.drawText(temps[i] + "\u00B0", x, y + labelOffset, mTextPaint);
            lastX = x;
            lastY = y;
        }
    }
}
