/*
 * Holds one wind reading: a direction string and the same speed in five float fields, one per
 * unit. Setters write only their own field and nothing converts between units, so whoever builds
 * it sets every field; readers pick the field that matches the speed unit code of the settings.
 */
package com.oe.weatherforecasts.data.mapping;

/** Wind direction and speed in every unit the settings offer (km/h, kph, mph, m/s, Beaufort). */
public class WindMapping {
    /**
     * Kept as the text it was set with; nothing here parses or validates it.
     */
    private String direction;
    private float speedUnit_KMH;
    private float speedUnit_KPH;
    private float speedUnit_MPH;
    private float speedUnit_MS;
    /**
     * Beaufort is a scale step rather than a speed, though it is held as a float like the others.
     */
    private float speedUnit_BEA;

    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public float getSpeedUnit_KMH() { return speedUnit_KMH; }
    public void setSpeedUnit_KMH(float speedUnit_KMH) { this.speedUnit_KMH = speedUnit_KMH; }
    public float getSpeedUnit_KPH() { return speedUnit_KPH; }
    public void setSpeedUnit_KPH(float speedUnit_KPH) { this.speedUnit_KPH = speedUnit_KPH; }
    public float getSpeedUnit_MPH() { return speedUnit_MPH; }
    public void setSpeedUnit_MPH(float speedUnit_MPH) { this.speedUnit_MPH = speedUnit_MPH; }
    public float getSpeedUnit_MS() { return speedUnit_MS; }
    public void setSpeedUnit_MS(float speedUnit_MS) { this.speedUnit_MS = speedUnit_MS; }
    public float getSpeedUnit_BEA() { return speedUnit_BEA; }
    public void setSpeedUnit_BEA(float speedUnit_BEA) { this.speedUnit_BEA = speedUnit_BEA; }
}
