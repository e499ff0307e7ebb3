/*
 * Mutable holder for one pressure reading kept in five float fields, one per unit. Each setter
 * writes only its own field and nothing converts between them, so the caller fills all five, and a
 * reader picks one field by the pressure unit code.
 */
package com.oe.weatherforecasts.data.mapping;

/** Pressure in the five units of the settings (codes 1 mBar, 2 inHg, 3 psi, 4 bar, 5 mmHg). */
public class PressureMapping {
    private float mBar;
    private float inHg;
    private float psi;
    private float bar;
    private float mmhg;

    public float getmBar() { return mBar; }
    public void setmBar(float mBar) { this.mBar = mBar; }
    public float getInHg() { return inHg; }
    public void setInHg(float inHg) { this.inHg = inHg; }
    public float getPsi() { return psi; }
    public void setPsi(float psi) { this.psi = psi; }
    public float getBar() { return bar; }
    public void setBar(float bar) { this.bar = bar; }
    public float getMmhg() { return mmhg; }
    public void setMmhg(float mmhg) { this.mmhg = mmhg; }
}
