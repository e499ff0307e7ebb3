package com.oe.weatherforecasts.data.mapping;

/** Units: speed 1 km/h, 2 kph, 3 mph, 4 m/s, 5 Beaufort; pressure 1 mBar, 2 inHg, 3 psi, 4 bar, 5 mmHg. */
public class UnitsSettingMapping {
    private boolean cDegreeUnit = true;
    private boolean twelveHFormat;
    private boolean preciptitation = true;
    private int speed = 1;
    private boolean kmh = true;
    private int pressure = 1;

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
