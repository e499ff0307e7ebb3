/*
 * Maps one entry of the reply that ApiHelper.getAlarm parses as a list of these. Each entry holds
 * its own list of AlarmSubItem plus the date and two link strings.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlarmItem {
    @SerializedName("Date")
    private String Date;

    /**
     * Parsed as a long and left at 0 when the key is absent or null.
     */
    @SerializedName("EpochDate")
    private long EpochDate;

    /**
     * Null, not an empty list, when the JSON has no Alarms key.
     */
    @SerializedName("Alarms")
    private List<AlarmSubItem> Alarms;

    @SerializedName("MobileLink")
    private String MobileLink;

    @SerializedName("Link")
    private String Link;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public long getEpochDate() {
        return EpochDate;
    }

    public void setEpochDate(long epochDate) {
        EpochDate = epochDate;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this item.
     */
    public List<AlarmSubItem> getAlarms() {
        return Alarms;
    }

    public void setAlarms(List<AlarmSubItem> alarms) {
        Alarms = alarms;
    }

    public String getMobileLink() {
        return MobileLink;
    }

    public void setMobileLink(String mobileLink) {
        MobileLink = mobileLink;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
