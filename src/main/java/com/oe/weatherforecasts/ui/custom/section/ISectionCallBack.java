/*
 * Declares one callback, reloadData, taking no arguments and returning nothing.
 */
package com.oe.weatherforecasts.ui.custom.section;

public interface ISectionCallBack {
    public void reloadData();
}
