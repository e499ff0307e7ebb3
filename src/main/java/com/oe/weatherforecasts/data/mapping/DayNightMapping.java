package com.oe.weatherforecasts.data.mapping;

/** Day or night half of a forecast day. */
public class DayNightMapping {
    private int icon;
    private String longPhrase;

    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getLongPhrase() { return longPhrase; }
    public void setLongPhrase(String longPhrase) { this.longPhrase = longPhrase; }
}
