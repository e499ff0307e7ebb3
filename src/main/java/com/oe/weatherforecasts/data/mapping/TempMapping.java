/*
 * Holds one temperature in both scales; there are no setters, so the values are fixed when the
 * object is built.
 */
package com.oe.weatherforecasts.data.mapping;

/** One temperature in Celsius and Fahrenheit. */
public class TempMapping {
    private float valueUnitC;
    private float valueUnitF;

    /**
     * Both values stay 0.0; the other constructor takes Celsius first, then Fahrenheit, and
     * converts neither.
     */
    public TempMapping() {
    }

    public TempMapping(float valueUnitC, float valueUnitF) {
        this.valueUnitC = valueUnitC;
        this.valueUnitF = valueUnitF;
    }

    public float getValueUnitC() { return valueUnitC; }
    public float getValueUnitF() { return valueUnitF; }
}
