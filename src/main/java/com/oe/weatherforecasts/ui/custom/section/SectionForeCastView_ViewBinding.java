/*
 * Connects a SectionForeCastView to the views inside its inflated layout. The constructor looks up
 * each id under the source view, casts the result to the declared type and stores it directly in
 * the target's fields, then wires the detail button to the target's click handler. unbind reverses
 * this by nulling every field and removing the click listener. One instance serves one target and
 * can be unbound only once.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.custom.LineChartViewDouble;

import pl.droidsonroids.gif.GifImageView;

public class SectionForeCastView_ViewBinding implements Unbinder {
    private SectionForeCastView target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View cmdDetailView;

    /**
     * Uses the target itself as the root to search, which is the form used when a view binds its
     * own children.
     */
    public SectionForeCastView_ViewBinding(SectionForeCastView target) {
        this(target, target);
    }

    /**
     * findRequiredViewAsType throws if an id is absent under source or if the view found is not of
     * the given class. The quoted text names the field in that error. Each lookup is independent,
     * so their order does not matter.
     */
    public SectionForeCastView_ViewBinding(final SectionForeCastView target, View source) {
        this.target = target;

        View view;
        target.day1Name = Utils.findRequiredViewAsType(source, R.id.day_1_name, "field 'day1Name'", TextView.class);
        target.day2Name = Utils.findRequiredViewAsType(source, R.id.day_2_name, "field 'day2Name'", TextView.class);
        target.day3Name = Utils.findRequiredViewAsType(source, R.id.day_3_name, "field 'day3Name'", TextView.class);
        target.day4Name = Utils.findRequiredViewAsType(source, R.id.day_4_name, "field 'day4Name'", TextView.class);
        target.day5Name = Utils.findRequiredViewAsType(source, R.id.day_5_name, "field 'day5Name'", TextView.class);
        target.day6Name = Utils.findRequiredViewAsType(source, R.id.day_6_name, "field 'day6Name'", TextView.class);
        target.date1Name = Utils.findRequiredViewAsType(source, R.id.date_1_name, "field 'date1Name'", TextView.class);
        target.date2Name = Utils.findRequiredViewAsType(source, R.id.date_2_name, "field 'date2Name'", TextView.class);
        target.date3Name = Utils.findRequiredViewAsType(source, R.id.date_3_name, "field 'date3Name'", TextView.class);
        target.date4Name = Utils.findRequiredViewAsType(source, R.id.date_4_name, "field 'date4Name'", TextView.class);
        target.date5Name = Utils.findRequiredViewAsType(source, R.id.date_5_name, "field 'date5Name'", TextView.class);
        target.date6Name = Utils.findRequiredViewAsType(source, R.id.date_6_name, "field 'date6Name'", TextView.class);
        target.day1MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_1_max_ic_wea, "field 'day1MaxIcWea'", GifImageView.class);
        target.day2MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_2_max_ic_wea, "field 'day2MaxIcWea'", GifImageView.class);
        target.day3MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_3_max_ic_wea, "field 'day3MaxIcWea'", GifImageView.class);
        target.day4MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_4_max_ic_wea, "field 'day4MaxIcWea'", GifImageView.class);
        target.day5MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_5_max_ic_wea, "field 'day5MaxIcWea'", GifImageView.class);
        target.day6MaxIcWea = Utils.findRequiredViewAsType(source, R.id.day_6_max_ic_wea, "field 'day6MaxIcWea'", GifImageView.class);
        target.doublineChar = Utils.findRequiredViewAsType(source, R.id.doubline_char, "field 'doublineChar'", LineChartViewDouble.class);
        target.night1MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_1_max_ic_wea, "field 'night1MaxIcWea'", GifImageView.class);
        target.night2MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_2_max_ic_wea, "field 'night2MaxIcWea'", GifImageView.class);
        target.night3MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_3_max_ic_wea, "field 'night3MaxIcWea'", GifImageView.class);
        target.night4MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_4_max_ic_wea, "field 'night4MaxIcWea'", GifImageView.class);
        target.night5MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_5_max_ic_wea, "field 'night5MaxIcWea'", GifImageView.class);
        target.night6MaxIcWea = Utils.findRequiredViewAsType(source, R.id.night_6_max_ic_wea, "field 'night6MaxIcWea'", GifImageView.class);
        target.section7Days = Utils.findRequiredViewAsType(source, R.id.section_7_days, "field 'section7Days'", LinearLayout.class);
        // The detail button has no field of its own; it is looked up only to attach the click
        // handler, and it is reported as a method binding in any error.
        view = Utils.findRequiredView(source, R.id.cmd_detail, "method 'onViewClicked'");
        cmdDetailView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so
        // a quick double tap calls onViewClicked once rather than starting two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * target is copied into a local and the field is cleared first, so a second call sees null and
     * throws instead of touching the view again. Nulling the fields releases the target's
     * references to its child views.
     */
    @Override
    public void unbind() {
        SectionForeCastView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.day1Name = null;
        target.day2Name = null;
        target.day3Name = null;
        target.day4Name = null;
        target.day5Name = null;
        target.day6Name = null;
        target.date1Name = null;
        target.date2Name = null;
        target.date3Name = null;
        target.date4Name = null;
        target.date5Name = null;
        target.date6Name = null;
        target.day1MaxIcWea = null;
        target.day2MaxIcWea = null;
        target.day3MaxIcWea = null;
        target.day4MaxIcWea = null;
        target.day5MaxIcWea = null;
        target.day6MaxIcWea = null;
        target.doublineChar = null;
        target.night1MaxIcWea = null;
        target.night2MaxIcWea = null;
        target.night3MaxIcWea = null;
        target.night4MaxIcWea = null;
        target.night5MaxIcWea = null;
        target.night6MaxIcWea = null;
        target.section7Days = null;

        // Removing the listener also drops the anonymous listener's reference to the target, which
        // it captured in the constructor.
        cmdDetailView.setOnClickListener(null);
        cmdDetailView = null;
    }
}
