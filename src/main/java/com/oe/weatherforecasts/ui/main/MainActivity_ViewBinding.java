/*
 * ButterKnife binding for MainActivity. It finds the drawer, navigation view, pager, page
 * indicator and location label and writes them into the activity's fields. Clicks on the open-nav
 * and open-setting views both go to the single onViewClicked method, which receives the clicked
 * view so the activity can tell them apart. The two click views are kept in fields only so unbind
 * can remove their listeners; unbind clears everything and throws if it is called twice.
 */
package com.oe.weatherforecasts.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.oe.weatherforecasts.R;
import com.rd.PageIndicatorView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View openNavView;

  private View openSettingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNaviView'", NavigationView.class);
    target.viewpaper = Utils.findRequiredViewAsType(source, R.id.viewpaper, "field 'viewpaper'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.mLocationLabel = Utils.findRequiredViewAsType(source, R.id.location_label, "field 'mLocationLabel'", TextView.class);
    // The local view variable is reused for each click target, and each one is saved to its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.open_nav, "method 'onViewClicked'");
    openNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here the open-nav view, which is what onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_setting, "method 'onViewClicked'");
    openSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method null the field and still clear the activity's
    // views.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNaviView = null;
    target.viewpaper = null;
    target.pageIndicatorView = null;
    target.mLocationLabel = null;

    openNavView.setOnClickListener(null);
    openNavView = null;
    openSettingView.setOnClickListener(null);
    openSettingView = null;
  }
}
