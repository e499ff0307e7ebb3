/*
 * Binds HourlyActivity's title, list and banner container, plus a click handler on the back
 * button, by looking up ids under a root view, and clears them all in unbind. The one-argument
 * constructor uses the window's decor view as that root. Each required lookup throws if the id is
 * missing or the view has a different type.
 */
package com.oe.weatherforecasts.ui.hourly;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class HourlyActivity_ViewBinding implements Unbinder {
  private HourlyActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view2131361855;

  public HourlyActivity_ViewBinding(HourlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HourlyActivity_ViewBinding(final HourlyActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.recycleviewHourly = Utils.findRequiredViewAsType(source, R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    view2131361855 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so finish is not triggered twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HourlyActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.recycleviewHourly = null;
    target.bannerAdView = null;

    // Removing the listener stops the back button from holding a reference to the activity after
    // unbinding.
    view2131361855.setOnClickListener(null);
    view2131361855 = null;
  }
}
