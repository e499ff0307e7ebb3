// Stand-in for the PageIndicatorView library (not served here): draws one dot per page of the ViewPager named by
// the layout attribute app:piv_viewPager, the selected page's dot opaque; it follows that pager's pages and page
// changes, and setSelection(position).
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oe.weatherforecasts.R;

public class PageIndicatorView extends View {
    private final int viewPagerId;
    private final float radius, spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int count, selection;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        // Only app:piv_viewPager is read; the library's other attributes, such as piv_radius,
        // piv_padding and the selected and unselected colours, are ignored, and the fixed sizes
        // below and fixed colours in onDraw are used.
        viewPagerId = a.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, NO_ID);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 12 * density;
    }

    public void setSelection(int position) {
        selection = position;
        // The dot changes at once with no transition, unlike the library, which animates the
        // change.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = viewPagerId == NO_ID ? null : getRootView().findViewById(viewPagerId);
        if (viewPager != null || !(view instanceof ViewPager)) return;
        viewPager = (ViewPager) view;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(observer);
            if (newAdapter != null) newAdapter.registerDataSetObserver(observer);
            updateCount();
        });
        if (viewPager.getAdapter() != null) viewPager.getAdapter().registerDataSetObserver(observer);
        selection = viewPager.getCurrentItem();
        updateCount();
    }

    private void updateCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (spacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - count * spacing) / 2, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(left + (i + 0.5f) * spacing, y, i == selection ? radius * 1.4f : radius, paint);
        }
    }
}
