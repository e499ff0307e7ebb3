/*
 * ButterKnife binding for UnitsActivity. The constructor looks up each bound view under the source
 * view, casts it, and stores it in the activity's fields. It also attaches debounced click
 * listeners for the back and OK views, which route to onViewClicked. unbind nulls those fields,
 * removes both listeners, and may run only once per binding.
 */
package com.oe.weatherforecasts.ui.units;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class UnitsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private UnitsActivity target;

  /**
   * Kept only so unbind can remove the click listener attached below.
   */
  private View view7f0a003f;

  private View view7f0a00a3;

  public UnitsActivity_ViewBinding(UnitsActivity target) {
    // Uses the window's decor view as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UnitsActivity_ViewBinding(final UnitsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.tempC = Utils.findRequiredViewAsType(source, R.id.temp_c, "field 'tempC'", RadioButton.class);
    target.tempF = Utils.findRequiredViewAsType(source, R.id.temp_f, "field 'tempF'", RadioButton.class);
    target.segmentedTemp = Utils.findRequiredViewAsType(source, R.id.segmented_temp, "field 'segmentedTemp'", SegmentedGroup.class);
    target.format12 = Utils.findRequiredViewAsType(source, R.id.format_12, "field 'format12'", RadioButton.class);
    target.format24 = Utils.findRequiredViewAsType(source, R.id.format_24, "field 'format24'", RadioButton.class);
    target.timeFormat = Utils.findRequiredViewAsType(source, R.id.time_format, "field 'timeFormat'", SegmentedGroup.class);
    target.formatKm = Utils.findRequiredViewAsType(source, R.id.format_km, "field 'formatKm'", RadioButton.class);
    target.formatMi = Utils.findRequiredViewAsType(source, R.id.format_mi, "field 'formatMi'", RadioButton.class);
    target.distanceFormat = Utils.findRequiredViewAsType(source, R.id.distance_format, "field 'distanceFormat'", SegmentedGroup.class);
    target.formatKmh = Utils.findRequiredViewAsType(source, R.id.format_kmh, "field 'formatKmh'", RadioButton.class);
    target.formatFts = Utils.findRequiredViewAsType(source, R.id.format_fts, "field 'formatFts'", RadioButton.class);
    target.speedformat1 = Utils.findRequiredViewAsType(source, R.id.speedformat_1, "field 'speedformat1'", SegmentedGroup.class);
    target.formatKph = Utils.findRequiredViewAsType(source, R.id.format_kph, "field 'formatKph'", RadioButton.class);
    target.formatMph = Utils.findRequiredViewAsType(source, R.id.format_mph, "field 'formatMph'", RadioButton.class);
    target.formatMs = Utils.findRequiredViewAsType(source, R.id.format_ms, "field 'formatMs'", RadioButton.class);
    target.formatKnots = Utils.findRequiredViewAsType(source, R.id.format_knots, "field 'formatKnots'", RadioButton.class);
    target.speedformat2 = Utils.findRequiredViewAsType(source, R.id.speedformat_2, "field 'speedformat2'", SegmentedGroup.class);
    target.formatMbar = Utils.findRequiredViewAsType(source, R.id.format_mbar, "field 'formatMbar'", RadioButton.class);
    target.formatInhg = Utils.findRequiredViewAsType(source, R.id.format_inhg, "field 'formatInhg'", RadioButton.class);
    target.formatPsi = Utils.findRequiredViewAsType(source, R.id.format_psi, "field 'formatPsi'", RadioButton.class);
    target.formatBar = Utils.findRequiredViewAsType(source, R.id.format_bar, "field 'formatBar'", RadioButton.class);
    target.formatMmhg = Utils.findRequiredViewAsType(source, R.id.format_mmhg, "field 'formatMmhg'", RadioButton.class);
    target.pressureFormat = Utils.findRequiredViewAsType(source, R.id.pressure_format, "field 'pressureFormat'", SegmentedGroup.class);
    target.tempMm = Utils.findRequiredViewAsType(source, R.id.temp_mm, "field 'tempMm'", RadioButton.class);
    target.tempIn = Utils.findRequiredViewAsType(source, R.id.temp_in, "field 'tempIn'", RadioButton.class);
    target.segmentedPrecip = Utils.findRequiredViewAsType(source, R.id.segmented_precip, "field 'segmentedPrecip'", SegmentedGroup.class);
    // action_back serves as both a field and a click target, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onViewClicked'");
    target.actionBack = Utils.castView(view, R.id.action_back, "field 'actionBack'", ImageView.class);
    view7f0a003f = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", LinearLayout.class);
    // cmd_ok has no field, only the click method, so it is never cast.
    view = Utils.findRequiredView(source, R.id.cmd_ok, "method 'onViewClicked'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnitsActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.tempC = null;
    target.tempF = null;
    target.segmentedTemp = null;
    target.format12 = null;
    target.format24 = null;
    target.timeFormat = null;
    target.formatKm = null;
    target.formatMi = null;
    target.distanceFormat = null;
    target.formatKmh = null;
    target.formatFts = null;
    target.speedformat1 = null;
    target.formatKph = null;
    target.formatMph = null;
    target.formatMs = null;
    target.formatKnots = null;
    target.speedformat2 = null;
    target.formatMbar = null;
    target.formatInhg = null;
    target.formatPsi = null;
    target.formatBar = null;
    target.formatMmhg = null;
    target.pressureFormat = null;
    target.tempMm = null;
    target.tempIn = null;
    target.segmentedPrecip = null;
    target.actionBack = null;
    target.bannerAdView = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view7f0a003f.setOnClickListener(null);
    view7f0a003f = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
