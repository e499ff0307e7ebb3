/*
 * Wires a SectionHourlyView to its inflated layout. The constructor looks up four required child
 * views by id and stores them in the view's fields, then attaches a debouncing click listener to
 * the detail command that calls the view's onViewClicked. unbind reverses both steps by clearing
 * the fields and removing the listener. unbind may run only once, because a second call finds the
 * stored target already null and throws IllegalStateException.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

/** View bindings for {@link SectionHourlyView}. */
public class SectionHourlyView_ViewBinding implements Unbinder {
  private SectionHourlyView target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View cmdDetail;

  public SectionHourlyView_ViewBinding(SectionHourlyView target) {
    // Uses the target itself as the hierarchy to search, so its children must already be inflated;
    // a missing id makes the required lookup throw.
    this(target, target);
  }

  public SectionHourlyView_ViewBinding(final SectionHourlyView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.currentStatus = Utils.findRequiredViewAsType(source, R.id.current_status, "field 'currentStatus'", TextView.class);
    target.recycleviewHourly = Utils.findRequiredViewAsType(source, R.id.recycleview_hourly, "field 'recycleviewHourly'", RecyclerView.class);
    target.sectionHourly = Utils.findRequiredViewAsType(source, R.id.section_hourly, "field 'sectionHourly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cmd_detail, "method 'onViewClicked'");
    cmdDetail = view;
    // The debouncing listener drops taps that arrive too soon after the previous one before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SectionHourlyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects any repeat call.
    this.target = null;

    target.title = null;
    target.currentStatus = null;
    target.recycleviewHourly = null;
    target.sectionHourly = null;

    cmdDetail.setOnClickListener(null);
    cmdDetail = null;
  }
}
