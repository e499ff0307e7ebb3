/*
 * Connects the views of one saved-location row to a NavigationAdapter.VHLocationView, and routes
 * taps on the row's delete area to the holder's onViewClicked. The constructor looks up six views
 * by id and attaches a debouncing click listener to the delete area. unbind nulls the fields,
 * detaches that listener, and may run only once.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

import pl.droidsonroids.gif.GifImageView;

public class NavigationAdapter$VHLocationView_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * caught.
   */
  private NavigationAdapter.VHLocationView target;

  private View layoutDeleteView;

  @UiThread
  public NavigationAdapter$VHLocationView_ViewBinding(final NavigationAdapter.VHLocationView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view is of a different class.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.todayDegreeValue = Utils.findRequiredViewAsType(source, R.id.today_degree_value, "field 'todayDegreeValue'", TextView.class);
    target.unitReal = Utils.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", GifImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // The delete area is first found as a plain view, so the same reference serves both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layout_delete' and method 'onViewClicked'");
    target.layout_delete = Utils.castView(view, R.id.layout_delete, "field 'layout_delete'", FrameLayout.class);
    // Stored separately because unbind nulls the holder field before it removes the listener.
    layoutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationAdapter.VHLocationView target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.todayDegreeValue = null;
    target.unitReal = null;
    target.iconWeather = null;
    target.location = null;
    target.layout_delete = null;

    // Removing the listener stops the row view from holding a reference to the holder after
    // unbind.
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
  }
}
