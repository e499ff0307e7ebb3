/*
 * Gives the presenter the radio group and its four interval buttons, so it can check the saved
 * choice, and a way to close the screen.
 */
package com.oe.weatherforecasts.ui.dialog.update;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.oe.weatherforecasts.ui.base.IView;

public interface IUpdateView extends IView {

    RadioGroup getRadioGroup();

    RadioButton get30();

    RadioButton get1H();

    RadioButton get2H();

    RadioButton get3H();

    void finishAc();
}
