/*
 * ButterKnife binding for DetailFragment. The constructor finds the eight section views, the ad
 * container and the native ad view under the fragment's root and writes them into its fields. It
 * then sends clicks on the remove-ads view to onRemoveAdsClicked through a debouncing listener.
 * unbind clears every one of those fields and the listener, and may run only once. This binding
 * has only the constructor that takes an explicit root view.
 */
package com.oe.weatherforecasts.ui.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.custom.NativeAdsView;
import com.oe.weatherforecasts.ui.custom.section.SectionAirView;
import com.oe.weatherforecasts.ui.custom.section.SectionDetailView;
import com.oe.weatherforecasts.ui.custom.section.SectionForeCastView;
import com.oe.weatherforecasts.ui.custom.section.SectionHourlyView;
import com.oe.weatherforecasts.ui.custom.section.SectionMoonView;
import com.oe.weatherforecasts.ui.custom.section.SectionPercipitationView;
import com.oe.weatherforecasts.ui.custom.section.SectionPhotoView;
import com.oe.weatherforecasts.ui.custom.section.SectionRadarView;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private DetailFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View removeAdsView;

  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, when the id is missing from the layout
    // or the view has a different type.
    target.sectionPhoto = Utils.findRequiredViewAsType(source, R.id.page_photo, "field 'sectionPhoto'", SectionPhotoView.class);
    target.sectionDetail = Utils.findRequiredViewAsType(source, R.id.page_detail, "field 'sectionDetail'", SectionDetailView.class);
    target.sectionHourly = Utils.findRequiredViewAsType(source, R.id.page_hourly, "field 'sectionHourly'", SectionHourlyView.class);
    target.sectionForeCast = Utils.findRequiredViewAsType(source, R.id.page_forecast, "field 'sectionForeCast'", SectionForeCastView.class);
    target.sectionPercipitation = Utils.findRequiredViewAsType(source, R.id.page_precipitation, "field 'sectionPercipitation'", SectionPercipitationView.class);
    target.sectionAir = Utils.findRequiredViewAsType(source, R.id.page_air, "field 'sectionAir'", SectionAirView.class);
    target.sectionMoon = Utils.findRequiredViewAsType(source, R.id.page_moon, "field 'sectionMoon'", SectionMoonView.class);
    target.sectionRadar = Utils.findRequiredViewAsType(source, R.id.page_radar, "field 'sectionRadar'", SectionRadarView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.page_ads, "field 'layoutAds'", LinearLayout.class);
    target.nativeAdsView = Utils.findRequiredViewAsType(source, R.id.page_native_ads, "field 'nativeAdsView'", NativeAdsView.class);
    view = Utils.findRequiredView(source, R.id.page_remove_ads, "method 'onRemoveAdsClicked'");
    removeAdsView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onRemoveAdsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAdsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; DetailFragment.showOrHideAds checks layoutAds for
    // null because of this.
    target.sectionPhoto = null;
    target.sectionDetail = null;
    target.sectionHourly = null;
    target.sectionForeCast = null;
    target.sectionPercipitation = null;
    target.sectionAir = null;
    target.sectionMoon = null;
    target.sectionRadar = null;
    target.layoutAds = null;
    target.nativeAdsView = null;

    // Detaching the listener drops the anonymous class, which holds the fragment, from the view.
    removeAdsView.setOnClickListener(null);
    removeAdsView = null;
  }
}
