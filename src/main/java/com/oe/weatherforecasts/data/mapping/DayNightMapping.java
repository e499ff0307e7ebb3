package com.oe.weatherforecasts.data.mapping;

/** Day or night half of a forecast day. */
public class DayNightMapping {
    private int icon;
    private String shortPhrase;
    private String longPhrase;

    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public String getShortPhrase() { return shortPhrase; }
    public void setShortPhrase(String shortPhrase) { this.shortPhrase = shortPhrase; }
    public String getLongPhrase() { return longPhrase; }
    public void setLongPhrase(String longPhrase) { this.longPhrase = longPhrase; }
}
