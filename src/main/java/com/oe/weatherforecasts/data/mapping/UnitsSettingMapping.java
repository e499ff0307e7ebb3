/*
 * Holds the user's unit choices, each field starting from its DefaultConfig constant, so a fresh
 * instance carries the default units; every setter stores its value as given, without range
 * checks.
 */
package com.oe.weatherforecasts.data.mapping;

import com.oe.weatherforecasts.utils.DefaultConfig;

/** Units: speed 1 km/h, 2 kph, 3 mph, 4 m/s, 5 Beaufort; pressure 1 mBar, 2 inHg, 3 psi, 4 bar, 5 mmHg. */
public class UnitsSettingMapping {
    private boolean cDegreeUnit = DefaultConfig.TEMP_UNIT_C;
    private boolean twelveHFormat = DefaultConfig.TIME_FORMAT_UNIT_12H;
    private boolean preciptitation = DefaultConfig.PRECIPTION_UNIT_MM;
    /**
     * A code from the speed list in the class comment; setSpeed accepts any int, so a value
     * outside 1 to 5 is stored unchanged and readers must cope with it.
     */
    private int speed = DefaultConfig.SPEED_UNIT_KMH;
    private boolean kmh = DefaultConfig.DISTANCE_UNIT_KM;
    /**
     * A code from the pressure list above; like speed, setPressure stores any int as given.
     */
    private int pressure = DefaultConfig.PRESSURE_UNIT_MBAR;

    public boolean isCDegreeUnit() { return cDegreeUnit; }
    public void setCDegreeUnit(boolean cDegreeUnit) { this.cDegreeUnit = cDegreeUnit; }
    public boolean is12HFormat() { return twelveHFormat; }
    public void set12HFormat(boolean is12HFormat) { this.twelveHFormat = is12HFormat; }
    public boolean isPreciptitation() { return preciptitation; }
    public void setPreciptitation(boolean preciptitation) { this.preciptitation = preciptitation; }
    public int getSpeed() { return speed; }
    public void setSpeed(int speed) { this.speed = speed; }
    public boolean isKmh() { return kmh; }
    public void setKmh(boolean kmh) { this.kmh = kmh; }
    public int getPressure() { return pressure; }
    public void setPressure(int pressure) { this.pressure = pressure; }
}
