/*
 * Connects the views of one hourly row to the fields of a HourlyDetailAdapter.VHourlyHorder, and
 * later disconnects them. The constructor looks up ten views by id in the inflated row and stores
 * each one in the matching holder field. unbind clears those same fields, and it may run only once
 * for each binding.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

import pl.droidsonroids.gif.GifImageView;

public class HourlyDetailAdapter$VHourlyHorder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, and that is how a second unbind
   * is detected.
   */
  private HourlyDetailAdapter.VHourlyHorder target;

  @UiThread
  public HourlyDetailAdapter$VHourlyHorder_ViewBinding(
      HourlyDetailAdapter.VHourlyHorder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of a different class. The
    // quoted text names the field in that error.
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.hourValue = Utils.findRequiredViewAsType(source, R.id.hour_value, "field 'hourValue'", TextView.class);
    target.preciptationPecent = Utils.findRequiredViewAsType(source, R.id.preciptation_pecent, "field 'preciptationPecent'", TextView.class);
    target.currentValue = Utils.findRequiredViewAsType(source, R.id.current_value, "field 'currentValue'", TextView.class);
    target.realValue = Utils.findRequiredViewAsType(source, R.id.real_value, "field 'realValue'", TextView.class);
    target.weatherSummary = Utils.findRequiredViewAsType(source, R.id.weather_summary, "field 'weatherSummary'", TextView.class);
    target.windValue = Utils.findRequiredViewAsType(source, R.id.wind_value, "field 'windValue'", TextView.class);
    target.windUnit = Utils.findRequiredViewAsType(source, R.id.wind_unit, "field 'windUnit'", TextView.class);
    target.windDirection = Utils.findRequiredViewAsType(source, R.id.wind_direction, "field 'windDirection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyDetailAdapter.VHourlyHorder target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder object stays alive.
    target.sectionTitle = null;
    target.iconWeather = null;
    target.hourValue = null;
    target.preciptationPecent = null;
    target.currentValue = null;
    target.realValue = null;
    target.weatherSummary = null;
    target.windValue = null;
    target.windUnit = null;
    target.windDirection = null;
  }
}
