// Stand-in for MPAndroidChart's YAxis (the chart library is not served here): a vertical axis (not drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setDrawZeroLine(boolean drawZeroLine) {
    }
}
