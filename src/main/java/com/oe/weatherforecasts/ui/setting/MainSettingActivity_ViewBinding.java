/*
 * ButterKnife binding for MainSettingActivity. It binds the title field and attaches one
 * debouncing listener for each clickable id; each listener calls onViewClicked with the clicked
 * view. The views are kept in clickViews so unbind can detach every listener once.
 */
package com.oe.weatherforecasts.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class MainSettingActivity_ViewBinding implements Unbinder {
  private MainSettingActivity target;

  private View[] clickViews;

  public MainSettingActivity_ViewBinding(MainSettingActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MainSettingActivity_ViewBinding(final MainSettingActivity target, View source) {
    this.target = target;

    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    // The order matters only for the clickViews array; onViewClicked tells the views apart by id.
    int[] ids = {R.id.action_back, R.id.row_units, R.id.row_features, R.id.row_notification, R.id.row_update, R.id.row_privacy};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    // The constructor fills clickViews for every id, so no entry is null here.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
