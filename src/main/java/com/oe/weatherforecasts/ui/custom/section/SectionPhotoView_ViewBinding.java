/*
 * Connects SectionPhotoView's annotated fields and click handler to the views in its inflated
 * layout and can undo that connection once. The constructor looks up each required view by id,
 * casts it to the field's type and wires the alert and reload buttons to onViewClicked. unbind
 * clears those fields, removes both click listeners and rejects a second call.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class SectionPhotoView_ViewBinding implements Unbinder {
  private SectionPhotoView target;

  private View cmdAlertView;

  private View cmdReloadView;

  public SectionPhotoView_ViewBinding(SectionPhotoView target) {
    // The view itself is both the target and the root searched for child ids.
    this(target, target);
  }

  public SectionPhotoView_ViewBinding(final SectionPhotoView target, View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.todayCurrentTime = Utils.findRequiredViewAsType(source, R.id.today_current_time, "field 'todayCurrentTime'", TextView.class);
    // The alert button is both a bound field and a click source, so it is looked up once, cast and
    // also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.cmd_alert, "field 'cmdAlert' and method 'onViewClicked'");
    target.cmdAlert = Utils.castView(view, R.id.cmd_alert, "field 'cmdAlert'", ImageView.class);
    cmdAlertView = view;
    // The debouncing listener drops a click that comes right after another, so rapid taps do not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.todayDegreeValue = Utils.findRequiredViewAsType(source, R.id.today_degree_value, "field 'todayDegreeValue'", TextView.class);
    target.unitReal = Utils.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.dateTimeLabel = Utils.findRequiredViewAsType(source, R.id.date_time_label, "field 'dateTimeLabel'", TextView.class);
    target.maxValue = Utils.findRequiredViewAsType(source, R.id.max_value, "field 'maxValue'", TextView.class);
    target.layoutMaxToday = Utils.findRequiredViewAsType(source, R.id.layout_max_today, "field 'layoutMaxToday'", LinearLayout.class);
    target.sourceCrack = Utils.findRequiredViewAsType(source, R.id.source_crack, "field 'sourceCrack'", TextView.class);
    target.minValue = Utils.findRequiredViewAsType(source, R.id.min_value, "field 'minValue'", TextView.class);
    target.layoutMinToday = Utils.findRequiredViewAsType(source, R.id.layout_min_today, "field 'layoutMinToday'", LinearLayout.class);
    target.sectionPhoto = Utils.findRequiredViewAsType(source, R.id.section_photo, "field 'sectionPhoto'", LinearLayout.class);
    target.placeLabel = Utils.findRequiredViewAsType(source, R.id.place_label, "field 'placeLabel'", TextView.class);
    target.weatherStatus = Utils.findRequiredViewAsType(source, R.id.weather_status, "field 'weatherStatus'", TextView.class);
    // The reload button has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.cmd_reload, "method 'onViewClicked'");
    cmdReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SectionPhotoView target = this.target;
    // A second unbind fails here because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.todayCurrentTime = null;
    target.cmdAlert = null;
    target.todayDegreeValue = null;
    target.unitReal = null;
    target.dateTimeLabel = null;
    target.maxValue = null;
    target.layoutMaxToday = null;
    target.sourceCrack = null;
    target.minValue = null;
    target.layoutMinToday = null;
    target.sectionPhoto = null;
    target.placeLabel = null;
    target.weatherStatus = null;

    // Dropping the listeners means the buttons no longer call back into the unbound view.
    cmdAlertView.setOnClickListener(null);
    cmdAlertView = null;
    cmdReloadView.setOnClickListener(null);
    cmdReloadView = null;
  }
}
