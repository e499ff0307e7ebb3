// Stand-in for every remote server the app calls (its backend, AccuWeather, WAQI): one local HTTP server
// whose answers are computed from the request and the few cities of cities.json (no real weather here).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    static class City {
        String name, key, country, countryName, area, zone;
        double lat, lng, offset, elev, temp, amp, humidity, rain, aqi;
    }

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[] MOON = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last", "WaningCrescent", "New"};
    private static final String CONFIG_PATH = "/api/weather/weather-get-config";
    private static final Map<String, String[]> UNITS = Map.of("t", new String[]{"C", "17", "F", "18"},
            "s", new String[]{"km/h", "7", "mi/h", "9"}, "l", new String[]{"mm", "3", "in", "1"}, "c", new String[]{"cm", "4", "in", "1"},
            "d", new String[]{"km", "6", "mi", "2"}, "h", new String[]{"m", "5", "ft", "0"}, "p", new String[]{"mb", "14", "inHg", "12"});
    private static final Map<String, Integer> FAILS = new ConcurrentHashMap<>();
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private static List<City> cities;
    private static String base;
    private static volatile String config;

    /** Starts the server once (free localhost port), sets System property weather.server and returns its base URL. */
    public static synchronized String ensureStarted() {
        if (base == null) {
            try {
                cities = GSON.fromJson(read("cities.json"), new TypeToken<List<City>>() { }.getType());
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                base = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("weather.server", base);
        return base;
    }

    /** Body the config path answers from now on (any text, e.g. malformed JSON); null = config.json again. */
    public static void setConfig(String json) { config = json; }

    /** HTTP status the config path answers (0 = normal, -1 = connection dropped as by a server that is down). */
    public static void setFailConfig(int status) { setFail(CONFIG_PATH, status); }

    /** HTTP status for every path starting with pathPrefix (0 = normal, -1 = connection dropped). */
    public static void setFail(String pathPrefix, int status) {
        if (status == 0) FAILS.remove(pathPrefix); else FAILS.put(pathPrefix, status);
    }

    /** Back to config.json, no failures, empty request log. */
    public static void resetConfig() { config = null; FAILS.clear(); LOG.clear(); }

    /** Number of requests received so far whose path starts with pathPrefix. */
    public static int count(String pathPrefix) {
        synchronized (LOG) { return (int) LOG.stream().filter(p -> p.startsWith(pathPrefix)).count(); }
    }

    private static String read(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        LOG.add(path);
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        try {
            // No real service has this table: a path matching any configured prefix is still
            // logged, then gets the set status with a fixed JSON error body whatever its method,
            // or, for a negative status, has its connection closed with no response.
            for (Map.Entry<String, Integer> f : FAILS.entrySet()) {
                if (!path.startsWith(f.getKey())) continue;
                if (f.getValue() < 0) { ex.close(); return; }
                send(ex, f.getValue(), "{\"errorCode\":500,\"messages\":\"Internal Server Error\"}");
                return;
            }
            if (path.equals(CONFIG_PATH) && method.equals("GET")) {
                send(ex, 200, config != null ? config : read("config.json").replace("{server}", base));
            } else if (path.equals("/api/weather/create-user") && method.equals("POST")) {
                Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, form.containsKey("device_id")
                        ? json(m("errorCode", 0, "messages", "", "access_token", UUID.randomUUID().toString().replace("-", "")))
                        : json(m("errorCode", 1, "messages", "device_id is required")));
            } else if (path.equals("/privacy") || path.equals("/store")) {
                send(ex, 200, "<html><body>Local stand-in page " + path + "</body></html>");
            } else if (path.startsWith("/feed/")) {
                send(ex, 200, json(waqi(path.substring(6).replaceAll("/$", ""), q.get("token"))));
            } else if (path.matches("/locations/v1/cities/(ipaddress|geoposition/search)"
                    + "|/(currentconditions/v1|forecasts/v1/daily/15day|forecasts/v1/hourly/24hour)/[^/]+")) {
                accuWeather(ex, path, q);
            } else {
                error(ex, 404, "ResourceNotFound", "Api resource not found", path);
            }
        } catch (RuntimeException e) {
            error(ex, 500, "ServiceError", String.valueOf(e), path);
        }
    }

    private static void accuWeather(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (q.get("apikey") == null || q.get("apikey").isEmpty()) {
            // Any non-empty apikey is accepted; AccuWeather itself answers 401 to a key it does
            // not recognise.
            error(ex, 401, "Unauthorized", "Api Authorization failed", path);
            return;
        }
        boolean metric = "true".equalsIgnoreCase(q.get("metric")), details = "true".equalsIgnoreCase(q.get("details"));
        String key = path.substring(path.lastIndexOf('/') + 1);
        City c = null;
        // Only keys from cities.json are known, so any other location key, even a valid
        // AccuWeather one, gets the 400 answer below.
        for (City city : cities) if (city.key.equals(key)) c = city;
        long now = Instant.now().getEpochSecond();
        Object body;
        if (path.equals("/locations/v1/cities/ipaddress")) {
            // Always the first city of cities.json, whatever address the request comes from, where
            // AccuWeather locates the caller's IP address.
            body = location(cities.get(0));
        } else if (path.equals("/locations/v1/cities/geoposition/search")) {
            String[] ll = q.getOrDefault("q", "").split(",");
            try {
                // Any coordinates resolve to the nearest of the few listed cities, however far
                // away; a q that is missing, has one part or is not numeric gives 400.
                body = location(nearest(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())));
            } catch (RuntimeException e) {
                error(ex, 400, "400", "Invalid query parameter: q", path);
                return;
            }
        } else if (c == null) {
            error(ex, 400, "400", "Invalid location key: " + key, path);
            return;
        } else if (path.startsWith("/currentconditions")) {
            // Conditions come from the model below, not from observations; details adds the extra
            // fields, and metric is not read because each value carries both Metric and Imperial.
            body = Collections.singletonList(current(c, now, details));
        } else if (path.contains("/daily/")) {
            List<Map<String, Object>> days = new ArrayList<>();
            long day0 = Math.floorDiv(now + off(c), 86400) * 86400 - off(c);
            for (int i = 0; i < 15; i++) days.add(daily(c, day0 + i * 86400L, metric));
            Map<String, Object> first = days.get(0);
            // The headline is a fixed text naming the city, with severity 4, not a forecast
            // summary.
            body = m("Headline", m("EffectiveDate", first.get("Date"), "EffectiveEpochDate", first.get("EpochDate"), "Severity", 4,
                    "Text", "Weather for " + c.name, "Category", "", "MobileLink", "", "Link", ""), "DailyForecasts", days);
        } else {
            List<Object> hours = new ArrayList<>();
            long h0 = (Math.floorDiv(now + off(c), 3600) + 1) * 3600 - off(c);
            for (int i = 0; i < 24; i++) hours.add(hourly(c, h0 + i * 3600L, metric));
            body = hours;
        }
        send(ex, 200, json(body));
    }

    // ---- answers ----

    private static Map<String, Object> location(City c) {
        // IsDaylightSaving is always false and the offset is fixed by cities.json, so no
        // daylight-saving change ever shows; Code is UTC plus whole hours, e.g. an offset of 5.5
        // gives 19800 s, and 19800 / 3600 = 5, so the code is UTC5.
        return m("Version", 1, "Key", c.key, "Type", "City", "Rank", 10, "LocalizedName", c.name, "EnglishName", c.name,
                "PrimaryPostalCode", "",
                "Country", m("ID", c.country, "LocalizedName", c.countryName, "EnglishName", c.countryName),
                "AdministrativeArea", m("ID", c.area, "LocalizedName", c.area, "EnglishName", c.area, "Level", 1,
                        "LocalizedType", "State", "EnglishType", "State", "CountryID", c.country),
                "TimeZone", m("Code", "UTC" + off(c) / 3600, "Name", c.zone, "GmtOffset", c.offset, "IsDaylightSaving", false),
                "GeoPosition", m("Latitude", c.lat, "Longitude", c.lng, "Elevation", both(c.elev, "h")),
                "IsAlias", false);
    }

    private static Map<String, Object> current(City c, long t, boolean details) {
        double temp = temp(c, t), wind = wind(c, t), rh = humidity(c, t);
        boolean day = isDay(c, t);
        int prob = prob(c, t);
        Map<String, Object> r = m("LocalObservationDateTime", iso(c, t / 60 * 60), "EpochTime", t / 60 * 60,
                "WeatherText", phrase(prob, day, temp), "WeatherIcon", icon(prob, day, temp), "HasPrecipitation", prob >= 70,
                "IsDayTime", day, "Temperature", both(temp, "t"), "MobileLink", "", "Link", "");
        if (details) {
            int uv = uv(c, t);
            r.putAll(m("RealFeelTemperature", both(realFeel(temp, wind, rh), "t"), "RelativeHumidity", (int) rh,
                    "DewPoint", both(temp - (100 - rh) / 5, "t"), "Wind", m("Direction", direction(c, t), "Speed", both(wind, "s")),
                    "WindGust", m("Speed", both(wind * 1.5, "s")), "UVIndex", uv, "UVIndexText", uvText(uv),
                    "Visibility", both(prob >= 70 ? 8 : 16.1, "d"), "CloudCover", cloud(prob), "Pressure", both(pressure(prob), "p"),
                    "Precip1hr", both(rain(prob) / 10, "l")));
        }
        return r;
    }

    private static Map<String, Object> daily(City c, long midnight, boolean metric) {
        long noon = midnight + 12 * 3600;
        // Sunrise and sunset sit symmetrically about 12:00 local clock time, half the day length
        // each way, with no correction for the city's longitude within its zone.
        double len = dayLength(c, noon), min = temp(c, midnight + 5 * 3600), max = temp(c, midnight + 15 * 3600);
        double wind = wind(c, noon), rh = humidity(c, noon);
        double age = moonAge(noon);
        int uv = uv(c, noon);
        // The moon rises at a time derived only from its age and always sets 12 hours later,
        // unlike real moon times.
        long moonRise = midnight + (long) ((6 + age * 24 / 29.53) % 24 * 3600);
        List<Object> air = new ArrayList<>();
        int aqi = aqi(c, noon);
        air.add(m("Name", "AirQuality", "Value", aqi, "Category", aqi <= 50 ? "Good" : aqi <= 100 ? "Moderate" : "Unhealthy",
                "CategoryValue", Math.min(6, aqi / 50 + 1), "Type", "Particle Pollution"));
        // Pollen is always Low with value 0.
        for (String n : new String[]{"Grass", "Mold", "Ragweed", "Tree"})
            air.add(m("Name", n, "Value", 0, "Category", "Low", "CategoryValue", 1));
        air.add(m("Name", "UVIndex", "Value", uv, "Category", uvText(uv), "CategoryValue", Math.min(5, uv / 3 + 1)));
        return m("Date", iso(c, midnight + 7 * 3600), "EpochDate", midnight + 7 * 3600,
                "Sun", m("Rise", iso(c, (long) (noon - len * 1800)), "EpochRise", (long) (noon - len * 1800),
                        "Set", iso(c, (long) (noon + len * 1800)), "EpochSet", (long) (noon + len * 1800)),
                "Moon", m("Rise", iso(c, moonRise), "EpochRise", moonRise, "Set", iso(c, moonRise + 12 * 3600), "EpochSet", moonRise + 12 * 3600,
                        "Phase", MOON[(int) Math.round(age / 29.530588853 * 8)], "Age", (int) age),
                "Temperature", m("Minimum", one(min, "t", metric), "Maximum", one(max, "t", metric)),
                "RealFeelTemperature", m("Minimum", one(realFeel(min, wind, rh), "t", metric), "Maximum", one(realFeel(max, wind, rh), "t", metric)),
                "RealFeelTemperatureShade", m("Minimum", one(realFeel(min, wind, rh) - 1, "t", metric), "Maximum", one(realFeel(max, wind, rh) - 1, "t", metric)),
                "HoursOfSun", Math.round(len * (100 - cloud(prob(c, noon))) / 10) / 10.0,
                "DegreeDaySummary", m("Heating", one(Math.max(0, 18 - (min + max) / 2), "t", metric), "Cooling", one(Math.max(0, (min + max) / 2 - 18), "t", metric)),
                "AirAndPollen", air,
                "Day", half(c, noon, true, metric), "Night", half(c, midnight + 24 * 3600, false, metric),
                "Sources", Collections.singletonList("AccuWeather"), "MobileLink", "", "Link", "");
    }

    private static Map<String, Object> half(City c, long t, boolean day, boolean metric) {
        int prob = prob(c, t);
        double temp = temp(c, t), wind = wind(c, t), rain = rain(prob) * 6;
        String phrase = phrase(prob, day, temp);
        Map<String, Object> r = m("Icon", icon(prob, day, temp), "IconPhrase", phrase, "HasPrecipitation", prob >= 70,
                "ShortPhrase", phrase, "LongPhrase", phrase + (prob >= 70 ? "" : prob >= 35 ? " with a few clouds" : " and pleasant"),
                "PrecipitationProbability", prob, "ThunderstormProbability", prob / 5, "RainProbability", temp < 0 ? 0 : prob,
                "SnowProbability", temp < 0 ? prob : 0, "IceProbability", 0,
                "Wind", m("Speed", one(wind, "s", metric), "Direction", direction(c, t)),
                "WindGust", m("Speed", one(wind * 1.5, "s", metric), "Direction", direction(c, t)),
                "TotalLiquid", one(rain, "l", metric), "Rain", one(temp < 0 ? 0 : rain, "l", metric),
                "Snow", one(temp < 0 ? rain : 0, "c", metric), "Ice", one(0, "l", metric),
                "HoursOfPrecipitation", prob >= 70 ? 3.0 : 0.0, "HoursOfRain", prob >= 70 && temp >= 0 ? 3.0 : 0.0,
                "HoursOfSnow", prob >= 70 && temp < 0 ? 3.0 : 0.0, "HoursOfIce", 0.0, "CloudCover", cloud(prob));
        if (prob >= 70) r.putAll(m("PrecipitationType", temp < 0 ? "Snow" : "Rain", "PrecipitationIntensity", "Moderate"));
        return r;
    }

    private static Map<String, Object> hourly(City c, long t, boolean metric) {
        int prob = prob(c, t), uv = uv(c, t);
        double temp = temp(c, t), wind = wind(c, t), rh = humidity(c, t);
        boolean day = isDay(c, t);
        return m("DateTime", iso(c, t), "EpochDateTime", t, "WeatherIcon", icon(prob, day, temp), "IconPhrase", phrase(prob, day, temp),
                "HasPrecipitation", prob >= 70, "IsDaylight", day,
                "Temperature", one(temp, "t", metric), "RealFeelTemperature", one(realFeel(temp, wind, rh), "t", metric),
                "DewPoint", one(temp - (100 - rh) / 5, "t", metric),
                "Wind", m("Speed", one(wind, "s", metric), "Direction", direction(c, t)), "WindGust", m("Speed", one(wind * 1.5, "s", metric)),
                "RelativeHumidity", (int) rh, "Visibility", one(prob >= 70 ? 8 : 16.1, "d", metric), "UVIndex", uv, "UVIndexText", uvText(uv),
                "PrecipitationProbability", prob, "TotalLiquid", one(rain(prob) / 4, "l", metric), "CloudCover", cloud(prob),
                "MobileLink", "", "Link", "");
    }

    private static Map<String, Object> waqi(String geo, String token) {
        if (token == null || token.isEmpty()) return m("status", "error", "data", "Invalid key");
        String[] ll = geo.replaceFirst("^geo:", "").split(";");
        City c;
        try {
            c = nearest(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
        } catch (RuntimeException e) {
            return m("status", "error", "data", "Unknown station");
        }
        long t = Instant.now().getEpochSecond() / 3600 * 3600;
        int aqi = aqi(c, t);
        // idx comes from the city key's hash, not from a real station number; the dominant
        // pollutant is always pm25, and the other pollutants are fixed fractions of the AQI.
        return m("status", "ok", "data", m("aqi", aqi, "idx", Math.abs(c.key.hashCode() % 10000), "dominentpol", "pm25",
                "city", m("geo", new double[]{c.lat, c.lng}, "name", c.name + ", " + c.countryName, "url", base + "/city/" + c.key),
                "iaqi", m("pm25", m("v", aqi), "pm10", m("v", aqi / 2), "o3", m("v", aqi / 4), "no2", m("v", aqi / 5),
                        "so2", m("v", aqi / 10), "co", m("v", aqi / 20), "t", m("v", Math.round(temp(c, t))),
                        "h", m("v", (int) humidity(c, t)), "p", m("v", pressure(prob(c, t))), "w", m("v", Math.round(wind(c, t) / 3.6))),
                "time", m("s", iso(c, t).substring(0, 19).replace('T', ' '), "tz", iso(c, t).substring(19), "v", t + off(c))));
    }

    // ---- the weather model: climate numbers of the city plus a fixed pseudo-random variation per day ----

    private static long off(City c) { return Math.round(c.offset * 3600); }

    /**
     * Nothing here is observed: the city key's hash and a slot number are mixed by fixed multiply
     * and xor-shift steps into a value in [0, 1), so a given city and slot always give the same
     * weather on every request and every run.
     */
    private static double noise(City c, long n) {
        long x = c.key.hashCode() * 0x9E3779B97F4A7C15L + n * 0xBF58476D1CE4E5B9L;
        x ^= x >>> 31; x *= 0x94D049BB133111EBL; x ^= x >>> 29;
        return (x >>> 11) * 0x1.0p-53;
    }

    private static double localHours(City c, long t) { return (t + off(c)) / 3600.0; }

    private static double temp(City c, long t) {
        double h = localHours(c, t), d = Math.floor(h / 24), f = h / 24 - d;
        double shift = ((1 - f) * noise(c, (long) d) + f * noise(c, (long) d + 1) - 0.5) * 6;
        double season = Math.abs(c.lat) / 6 * Math.cos(2 * Math.PI * (h / 24 - (c.lat > 0 ? 200 : 17)) / 365.25);
        return Math.round((c.temp + season + shift + c.amp * Math.sin(2 * Math.PI * (h % 24 - 9) / 24)) * 10) / 10.0;
    }

    private static int prob(City c, long t) {
        long d = (long) Math.floor(localHours(c, t) / 24);
        double v = c.rain + (noise(c, d + 1000) - 0.5) * 80 + (noise(c, (long) localHours(c, t) + 5000) - 0.5) * 10;
        return (int) Math.max(0, Math.min(100, Math.round(v)));
    }

    private static double wind(City c, long t) { return Math.round((5 + 20 * noise(c, (long) localHours(c, t) / 6 + 2000)) * 10) / 10.0; }

    private static double humidity(City c, long t) { return Math.max(10, Math.min(100, Math.round(c.humidity + (prob(c, t) - 50) / 5.0))); }

    private static int aqi(City c, long t) { return (int) Math.max(1, Math.round(c.aqi + (noise(c, (long) localHours(c, t) / 24 + 3000) - 0.5) * 20)); }

    private static double pressure(int prob) { return 1013 + (50 - prob) / 3; }

    private static double rain(int prob) { return prob < 50 ? 0 : (prob - 50) / 5.0; }

    private static int cloud(int prob) { return Math.min(100, prob + 10); }

    private static double realFeel(double temp, double wind, double rh) { return Math.round((temp - wind / 10 + (rh - 50) / 20) * 10) / 10.0; }

    private static Map<String, Object> direction(City c, long t) {
        int deg = (int) (360 * noise(c, (long) localHours(c, t) / 6 + 4000));
        String s = COMPASS[(int) Math.round(deg / 22.5) % 16];
        return m("Degrees", deg, "Localized", s, "English", s);
    }

    private static double declination(long t) {
        return Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + OffsetDateTime.ofInstant(Instant.ofEpochSecond(t), ZoneOffset.UTC).getDayOfYear()) / 365));
    }

    private static double dayLength(City c, long t) {
        double cosH = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(c.lat)) * Math.tan(declination(t))));
        return 2 * Math.toDegrees(Math.acos(cosH)) / 15;
    }

    private static boolean isDay(City c, long t) { return Math.abs(localHours(c, t) % 24 - 12) < dayLength(c, t) / 2; }

    private static int uv(City c, long t) {
        double h = localHours(c, t) % 24;
        double noon = Math.max(0, Math.cos(Math.toRadians(c.lat) - declination(t)));
        return !isDay(c, t) ? 0 : (int) Math.round(Math.max(0, 12 * noon * Math.sin(Math.PI * (h - 6) / 12)) * (1 - prob(c, t) / 150.0));
    }

    private static String uvText(int uv) { return uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very High" : "Extreme"; }

    private static double moonAge(long t) { return ((t - 947182440L) / 86400.0 % 29.530588853 + 29.530588853) % 29.530588853; }

    /** Cloudiness bucket of a dry sky: 0 clear .. 3 mostly cloudy. */
    private static int sky(int prob) { return prob < 15 ? 0 : prob < 35 ? 1 : prob < 55 ? 2 : 3; }

    private static int icon(int prob, boolean day, double temp) {
        if (prob >= 70) return temp < 0 ? 22 : 18;
        return (day ? new int[]{1, 2, 3, 6} : new int[]{33, 34, 35, 38})[sky(prob)];
    }

    private static String phrase(int prob, boolean day, double temp) {
        if (prob >= 70) return temp < 0 ? "Snow" : "Rain";
        return (day ? new String[]{"Sunny", "Mostly sunny", "Partly sunny", "Mostly cloudy"}
                : new String[]{"Clear", "Mostly clear", "Partly cloudy", "Mostly cloudy"})[sky(prob)];
    }

    private static City nearest(double lat, double lng) {
        City best = null;
        double bestD = Double.MAX_VALUE;
        for (City c : cities) {
            double dx = (c.lng - lng + 540) % 360 - 180, dy = c.lat - lat;
            double d = dy * dy + Math.pow(dx * Math.cos(Math.toRadians(lat)), 2);
            if (d < bestD) { bestD = d; best = c; }
        }
        return best;
    }

    // ---- JSON helpers ----

    /** One value in metric or imperial units; kind t temperature, s speed, l precipitation, c snow, d distance, h height, p pressure. */
    private static Map<String, Object> one(double v, String kind, boolean metric) {
        String[] u = UNITS.get(kind);
        if (!metric) v = kind.equals("t") ? v * 9 / 5 + 32 : kind.equals("s") || kind.equals("d") ? v / 1.609344
                : kind.equals("l") ? v / 25.4 : kind.equals("c") ? v / 2.54 : kind.equals("h") ? v * 3.28084 : v * 0.02953;
        double scale = kind.equals("p") && !metric || kind.equals("l") && !metric ? 100 : 10;
        return m("Value", Math.round(v * scale) / scale, "Unit", u[metric ? 0 : 2], "UnitType", Integer.parseInt(u[metric ? 1 : 3]));
    }

    private static Map<String, Object> both(double v, String kind) { return m("Metric", one(v, kind, true), "Imperial", one(v, kind, false)); }

    private static String iso(City c, long t) {
        return ISO.format(OffsetDateTime.ofInstant(Instant.ofEpochSecond(t), ZoneOffset.ofTotalSeconds((int) off(c))));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static String json(Object o) { return GSON.toJson(o); }

    private static Map<String, String> params(String raw) {
        Map<String, String> r = new HashMap<>();
        if (raw == null || raw.isEmpty()) return r;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            r.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return r;
    }

    /** An AccuWeather-style error answer. */
    private static void error(HttpExchange ex, int status, String code, String message, String path) throws IOException {
        send(ex, status, json(m("Code", code, "Message", message, "Reference", path)));
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }
}
