package com.oe.weatherforecasts.data.mapping;

public class UpdateSettingMapping {
    /** Minutes between periodic refreshes. */
    private int updateTime = 30;

    public int getUpdateTime() { return updateTime; }
    public void setUpdateTime(int updateTime) { this.updateTime = updateTime; }
}
