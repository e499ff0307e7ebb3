/*
 * View contract for the demo screen, adding nothing to IView.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import com.oe.weatherforecasts.ui.base.IView;

public interface IDemoView extends IView {

}
