/*
 * Holds the refresh interval, starting from DefaultConfig's default; the setter stores any int
 * without checking it.
 */
package com.oe.weatherforecasts.data.mapping;

import com.oe.weatherforecasts.utils.DefaultConfig;

public class UpdateSettingMapping {
    /** Minutes between periodic refreshes. */
    private int updateTime = DefaultConfig.UPDATE_TIME_DEFAULT;

    public int getUpdateTime() { return updateTime; }
    public void setUpdateTime(int updateTime) { this.updateTime = updateTime; }
}
