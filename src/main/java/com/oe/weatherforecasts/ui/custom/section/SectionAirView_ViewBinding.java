/*
 * Connects SectionAirView's annotated fields to views found under a source view, and routes clicks
 * on the powered-by label to clickPowered. unbind undoes both, and only once.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class SectionAirView_ViewBinding implements Unbinder {
  private SectionAirView target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131362291;

  /**
   * Uses the view itself as the root for the lookups.
   */
  public SectionAirView_ViewBinding(SectionAirView target) {
    this(target, target);
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view has a different
   * type, so the layout must contain all eight views.
   */
  public SectionAirView_ViewBinding(final SectionAirView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.airChartLayout = Utils.findRequiredViewAsType(source, R.id.air_chart_layout, "field 'airChartLayout'", LinearLayout.class);
    target.currentIndex = Utils.findRequiredViewAsType(source, R.id.current_index, "field 'currentIndex'", TextView.class);
    target.aqiStatus = Utils.findRequiredViewAsType(source, R.id.aqi_status, "field 'aqiStatus'", TextView.class);
    target.aqiDescription = Utils.findRequiredViewAsType(source, R.id.aqi_description, "field 'aqiDescription'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
    target.sectionAir = Utils.findRequiredViewAsType(source, R.id.section_air, "field 'sectionAir'", LinearLayout.class);
    // Looked up once and then cast, because the same view fills the poweredBy field and receives
    // the click handler.
    view = Utils.findRequiredView(source, R.id.powerd_by, "field 'poweredBy' and method 'clickPowered'");
    target.poweredBy = Utils.castView(view, R.id.powerd_by, "field 'poweredBy'", TextView.class);
    view2131362291 = view;
    // The debouncing listener ignores a click that arrives right after another one, so quick
    // repeated taps call clickPowered only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPowered();
      }
    });
  }

  /**
   * A second call throws IllegalStateException. Clearing the fields drops the target's references
   * to the views.
   */
  @Override
  public void unbind() {
    SectionAirView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.airChartLayout = null;
    target.currentIndex = null;
    target.aqiStatus = null;
    target.aqiDescription = null;
    target.detail = null;
    target.sectionAir = null;
    target.poweredBy = null;

    view2131362291.setOnClickListener(null);
    view2131362291 = null;
  }
}
