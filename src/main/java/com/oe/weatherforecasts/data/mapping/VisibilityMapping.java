/*
 * Holds one visibility distance as two floats, visibilityUnit_KM and visibilityUnit_MI; each
 * setter writes only its own field and nothing converts between them.
 */
package com.oe.weatherforecasts.data.mapping;

public class VisibilityMapping {
    private float visibilityUnit_KM;
    private float visibilityUnit_MI;

    public float getVisibilityUnit_KM() { return visibilityUnit_KM; }
    public void setVisibilityUnit_KM(float visibilityUnit_KM) { this.visibilityUnit_KM = visibilityUnit_KM; }
    public float getVisibilityUnit_MI() { return visibilityUnit_MI; }
    public void setVisibilityUnit_MI(float visibilityUnit_MI) { this.visibilityUnit_MI = visibilityUnit_MI; }
}
