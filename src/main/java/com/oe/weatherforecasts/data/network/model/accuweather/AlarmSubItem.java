/*
 * Maps one alarm inside an AlarmItem: its type text, plus value, day and night parts that all use
 * the IndexItem shape.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class AlarmSubItem {
    @SerializedName("AlarmType")
    private String AlarmType;

    /**
     * Value, Day and Night share the IndexItem type, so all three parse by the same rules. Each
     * one is null when its key is missing.
     */
    @SerializedName("Value")
    private IndexItem Value;

    @SerializedName("Day")
    private IndexItem Day;

    @SerializedName("Night")
    private IndexItem Night;

    public String getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }

    public IndexItem getValue() {
        return Value;
    }

    public void setValue(IndexItem value) {
        Value = value;
    }

    public IndexItem getDay() {
        return Day;
    }

    public void setDay(IndexItem day) {
        Day = day;
    }

    public IndexItem getNight() {
        return Night;
    }

    public void setNight(IndexItem night) {
        Night = night;
    }
}
