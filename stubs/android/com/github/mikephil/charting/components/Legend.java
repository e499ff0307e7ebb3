// Stand-in for MPAndroidChart's Legend (the chart library is not served here): the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {CIRCLE}

    public void setForm(LegendForm form) {
    }
}
