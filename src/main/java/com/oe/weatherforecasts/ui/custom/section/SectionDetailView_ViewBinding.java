/*
 * Assigns each of SectionDetailView's annotated fields the view with the matching id under a
 * source view, and clears them all in unbind. No click handlers are wired, so unbind only nulls
 * fields.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oe.weatherforecasts.R;

/**
 * Holds the bound view until unbind; null afterwards marks the binding as cleared.
 */
public class SectionDetailView_ViewBinding implements Unbinder {
  private SectionDetailView target;

  /**
   * Searches the target's own view tree for the ids.
   */
  public SectionDetailView_ViewBinding(SectionDetailView target) {
    this(target, target);
  }

  /**
   * Each findRequiredViewAsType throws at once if its id is absent from source or the found view
   * has the wrong type. A binding therefore either fills all 23 fields or fails in the
   * constructor. The quoted field name goes into that failure's message.
   */
  public SectionDetailView_ViewBinding(SectionDetailView target, View source) {
    this.target = target;

    target.realfeelTitle = Utils.findRequiredViewAsType(source, R.id.realfeel_title, "field 'realfeelTitle'", TextView.class);
    target.realValue = Utils.findRequiredViewAsType(source, R.id.real_value, "field 'realValue'", TextView.class);
    target.unitReal = Utils.findRequiredViewAsType(source, R.id.unit_real, "field 'unitReal'", TextView.class);
    target.layoutRealDetail = Utils.findRequiredViewAsType(source, R.id.layout_real_detail, "field 'layoutRealDetail'", LinearLayout.class);
    target.humidityTitle = Utils.findRequiredViewAsType(source, R.id.humidity_title, "field 'humidityTitle'", TextView.class);
    target.humidityValue = Utils.findRequiredViewAsType(source, R.id.humidity_value, "field 'humidityValue'", TextView.class);
    target.layoutHumidityDetail = Utils.findRequiredViewAsType(source, R.id.layout_humidity_detail, "field 'layoutHumidityDetail'", LinearLayout.class);
    target.visibilityTitle = Utils.findRequiredViewAsType(source, R.id.visibility_title, "field 'visibilityTitle'", TextView.class);
    target.visibilityValue = Utils.findRequiredViewAsType(source, R.id.visibility_value, "field 'visibilityValue'", TextView.class);
    target.visibilityUnit = Utils.findRequiredViewAsType(source, R.id.visibility_unit, "field 'visibilityUnit'", TextView.class);
    target.layoutVisibilityDetail = Utils.findRequiredViewAsType(source, R.id.layout_visibility_detail, "field 'layoutVisibilityDetail'", LinearLayout.class);
    target.dewpointTitle = Utils.findRequiredViewAsType(source, R.id.dewpoint_title, "field 'dewpointTitle'", TextView.class);
    target.dewpointValue = Utils.findRequiredViewAsType(source, R.id.dewpoint_value, "field 'dewpointValue'", TextView.class);
    target.unitDewpoint = Utils.findRequiredViewAsType(source, R.id.unit_dewpoint, "field 'unitDewpoint'", TextView.class);
    // The dew-point container uses the id layout_real_dewpoint, and the field name follows it.
    target.layoutRealDewpoint = Utils.findRequiredViewAsType(source, R.id.layout_real_dewpoint, "field 'layoutRealDewpoint'", LinearLayout.class);
    target.pressureTitle = Utils.findRequiredViewAsType(source, R.id.pressure_title, "field 'pressureTitle'", TextView.class);
    target.pressureValue = Utils.findRequiredViewAsType(source, R.id.pressure_value, "field 'pressureValue'", TextView.class);
    target.pressureUnit = Utils.findRequiredViewAsType(source, R.id.pressure_unit, "field 'pressureUnit'", TextView.class);
    target.layoutPressureDetail = Utils.findRequiredViewAsType(source, R.id.layout_pressure_detail, "field 'layoutPressureDetail'", LinearLayout.class);
    target.uvTitle = Utils.findRequiredViewAsType(source, R.id.uv_title, "field 'uvTitle'", TextView.class);
    target.uvValue = Utils.findRequiredViewAsType(source, R.id.uv_value, "field 'uvValue'", TextView.class);
    target.layoutUvDetail = Utils.findRequiredViewAsType(source, R.id.layout_uv_detail, "field 'layoutUvDetail'", LinearLayout.class);
    target.sectionDetails = Utils.findRequiredViewAsType(source, R.id.section_details, "field 'sectionDetails'", LinearLayout.class);
  }

  /**
   * Only the first call does any work. Later calls throw IllegalStateException, because target has
   * already been set to null.
   */
  @Override
  public void unbind() {
    SectionDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above instead of
    // running again.
    this.target = null;

    // Nulling every field drops the target's references to its child views, and any code that
    // reads them after this gets null.
    target.realfeelTitle = null;
    target.realValue = null;
    target.unitReal = null;
    target.layoutRealDetail = null;
    target.humidityTitle = null;
    target.humidityValue = null;
    target.layoutHumidityDetail = null;
    target.visibilityTitle = null;
    target.visibilityValue = null;
    target.visibilityUnit = null;
    target.layoutVisibilityDetail = null;
    target.dewpointTitle = null;
    target.dewpointValue = null;
    target.unitDewpoint = null;
    target.layoutRealDewpoint = null;
    target.pressureTitle = null;
    target.pressureValue = null;
    target.pressureUnit = null;
    target.layoutPressureDetail = null;
    target.uvTitle = null;
    target.uvValue = null;
    target.layoutUvDetail = null;
    target.sectionDetails = null;
  }
}
