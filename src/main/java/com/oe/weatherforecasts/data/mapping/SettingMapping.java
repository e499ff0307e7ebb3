/*
 * Aggregate of the user's settings: three nested setting groups created eagerly, two notification
 * flags and a timestamp.
 */
package com.oe.weatherforecasts.data.mapping;

/** All settings; lastUpdate is the time of the last change, which the views compare. */
public class SettingMapping {
    /**
     * The three groups are built at construction and have no setters, so callers change them in
     * place through the returned references; on a freshly constructed instance none of the getters
     * returns null.
     */
    private UnitsSettingMapping unitsSetting = new UnitsSettingMapping();
    private FeatureSettingMapping featureSetting = new FeatureSettingMapping();
    private UpdateSettingMapping updateSetting = new UpdateSettingMapping();
    private boolean dailyNoti;
    private boolean onGoingNoti;
    /**
     * Stored exactly as given; no other setter touches it, so a caller must set it after a change
     * for the views comparing it to notice.
     */
    private long lastUpdate;

    public UnitsSettingMapping getUnitsSetting() { return unitsSetting; }
    public FeatureSettingMapping getFeatureSetting() { return featureSetting; }
    public UpdateSettingMapping getUpdateSetting() { return updateSetting; }
    public boolean isDailyNoti() { return dailyNoti; }
    public void setDailyNoti(boolean dailyNoti) { this.dailyNoti = dailyNoti; }
    public boolean isOnGoingNoti() { return onGoingNoti; }
    public void setOnGoingNoti(boolean onGoingNoti) { this.onGoingNoti = onGoingNoti; }
    public long getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(long lastUpdate) { this.lastUpdate = lastUpdate; }
}
