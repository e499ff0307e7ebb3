/*
 * Mutable holder for an int moonAge and a String moonPharse, with plain getters and setters and no
 * checks or conversion.
 */
package com.oe.weatherforecasts.data.mapping;

public class MoonMapping {
    private int moonAge;
    private String moonPharse;

    public int getMoonAge() { return moonAge; }
    public void setMoonAge(int moonAge) { this.moonAge = moonAge; }
    public String getMoonPharse() { return moonPharse; }
    public void setMoonPharse(String moonPharse) { this.moonPharse = moonPharse; }
}
