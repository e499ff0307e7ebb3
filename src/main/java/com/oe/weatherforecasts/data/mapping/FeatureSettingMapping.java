package com.oe.weatherforecasts.data.mapping;

/** Which sections the location page shows; all on by default. */
public class FeatureSettingMapping {
    private boolean photos = true;
    private boolean detail = true;
    private boolean next24h = true;
    private boolean next7days = true;
    private boolean preciptation = true;
    private boolean airquality = true;
    private boolean sun = true;
    private boolean moon = true;
    private boolean radar = true;
    private boolean wind = true;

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
