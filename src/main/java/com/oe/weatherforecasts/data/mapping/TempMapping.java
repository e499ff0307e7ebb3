package com.oe.weatherforecasts.data.mapping;

/** One temperature in Celsius and Fahrenheit. */
public class TempMapping {
    private float valueUnitC;
    private float valueUnitF;

    public TempMapping() {
    }

    public TempMapping(float valueUnitC, float valueUnitF) {
        this.valueUnitC = valueUnitC;
        this.valueUnitF = valueUnitF;
    }

    public float getValueUnitC() { return valueUnitC; }
    public void setValueUnitC(float valueUnitC) { this.valueUnitC = valueUnitC; }
    public float getValueUnitF() { return valueUnitF; }
    public void setValueUnitF(float valueUnitF) { this.valueUnitF = valueUnitF; }
}
