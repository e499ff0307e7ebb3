/*
 * Binds the precipitation section's chart, its six time labels and its container from the inflated
 * layout into the view's fields, and nulls them on unbind. Every lookup is required and checked
 * against the expected class, so a layout missing an id or using another widget type fails during
 * construction. The binding holds no listeners. unbind is single-use: a second call throws
 * IllegalStateException because the target reference was already cleared.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.oe.weatherforecasts.R;

/** View bindings for {@link SectionPercipitationView}. */
public class SectionPercipitationView_ViewBinding implements Unbinder {
  private SectionPercipitationView target;

  public SectionPercipitationView_ViewBinding(SectionPercipitationView target) {
    // Uses the view as its own search root, so its layout must be inflated before this runs.
    this(target, target);
  }

  public SectionPercipitationView_ViewBinding(SectionPercipitationView target, View source) {
    this.target = target;

    // The class argument makes a widget that is not a LineChart fail here rather than at the chart
    // setup that follows binding.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.preciptation_chart_view, "field 'mChart'", LineChart.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time_1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time_2, "field 'time2'", TextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time_3, "field 'time3'", TextView.class);
    target.time4 = Utils.findRequiredViewAsType(source, R.id.time_4, "field 'time4'", TextView.class);
    target.time5 = Utils.findRequiredViewAsType(source, R.id.time_5, "field 'time5'", TextView.class);
    target.time6 = Utils.findRequiredViewAsType(source, R.id.time_6, "field 'time6'", TextView.class);
    target.sectionPre = Utils.findRequiredViewAsType(source, R.id.section_pre, "field 'sectionPre'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SectionPercipitationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind reaches the guard above.
    this.target = null;

    target.mChart = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.time4 = null;
    target.time5 = null;
    target.time6 = null;
    target.sectionPre = null;
  }
}
