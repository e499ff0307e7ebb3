/*
 * Stores the fragment's native ad view, found under a given root view, and clears it on unbind.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.custom.NativeAdsView;

public class DemoFragment_ViewBinding implements Unbinder {
  private DemoFragment target;

  /**
   * Only a root-view constructor exists, so the caller must pass the fragment's inflated view; a
   * missing or mistyped nativeAdsView throws here.
   */
  public DemoFragment_ViewBinding(DemoFragment target, View source) {
    this.target = target;
    target.nativeAdsView = Utils.findRequiredViewAsType(source, R.id.nativeAdsView, "field 'nativeAdsView'", NativeAdsView.class);
  }

  @Override
  public void unbind() {
    DemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdsView = null;
  }
}
