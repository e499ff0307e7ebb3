// Stand-in for MPAndroidChart's AxisBase (the chart library is not served here): an axis; a set minimum and
// maximum bound the stand-in LineChart's value range.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    protected Float axisMinimum, axisMaximum;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public void removeAllLimitLines() {
    }
}
