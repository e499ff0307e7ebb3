/*
 * Implements DataManager with JSON in LocalStorage and Retrofit calls. The settings, the open-app
 * count and the whole location list are each kept under one key, read by deserialising the full
 * value and written back whole through write, so every change is a read-modify-write of the full
 * value. loadWeather gets a location's AccuWeather key when it lacks one, zips the current, daily,
 * hourly and air-quality calls, maps the responses into the mapping classes with the unit
 * conversions below, and stores the result over the existing entry. Each setting update stamps
 * lastUpdate before saving.
 */
package com.oe.weatherforecasts.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.mapping.DayNightMapping;
import com.oe.weatherforecasts.data.mapping.FeatureSettingMapping;
import com.oe.weatherforecasts.data.mapping.FullDayMapping;
import com.oe.weatherforecasts.data.mapping.HourMapping;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.MoonMapping;
import com.oe.weatherforecasts.data.mapping.PressureMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.data.mapping.TempMapping;
import com.oe.weatherforecasts.data.mapping.UnitsSettingMapping;
import com.oe.weatherforecasts.data.mapping.VisibilityMapping;
import com.oe.weatherforecasts.data.mapping.WindMapping;
import com.oe.weatherforecasts.data.network.ApiEndPoint;
import com.oe.weatherforecasts.data.network.ApiHelper;
import com.oe.weatherforecasts.data.network.model.accuweather.DailyForcastItem;
import com.oe.weatherforecasts.data.network.model.accuweather.DayWeatherBase;
import com.oe.weatherforecasts.data.network.model.accuweather.HourlyForecastItem;
import com.oe.weatherforecasts.data.network.model.accuweather.Metric;
import com.oe.weatherforecasts.data.network.model.accuweather.MetricImperial;
import com.oe.weatherforecasts.data.network.model.accuweather.Wind2;
import com.oe.weatherforecasts.data.network.response.CurrentConditionResponse;
import com.oe.weatherforecasts.service.WeatherService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.realm.Realm;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps the settings, the open-app count and the locations as JSON in LocalStorage; every write
 * commits a Realm stand-in transaction so the listeners hear it. Loads the weather through ApiHelper.
 */
public class AppDataManager implements DataManager {
    /**
     * Keys inside LocalStorage; renaming one orphans the data already stored under the old key.
     */
    private static final String KEY_SETTING = "DATA_SETTING";
    private static final String KEY_LOCATIONS = "DATA_LOCATIONS";
    private static final String KEY_OPEN_APP = "DATA_OPEN_APP";

    private final Context mContext;
    private final LocalStorage mStorage;
    private final Gson mGson = new Gson();
    private final ApiHelper mApiHelper;
    private final String mApiKey;
    private final String mAqiToken;

    /**
     * The application context is kept so the manager does not hold an Activity alive; the API key
     * and token are read once from resources.
     */
    public AppDataManager(Context context) {
        mContext = context.getApplicationContext();
        mStorage = LocalStorage.getInstance().init(context);
        mApiKey = context.getString(R.string.accuweather_api_key);
        mAqiToken = context.getString(R.string.aqi_token);
        mApiHelper = createApiHelper();
    }

