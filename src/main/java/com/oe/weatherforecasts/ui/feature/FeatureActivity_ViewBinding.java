/*
 * Looks up the activity's views inside a source view, stores them in the activity's fields, and
 * wires the back action to onViewClicked; unbind reverses all of this. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set.
 */
package com.oe.weatherforecasts.ui.feature;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class FeatureActivity_ViewBinding implements Unbinder {
  private FeatureActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back action view.
   */
  private View view2131361855;

  public FeatureActivity_ViewBinding(FeatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeatureActivity_ViewBinding(final FeatureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.swPhoto = Utils.findRequiredViewAsType(source, R.id.sw_photo, "field 'swPhoto'", Switch.class);
    target.swDetail = Utils.findRequiredViewAsType(source, R.id.sw_detail, "field 'swDetail'", Switch.class);
    target.swNext24 = Utils.findRequiredViewAsType(source, R.id.sw_next24, "field 'swNext24'", Switch.class);
    target.swDaily = Utils.findRequiredViewAsType(source, R.id.sw_daily, "field 'swDaily'", Switch.class);
    target.swPrecip = Utils.findRequiredViewAsType(source, R.id.sw_precip, "field 'swPrecip'", Switch.class);
    target.swAir = Utils.findRequiredViewAsType(source, R.id.sw_air, "field 'swAir'", Switch.class);
    target.swPole = Utils.findRequiredViewAsType(source, R.id.sw_pole, "field 'swPole'", Switch.class);
    target.swSun = Utils.findRequiredViewAsType(source, R.id.sw_sun, "field 'swSun'", Switch.class);
    target.swMoon = Utils.findRequiredViewAsType(source, R.id.sw_moon, "field 'swMoon'", Switch.class);
    target.swRadar = Utils.findRequiredViewAsType(source, R.id.sw_radar, "field 'swRadar'", Switch.class);
    target.swWind = Utils.findRequiredViewAsType(source, R.id.sw_wind, "field 'swWind'", Switch.class);
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    view2131361855 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureActivity target = this.target;
    // A second unbind throws because target was already nulled; clearing the fields lets the
    // activity's views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.swPhoto = null;
    target.swDetail = null;
    target.swNext24 = null;
    target.swDaily = null;
    target.swPrecip = null;
    target.swAir = null;
    target.swPole = null;
    target.swSun = null;
    target.swMoon = null;
    target.swRadar = null;
    target.swWind = null;
    target.bannerAdView = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds
    // through target.
    view2131361855.setOnClickListener(null);
    view2131361855 = null;
  }
}
