/*
 * Finds the container frame in the activity's view tree and clears it again on unbind.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class DemoActivity_ViewBinding implements Unbinder {
  private DemoActivity target;

  public DemoActivity_ViewBinding(DemoActivity target) {
    // Uses the window's decor view, so binding works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DemoActivity_ViewBinding(DemoActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DemoActivity target = this.target;
    // Throws on a second call because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
