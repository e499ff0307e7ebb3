/*
 * ButterKnife binding for DailyAdapter.VDaily: the constructor looks up the six row views in the
 * inflated item and stores them in the holder's fields, and unbind clears them again.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class DailyAdapter$VDaily_ViewBinding implements Unbinder {
  private DailyAdapter.VDaily target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or belongs to another view
   * type; the quoted field name goes into that error message.
   */
  @UiThread
  public DailyAdapter$VDaily_ViewBinding(DailyAdapter.VDaily target, View source) {
    this.target = target;

    target.dailyDate = Utils.findRequiredViewAsType(source, R.id.daily_date, "field 'dailyDate'", TextView.class);
    target.dailyIconDay = Utils.findRequiredViewAsType(source, R.id.daily_icon_day, "field 'dailyIconDay'", ImageView.class);
    target.dailyIconNight = Utils.findRequiredViewAsType(source, R.id.daily_icon_night, "field 'dailyIconNight'", ImageView.class);
    target.dailyMax = Utils.findRequiredViewAsType(source, R.id.daily_max, "field 'dailyMax'", TextView.class);
    target.dailyMin = Utils.findRequiredViewAsType(source, R.id.daily_min, "field 'dailyMin'", TextView.class);
    target.dailyPhrase = Utils.findRequiredViewAsType(source, R.id.daily_phrase, "field 'dailyPhrase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAdapter.VDaily target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyDate = null;
    target.dailyIconDay = null;
    target.dailyIconNight = null;
    target.dailyMax = null;
    target.dailyMin = null;
    target.dailyPhrase = null;
  }
}
