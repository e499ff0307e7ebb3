/*
 * Connects the radio button of one language row to a LanguageAdapter.VLanguage. It stores the
 * button in the holder's field and routes the button's clicks to the holder's onViewClicked.
 * unbind clears the field, removes the click listener, and may run only once.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

public class LanguageAdapter$VLanguage_ViewBinding implements Unbinder {
  private LanguageAdapter.VLanguage target;

  private View rdButtonView;

  @UiThread
  public LanguageAdapter$VLanguage_ViewBinding(final LanguageAdapter.VLanguage target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks rd_button. The quoted text names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rd_button, "field 'rdButton' and method 'onViewClicked'");
    target.rdButton = Utils.castView(view, R.id.rd_button, "field 'rdButton'", RadioButton.class);
    // Kept here so unbind can still remove the listener after the holder's field has been cleared.
    rdButtonView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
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
    LanguageAdapter.VLanguage target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdButton = null;

    rdButtonView.setOnClickListener(null);
    rdButtonView = null;
  }
}
