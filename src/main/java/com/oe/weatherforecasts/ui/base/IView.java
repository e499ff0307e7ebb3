package com.oe.weatherforecasts.ui.base;

/**
 * Marker for the view side of a screen (MVP).
 */
public interface IView {
}
