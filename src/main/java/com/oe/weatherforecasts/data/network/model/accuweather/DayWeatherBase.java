/*
 * Maps one half of a forecast day, extending IconPharse with phrases, probabilities, wind,
 * precipitation amounts and durations, and cloud cover; DailyForcastItem uses it for both Day and
 * Night. Gson fills the fields straight from the keys named in @SerializedName, including any
 * fields declared in IconPharse. Primitive fields keep 0 when their key is absent or null, and
 * object fields stay null. As a result, a consumer cannot tell a real zero from a missing value.
 */
package com.oe.weatherforecasts.data.network.model.accuweather;

import com.google.gson.annotations.SerializedName;

public class DayWeatherBase  extends IconPharse{
    /**
     * ShortPhrase and LongPhrase are free text taken as the reply gives them. Nothing here limits
     * their length or content.
     */
    @SerializedName("ShortPhrase")
    private String ShortPhrase;

    @SerializedName("LongPhrase")
    private String LongPhrase;

    /**
     * The five probabilities are ints parsed independently. Nothing here keeps them within a range
     * or relates one to another.
     */
    @SerializedName("PrecipitationProbability")
    private int PrecipitationProbability;

    @SerializedName("ThunderstormProbability")
    private int ThunderstormProbability;

    @SerializedName("RainProbability")
    private int RainProbability;

    @SerializedName("SnowProbability")
    private int SnowProbability;

    @SerializedName("IceProbability")
    private int IceProbability;

    /**
     * The field is named Wind but typed Wind2. Gson picks the nested type from the declaration, so
     * the object under the Wind key must fit Wind2's fields, and the same holds for WindGust and
     * WindGust2.
     */
    @SerializedName("Wind")
    private Wind2 Wind;

    @SerializedName("WindGust")
    private WindGust2 WindGust;

    /**
     * TotalLiquid, Rain, Snow and Ice share the Metric type. Each amount arrives as a nested
     * object rather than a bare number, and is null when absent.
     */
    @SerializedName("TotalLiquid")
    private Metric TotalLiquid;

    @SerializedName("Rain")
    private Metric Rain;

    @SerializedName("Snow")
    private Metric Snow;

    @SerializedName("Ice")
    private Metric Ice;

    /**
     * The four durations are floats so that fractions of an hour survive. Each is 0 when its key
     * is missing.
     */
    @SerializedName("HoursOfPrecipitation")
    private float HoursOfPrecipitation;

    @SerializedName("HoursOfRain")
    private float HoursOfRain;

    @SerializedName("HoursOfSnow")
    private float HoursOfSnow;

    @SerializedName("HoursOfIce")
    private float HoursOfIce;

    /**
     * An int read from CloudCover. It is 0 both when the key is missing and when the reply says 0.
     */
    @SerializedName("CloudCover")
    private int CloudCover;

    public String getShortPhrase() {
        return ShortPhrase;
    }

    public void setShortPhrase(String shortPhrase) {
        ShortPhrase = shortPhrase;
    }

    public String getLongPhrase() {
        return LongPhrase;
    }

    public void setLongPhrase(String longPhrase) {
        LongPhrase = longPhrase;
    }

    public int getPrecipitationProbability() {
        return PrecipitationProbability;
    }

    public void setPrecipitationProbability(int precipitationProbability) {
        PrecipitationProbability = precipitationProbability;
    }

    public int getThunderstormProbability() {
        return ThunderstormProbability;
    }

    public void setThunderstormProbability(int thunderstormProbability) {
        ThunderstormProbability = thunderstormProbability;
    }

    public int getRainProbability() {
        return RainProbability;
    }

    public void setRainProbability(int rainProbability) {
        RainProbability = rainProbability;
    }

    public int getSnowProbability() {
        return SnowProbability;
    }

    public void setSnowProbability(int snowProbability) {
        SnowProbability = snowProbability;
    }

    public int getIceProbability() {
        return IceProbability;
    }

    public void setIceProbability(int iceProbability) {
        IceProbability = iceProbability;
    }

    /**
     * Returns the nested object itself, so edits made through it change this instance.
     */
    public Wind2 getWind() {
        return Wind;
    }

    public void setWind(Wind2 wind) {
        Wind = wind;
    }

    public WindGust2 getWindGust() {
        return WindGust;
    }

    public void setWindGust(WindGust2 windGust) {
        WindGust = windGust;
    }

    public Metric getTotalLiquid() {
        return TotalLiquid;
    }

    public void setTotalLiquid(Metric totalLiquid) {
        TotalLiquid = totalLiquid;
    }

    public Metric getRain() {
        return Rain;
    }

    public void setRain(Metric rain) {
        Rain = rain;
    }

    public Metric getSnow() {
        return Snow;
    }

    public void setSnow(Metric snow) {
        Snow = snow;
    }

    public Metric getIce() {
        return Ice;
    }

    public void setIce(Metric ice) {
        Ice = ice;
    }

    public float getHoursOfPrecipitation() {
        return HoursOfPrecipitation;
    }

    public void setHoursOfPrecipitation(float hoursOfPrecipitation) {
        HoursOfPrecipitation = hoursOfPrecipitation;
    }

    public float getHoursOfRain() {
        return HoursOfRain;
    }

    public void setHoursOfRain(float hoursOfRain) {
        HoursOfRain = hoursOfRain;
    }

    public float getHoursOfSnow() {
        return HoursOfSnow;
    }

    public void setHoursOfSnow(float hoursOfSnow) {
        HoursOfSnow = hoursOfSnow;
    }

    public float getHoursOfIce() {
        return HoursOfIce;
    }

    public void setHoursOfIce(float hoursOfIce) {
        HoursOfIce = hoursOfIce;
    }

    public int getCloudCover() {
        return CloudCover;
    }

    public void setCloudCover(int cloudCover) {
        CloudCover = cloudCover;
    }
}
