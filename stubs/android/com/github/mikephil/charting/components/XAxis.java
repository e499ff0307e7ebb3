// Stand-in for MPAndroidChart's XAxis (the chart library is not served here): the horizontal axis (not drawn).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {BOTTOM}

    public void setPosition(XAxisPosition position) {
    }
}
