// Stand-in for MPAndroidChart's ComponentBase (the chart library is not served here): the settings common to a
// chart's parts (axes, legend, description, limit lines); the stand-in LineChart draws none of these parts.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }
}