    /** The Domain-Name header of each ApiHelper method picks its ApiEndPoint.BASE_* host; the header is removed. */
    private static ApiHelper createApiHelper() {
        // Every request passes through this interceptor, which moves it to the host named by its
        // Domain-Name header; a request without the header goes out unchanged to the Retrofit base
        // host.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String domain = request.header("Domain-Name");
            if (domain == null) return chain.proceed(request);
            // Any header value not matched falls through to the AccuWeather base, the same as the
            // last branch.
            HttpUrl base = HttpUrl.get(ApiHelper.SUNRISE_SET_SERVER_NAME.equals(domain) ? ApiEndPoint.BASE_SUNRISE_SET
                    : ApiHelper.DARK_SKY_SERVERNAME.equals(domain) ? ApiEndPoint.BASE_DARKSKY_NET
                    : ApiHelper.AQI_SERVER_NAME.equals(domain) ? ApiEndPoint.BASE_AIR_QUALITY : ApiEndPoint.BASE_ACCUWEATHER);
            // Only scheme, host and port are swapped; the path and query that Retrofit built stay
            // as they are.
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            // The header only steers this interceptor, so it is stripped before the request is
            // sent.
            return chain.proceed(request.newBuilder().removeHeader("Domain-Name").url(url).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(HttpUrl.get(ApiEndPoint.BASE_ACCUWEATHER).resolve("/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiHelper.class);
    }

    @Override
    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * The save sits between begin and commit, so listeners are told only after the new JSON was
     * handed to LocalStorage.
     */
    private void write(String key, Object value) {
        Realm realm = getRealm();
        realm.beginTransaction();
        mStorage.saveString(key, mGson.toJson(value));
        realm.commitTransaction();
    }

    @Override
    public SettingMapping getSetting() {
        // Gson returns null for a null string, which is the case before the first save; the
        // fallback is then a freshly constructed SettingMapping.
        SettingMapping setting = mGson.fromJson(mStorage.getString(KEY_SETTING, null), SettingMapping.class);
        return setting == null ? new SettingMapping() : setting;
    }

    private void saveSetting(SettingMapping setting) {
        // Every setting change records the save time in milliseconds since the epoch.
        setting.setLastUpdate(System.currentTimeMillis());
        write(KEY_SETTING, setting);
    }

    @Override
    public int getOpenApp() {
        // The count is stored as Gson JSON of an Integer, so 5 is saved as "5" and parseInt reads
        // it back; "0" is the default when nothing is stored.
        return Integer.parseInt(mStorage.getString(KEY_OPEN_APP, "0"));
    }

    @Override
    public synchronized void increaseOpenApp() {
        // synchronized, so two calls on this manager cannot read the same count and both write
        // count + 1.
        write(KEY_OPEN_APP, getOpenApp() + 1);
    }

    @Override
    public LocationWeatherMapping getLocationDataById(String id) {
        // Deserialises the full list on every lookup; the first location whose id equals id wins,
        // and entries with a null id are skipped.
        for (LocationWeatherMapping location : getListLocation()) {
            if (location.getId() != null && location.getId().equals(id)) return location;
        }
        return null;
    }

    @Override
    public List<LocationWeatherMapping> getListLocation() {
        // The TypeToken carries the generic element type; without it Gson would build maps instead
        // of LocationWeatherMapping objects.
        List<LocationWeatherMapping> list = mGson.fromJson(mStorage.getString(KEY_LOCATIONS, null),
                new TypeToken<ArrayList<LocationWeatherMapping>>() { }.getType());
        // Returns a fresh mutable list, so callers may change it without touching storage until it
        // is written back.
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void saveLocation(LocationWeatherMapping location) {
        putLocation(location, true);
    }

    /** Replaces the stored location with the same id; adds it only when add is true. */
    private synchronized void putLocation(LocationWeatherMapping location, boolean add) {
        // Shares this manager's lock with deleteLocation and increaseOpenApp, so two list updates
        // cannot interleave and drop each other's change.
        List<LocationWeatherMapping> list = getListLocation();
        // Linear search for the first entry with the same id; i ends at list.size() when none
        // matches.
        int i = 0;
        while (i < list.size() && !list.get(i).getId().equals(location.getId())) i++;
        // loadWeather passes add as false, so a location deleted while its weather was loading is
        // not brought back.
        if (i < list.size()) list.set(i, location);
        else if (add) list.add(location);
        else return;
        write(KEY_LOCATIONS, list);
    }

    @Override
    public synchronized void deleteLocation(String id) {
        List<LocationWeatherMapping> list = getListLocation();
        // Walks backwards so that removing an item does not shift indexes still to be visited;
        // every entry with the id is removed, not only the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId().equals(id)) list.remove(i);
        }
        // Writes even when nothing matched, so listeners hear a change either way.
        write(KEY_LOCATIONS, list);
    }

    private static String language() {
        // Passed as the language argument of each AccuWeather call, for example "en-US".
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public Observable<LocationWeatherMapping> loadWeather(String id) {
        // defer makes the stored lookup happen at subscription, so each subscription, including a
        // re-subscribe, reads the latest stored location.
        return Observable.defer(() -> {
            LocationWeatherMapping location = getLocationDataById(id);
            if (location == null) return Observable.error(new IllegalArgumentException("No location " + id));
            // Without a key, the geoposition search on "lat,lng" supplies the key and the city
            // name. These are stored only together with the weather below, so if a later call
            // fails, the next load searches again.
            Observable<LocationWeatherMapping> keyed = location.getKey() != null ? Observable.just(location)
                    : mApiHelper.geoSearch(mApiKey, location.getLat() + "," + location.getLng(), language()).map(geo -> {
                        location.setKey(geo.getKey());
                        location.setPlace(geo.getLocalizedName());
                        return location;
                    });
            // zip waits for one item from each of the four calls; an error from any of them fails
            // the whole chain before anything is stored.
            return keyed.flatMap(l -> Observable.zip(
                    mApiHelper.getCurrentCondidion(l.getKey(), mApiKey, true, language()),
                    mApiHelper.getDailyForecast(l.getKey(), mApiKey, true, language(), true),
                    mApiHelper.getHourlyForecast(l.getKey(), mApiKey, true, language(), true),
                    mApiHelper.getAQI("geo:" + l.getLat() + ";" + l.getLng(), mAqiToken),
                    (current, daily, hourly, aqi) -> {
                        // Only the first current-condition entry is used.
                        mapCurrent(l, current.get(0));
                        ArrayList<FullDayMapping> days = new ArrayList<>();
                        for (DailyForcastItem item : daily.getDailyForecasts()) days.add(mapDay(item));
                        // Days and hours are replaced wholesale, so an earlier forecast never
                        // mixes with the new one.
                        l.setDays(days);
                        ArrayList<HourMapping> hours = new ArrayList<>();
                        for (HourlyForecastItem item : hourly) hours.add(mapHour(item));
                        l.setHours(hours);
                        l.setAqiIndex(aqi.getData().getAqi());
                        l.setLastupdate(System.currentTimeMillis());
                        return l;
                    }))
                    .doOnNext(l -> putLocation(l, false));
        });
    }

    @Override
    public Observable<LocationWeatherMapping> getLocationByIP() {
        // place and placeName both get the localized name from the IP lookup.
        return mApiHelper.getLocationByIP(mApiKey).map(r -> {
            LocationWeatherMapping location = new LocationWeatherMapping();
            location.setId("0");
            location.setKey(r.getKey());
            location.setPlace(r.getLocalizedName());
            location.setPlaceName(r.getLocalizedName());
            location.setLat(r.getGeoPosition().getLatitude());
            location.setLng(r.getGeoPosition().getLongitude());
            return location;
        });
    }

    /**
     * Rounds half up to the given number of decimals; for example, round(14.6923, 2) scales to
     * 1469.23, rounds to 1469 and returns 14.69.
     */
    private static float round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        return (float) (Math.round(value * scale) / scale);
    }

    private static TempMapping temp(MetricImperial value) {
        // Both values come from the API; nothing is converted.
        return new TempMapping(value.getMetric().getValue(), value.getImperial().getValue());
    }

    /** From a Celsius value. */
    private static TempMapping temp(Metric celsius) {
        // Fahrenheit is derived; for example, 21.3 °C gives 21.3 * 9 / 5 + 32 = 70.34, stored as
        // 70.3.
        return new TempMapping(celsius.getValue(), round(celsius.getValue() * 9 / 5 + 32, 1));
    }

    private static void mapCurrent(LocationWeatherMapping l, CurrentConditionResponse c) {
        l.setCurrentTemp(temp(c.getTemperature()));
        l.setRealFeelTemp(temp(c.getRealFeelTemperature()));
        l.setDewPoint(temp(c.getDewPoint()));
        l.setCurrentWeatherIcon(c.getWeatherIcon());
        l.setWeatherCurrentText(c.getWeatherText());
        l.setHumidity(c.getRelativeHumidity());
        l.setUvIndex(c.getUVIndex());
        VisibilityMapping visibility = new VisibilityMapping();
        // Visibility keeps both API units as given.
        visibility.setVisibilityUnit_KM(c.getVisibility().getMetric().getValue());
        visibility.setVisibilityUnit_MI(c.getVisibility().getImperial().getValue());
        l.setVisibility(visibility);
        float mBar = c.getPressure().getMetric().getValue();
        PressureMapping pressure = new PressureMapping();
        pressure.setmBar(mBar);
        pressure.setInHg(c.getPressure().getImperial().getValue());
        // Derived from millibars; for example, 1013 mBar gives psi 14.69, bar 1.013 and mmHg
        // 759.8, while inHg comes from the API.
        pressure.setPsi(round(mBar * 0.0145038, 2));
        pressure.setBar(round(mBar / 1000, 3));
        pressure.setMmhg(round(mBar * 0.750062, 1));
        l.setPreesure(pressure);
    }

    private static DayNightMapping dayNight(DayWeatherBase base) {
        DayNightMapping half = new DayNightMapping();
        half.setIcon(base.getIcon());
        half.setLongPhrase(base.getLongPhrase());
        return half;
    }

    private static FullDayMapping mapDay(DailyForcastItem item) {
        FullDayMapping day = new FullDayMapping();
        day.setEpochDate(item.getDate());
        day.setMaxTemp(temp(item.getTemperature().getMaximum()));
        day.setMinTemp(temp(item.getTemperature().getMinimum()));
        day.setDay(dayNight(item.getDay()));
        day.setNight(dayNight(item.getNight()));
        MoonMapping moon = new MoonMapping();
        moon.setMoonAge(item.getMoon().getAge());
        moon.setMoonPharse(item.getMoon().getPhase());
        day.setMoonRealm(moon);
        return day;
    }

    /** From a speed in km/h. */
    private static WindMapping wind(Wind2 value) {
        float kmh = value.getSpeed().getValue();
        // Converts km/h to m/s; for example, 36 km/h gives 10 m/s.
        double ms = kmh / 3.6;
        WindMapping wind = new WindMapping();
        wind.setDirection(value.getDirection().getLocalize());
        wind.setSpeedUnit_KMH(kmh);
        // The KMH and KPH fields get the same km/h value.
        wind.setSpeedUnit_KPH(kmh);
        // For example, 36 km/h gives 22.37 mph, stored as 22.4.
        wind.setSpeedUnit_MPH(round(kmh / 1.609344, 1));
        // For example, 10 m/s; for the Beaufort step below that gives (10 / 0.836)^(2/3) ≈ 5.23,
        // rounded to 5.
        wind.setSpeedUnit_MS(round(ms, 1));
        // Beaufort number B from v = 0.836 * B^1.5 m/s, at most 12.
        wind.setSpeedUnit_BEA(Math.min(12, Math.round(Math.pow(ms / 0.836, 2.0 / 3))));
        return wind;
    }

    private static HourMapping mapHour(HourlyForecastItem item) {
        HourMapping hour = new HourMapping();
        hour.setDateTime(item.getDateTime());
        hour.setWeatherIcon(item.getWeatherIcon());
        hour.setIconPhrase(item.getIconPhrase());
        hour.setTemperature(temp(item.getTemperature()));
        hour.setRealFeelTemperature(temp(item.getRealFeelTemperature()));
        hour.setWindRealm(wind(item.getWind()));
        hour.setPrecipitationProbability(item.getPrecipitationProbability());
        return hour;
    }

    @Override
    public void updateUnits(boolean isTempCUnit, boolean is12Hour, boolean isUnitMM, int speedUnit, boolean isUnitKilometer, int pressureUnit) {
        // Reads the stored setting, changes only the unit fields and saves the whole object back,
        // so the feature and notification settings are kept.
        SettingMapping setting = getSetting();
        UnitsSettingMapping units = setting.getUnitsSetting();
        units.setCDegreeUnit(isTempCUnit);
        units.set12HFormat(is12Hour);
        units.setPreciptitation(isUnitMM);
        units.setSpeed(speedUnit);
        units.setKmh(isUnitKilometer);
        units.setPressure(pressureUnit);
        saveSetting(setting);
    }

    @Override
    public void updateFeatures(boolean photo, boolean detail, boolean next24h, boolean next7days, boolean precipitation,
                               boolean air, boolean sun, boolean moon, boolean radar, boolean wind) {
        SettingMapping setting = getSetting();
        FeatureSettingMapping features = setting.getFeatureSetting();
        features.setPhotos(photo);
        features.setDetail(detail);
        features.setNext24h(next24h);
        features.setNext7days(next7days);
        features.setPreciptation(precipitation);
        features.setAirquality(air);
        features.setSun(sun);
        features.setMoon(moon);
        features.setRadar(radar);
        features.setWind(wind);
        saveSetting(setting);
    }

    @Override
    public void updateDailyNoti(boolean isChecked) {
        SettingMapping setting = getSetting();
        setting.setDailyNoti(isChecked);
        saveSetting(setting);
    }

    @Override
    public void updateOnGoingNoti(boolean isChecked) {
        SettingMapping setting = getSetting();
        setting.setOnGoingNoti(isChecked);
        saveSetting(setting);
    }

    @Override
    public void updateTimeJob(int minutes) {
        // The interval is saved first, then passed on to WeatherService.
        SettingMapping setting = getSetting();
        setting.getUpdateSetting().setUpdateTime(minutes);
        saveSetting(setting);
        WeatherService.updateTimeJob(mContext, minutes);
    }
}
