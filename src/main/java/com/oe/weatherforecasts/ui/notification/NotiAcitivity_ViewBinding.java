/*
 * ButterKnife binding for NotiAcitivity. The constructor finds each annotated view in the source
 * tree, stores it in the activity's fields and routes clicks to the activity's onViewClicked
 * methods. The three clickable views are also kept here so that unbind can remove their listeners.
 * unbind reverses all of this and may run only once per binding.
 */
package com.oe.weatherforecasts.ui.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class NotiAcitivity_ViewBinding implements Unbinder {
  private NotiAcitivity target;

  private View viewLayoutStatusBar;

  private View viewLayoutTimePre;

  private View viewActionBack;

  public NotiAcitivity_ViewBinding(NotiAcitivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NotiAcitivity_ViewBinding(final NotiAcitivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type, so a layout
    // change fails here instead of later as a null field.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.dailyStatusOnoff = Utils.findRequiredViewAsType(source, R.id.daily_status_onoff, "field 'dailyStatusOnoff'", TextView.class);
    target.swTimeHint = Utils.findRequiredViewAsType(source, R.id.sw_time_hint, "field 'swTimeHint'", TextView.class);
    target.swTempHint = Utils.findRequiredViewAsType(source, R.id.sw_temp_hint, "field 'swTempHint'", TextView.class);
    // The description names both the field and the method so that the error message is clear if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.layout_status_bar, "field 'layoutStatusBar' and method 'onViewClicked'");
    target.layoutStatusBar = Utils.castView(view, R.id.layout_status_bar, "field 'layoutStatusBar'", LinearLayout.class);
    viewLayoutStatusBar = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then passes the clicked view to
    // onViewClicked(View), which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swDaily = Utils.findRequiredViewAsType(source, R.id.sw_daily, "field 'swDaily'", Switch.class);
    target.swOnGo = Utils.findRequiredViewAsType(source, R.id.sw_on_go, "field 'swOnGo'", Switch.class);
    view = Utils.findRequiredView(source, R.id.layout_time_pre, "field 'layoutTimePre' and method 'onViewClicked'");
    target.layoutTimePre = Utils.castView(view, R.id.layout_time_pre, "field 'layoutTimePre'", LinearLayout.class);
    viewLayoutTimePre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", LinearLayout.class);
    // The back action has no field; it is looked up only to attach the no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    viewActionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotiAcitivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.dailyStatusOnoff = null;
    target.swTimeHint = null;
    target.swTempHint = null;
    target.layoutStatusBar = null;
    target.swDaily = null;
    target.swOnGo = null;
    target.layoutTimePre = null;
    target.bannerAdView = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    viewLayoutStatusBar.setOnClickListener(null);
    viewLayoutStatusBar = null;
    viewLayoutTimePre.setOnClickListener(null);
    viewLayoutTimePre = null;
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
