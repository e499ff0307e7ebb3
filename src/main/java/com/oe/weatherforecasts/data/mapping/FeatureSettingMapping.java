/*
 * A Gson-stored set of ten show/hide flags, one per section of the location page, held in
 * SettingMapping and written whole through AppDataManager.updateFeatures.
 */
package com.oe.weatherforecasts.data.mapping;

import com.oe.weatherforecasts.utils.DefaultConfig;

/** Which sections the location page shows; all on by default. */
public class FeatureSettingMapping {
    /**
     * Gson builds this class through its no-argument constructor, so these initialisers fill any
     * flag missing from the stored JSON. The field names, spelling included, are the JSON keys, so
     * renaming one drops its saved value.
     */
    private boolean photos = DefaultConfig.SHOW_SECTION;
    private boolean detail = DefaultConfig.SHOW_SECTION;
    private boolean next24h = DefaultConfig.SHOW_SECTION;
    private boolean next7days = DefaultConfig.SHOW_SECTION;
    /**
     * Read by isPreciptation and written by setPreciptation; AppDataManager.updateFeatures feeds
     * it its precipitation argument.
     */
    private boolean preciptation = DefaultConfig.SHOW_SECTION;
    private boolean airquality = DefaultConfig.SHOW_SECTION;
    private boolean sun = DefaultConfig.SHOW_SECTION;
    private boolean moon = DefaultConfig.SHOW_SECTION;
    private boolean radar = DefaultConfig.SHOW_SECTION;
    private boolean wind = DefaultConfig.SHOW_SECTION;

    public boolean isPhotos() { return photos; }
    public void setPhotos(boolean photos) { this.photos = photos; }
    public boolean isDetail() { return detail; }
    public void setDetail(boolean detail) { this.detail = detail; }
    public boolean isNext24h() { return next24h; }
    public void setNext24h(boolean next24h) { this.next24h = next24h; }
    public boolean isNext7days() { return next7days; }
    public void setNext7days(boolean next7days) { this.next7days = next7days; }
    public boolean isPreciptation() { return preciptation; }
    public void setPreciptation(boolean preciptation) { this.preciptation = preciptation; }
    public boolean isAirquality() { return airquality; }
    public void setAirquality(boolean airquality) { this.airquality = airquality; }
    public boolean isSun() { return sun; }
    public void setSun(boolean sun) { this.sun = sun; }
    public boolean isMoon() { return moon; }
    public void setMoon(boolean moon) { this.moon = moon; }
    public boolean isRadar() { return radar; }
    public void setRadar(boolean radar) { this.radar = radar; }
    public boolean isWind() { return wind; }
    public void setWind(boolean wind) { this.wind = wind; }
}
