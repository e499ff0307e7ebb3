/*
 * ButterKnife binding for DailyActivity. The constructor finds the title, list and banner views
 * under the given root and writes them into the activity's fields. It also sends back-button
 * clicks to onViewClicked through a debouncing listener. unbind undoes this exactly once; the back
 * view is kept in a field so its listener can be removed then.
 */
package com.oe.weatherforecasts.ui.daily;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  private View viewActionBack;

  public DailyActivity_ViewBinding(DailyActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DailyActivity_ViewBinding(final DailyActivity target, View source) {
    this.target = target;

    View view;
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.recycleviewDaily = Utils.findRequiredViewAsType(source, R.id.recycleview_daily, "field 'recycleviewDaily'", RecyclerView.class);
    target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerAdView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
    viewActionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DailyActivity target = this.target;
    // target is nulled by the first unbind, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.recycleviewDaily = null;
    target.bannerAdView = null;

    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
