package com.oe.weatherforecasts.ui.custom.segmentbarview;

/**
 * One band of a SegmentedBarView: its value range, the text under it and its colour.
 */
public class Segment {
    float minValue;
    float maxValue;
    String descriptionText;
    int color;

    public Segment(float minValue, float maxValue, String descriptionText, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.descriptionText = descriptionText;
        this.color = color;
    }
}
