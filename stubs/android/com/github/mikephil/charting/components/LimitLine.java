// Stand-in for MPAndroidChart's LimitLine (the chart library is not served here): a labelled line at a value (not drawn).
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public LimitLine(float limit, String label) {
    }

    public void setLineWidth(float width) {
    }
}
