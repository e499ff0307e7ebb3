/*
 * Shows weather details for one location: real-feel temperature, humidity, visibility, dew point,
 * UV index and pressure. The displayed units follow the user's unit settings. setPlaceId must come
 * first; it stores the DataManager and page id, registers this view as a Realm change listener and
 * binds at once. Later Realm changes re-read the location and settings records and rebind only
 * when either last-update timestamp has moved past the cached one. The listener is removed on
 * detach.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.DefaultConfig;

import io.realm.RealmChangeListener;

public class SectionDetailView extends LinearLayout implements RealmChangeListener {
    private Context mContext;
    @BindView(R.id.realfeel_title)
    TextView realfeelTitle;
    @BindView(R.id.real_value)
    TextView realValue;
    @BindView(R.id.unit_real)
    TextView unitReal;
    @BindView(R.id.layout_real_detail)
    LinearLayout layoutRealDetail;
    @BindView(R.id.humidity_title)
    TextView humidityTitle;
    @BindView(R.id.humidity_value)
    TextView humidityValue;
    @BindView(R.id.layout_humidity_detail)
    LinearLayout layoutHumidityDetail;
    @BindView(R.id.visibility_title)
    TextView visibilityTitle;
    @BindView(R.id.visibility_value)
    TextView visibilityValue;
    @BindView(R.id.visibility_unit)
    TextView visibilityUnit;
    @BindView(R.id.layout_visibility_detail)
    LinearLayout layoutVisibilityDetail;
    @BindView(R.id.dewpoint_title)
    TextView dewpointTitle;
    @BindView(R.id.dewpoint_value)
    TextView dewpointValue;
    @BindView(R.id.unit_dewpoint)
    TextView unitDewpoint;
    @BindView(R.id.layout_real_dewpoint)
    LinearLayout layoutRealDewpoint;
    @BindView(R.id.pressure_title)
    TextView pressureTitle;
    @BindView(R.id.pressure_value)
    TextView pressureValue;
    @BindView(R.id.pressure_unit)
    TextView pressureUnit;
    @BindView(R.id.layout_pressure_detail)
    LinearLayout layoutPressureDetail;
    @BindView(R.id.uv_title)
    TextView uvTitle;
    @BindView(R.id.uv_value)
    TextView uvValue;
    @BindView(R.id.layout_uv_detail)
    LinearLayout layoutUvDetail;
    @BindView(R.id.section_details)
    LinearLayout sectionDetails;
    /**
     * Set only by setPlaceId; while it is null, updateView and initView do nothing.
     */
    private DataManager mDataManager;
    /**
     * Timestamps of the records last bound, used by updateView to skip rebinds.
     */
    private long mLastUpdate;
    private long mLastSettingUpdate;
    /**
     * Key for getLocationDataById.
     */
    private String mPageId;

    public SectionDetailView(Context context) {
        super(context);
        init(context);
    }

    public SectionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SectionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here. The layout is attached to this view, and the annotated fields
     * are bound from it.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.section_details, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * mDataManager is dereferenced directly, so a null argument throws here. The listener is
     * registered before the first bind.
     */
    public void setPlaceId(DataManager mDataManager, String mPageId) {
        this.mPageId = mPageId;
        this.mDataManager = mDataManager;
        this.mDataManager.getRealm().addChangeListener(this);
        initView();
    }

    /**
     * Runs on each Realm change. Example: with cached timestamps location 500 and settings 80, a
     * settings record now at 90 triggers bindData even if the weather is unchanged, so a unit
     * switch is applied. A null record throws on the timestamp call; the exception is discarded
     * and the old values stay.
     */
    private void updateView() {
        try {
            if (mDataManager != null) {
                LocationWeatherMapping locationWeatherMapping = mDataManager.getLocationDataById(mPageId);
                SettingMapping settingMapping = mDataManager.getSetting();
                if (mLastUpdate < locationWeatherMapping.getLastupdate() || mLastSettingUpdate < settingMapping.getLastUpdate()) {
                    bindData(locationWeatherMapping, settingMapping);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The first bind skips the timestamp comparison. Any exception, including one from a null
     * location record, is discarded.
     */
    private void initView() {
        try {
            if (mDataManager != null) {
                LocationWeatherMapping locationWeatherMapping = mDataManager.getLocationDataById(mPageId);
                SettingMapping settingMapping = mDataManager.getSetting();
                mLastUpdate = locationWeatherMapping.getLastupdate();
                bindData(locationWeatherMapping, settingMapping);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The timestamps are recorded even when the gate below fails. In that case a later change
     * rebinds only after a newer record arrives. Every field is left untouched unless the current
     * temperature, real-feel and dew-point objects all exist.
     */
    private void bindData(LocationWeatherMapping locationWeatherMapping, SettingMapping settingMapping) {
        if (locationWeatherMapping != null && settingMapping != null) {
            mLastSettingUpdate = settingMapping.getLastUpdate();
            mLastUpdate = locationWeatherMapping.getLastupdate();
            if (locationWeatherMapping.getCurrentTemp() != null && locationWeatherMapping.getRealFeelTemp() != null && locationWeatherMapping.getDewPoint() != null) {
                // Both unit flags are read once. isCdegree picks Celsius or Fahrenheit for real
                // feel and dew point, and isKmh picks kilometres or miles for visibility.
                boolean isCdegree = settingMapping.getUnitsSetting().isCDegreeUnit();
                boolean isKmh = settingMapping.getUnitsSetting().isKmh();
                // Math.round rounds half up. For example, a real feel of 21.5 shows as "22" and
                // one of -3.5 shows as "-3".
                realValue.setText("" + Math.round(isCdegree ? locationWeatherMapping.getRealFeelTemp().getValueUnitC() : locationWeatherMapping.getRealFeelTemp().getValueUnitF()));
                unitReal.setText(isCdegree ? "C" : "F");
                // Humidity and UV index are shown as returned, with no rounding or unit label.
                humidityValue.setText(locationWeatherMapping.getHumidity() + "");
                visibilityValue.setText(Math.round(isKmh ? locationWeatherMapping.getVisibility().getVisibilityUnit_KM() : locationWeatherMapping.getVisibility().getVisibilityUnit_MI()) + "");
                visibilityUnit.setText(isKmh ? "Km" : "Mi");
                dewpointValue.setText(Math.round(isCdegree ? locationWeatherMapping.getDewPoint().getValueUnitC() : locationWeatherMapping.getDewPoint().getValueUnitF()) + "");
                unitDewpoint.setText(isCdegree ? "C" : "F");
                uvValue.setText(locationWeatherMapping.getUvIndex() + "");
                // Pressure has its own null check. Without pressure data, or with a unit setting
                // that matches no case, the pressure views keep their earlier text.
                if (locationWeatherMapping.getPreesure() != null) {
                    switch (settingMapping.getUnitsSetting().getPressure()) {
                        case DefaultConfig.PRESSURE_UNIT_MBAR:
                            // Only millibars are rounded. The other units print the raw value
                            // through string concatenation, with all its decimal digits.
                            pressureValue.setText(Math.round(locationWeatherMapping.getPreesure().getmBar()) + "");
                            pressureUnit.setText("mBar");
                            break;
                        case DefaultConfig.PRESSURE_UNIT_INHG:
                            pressureValue.setText(locationWeatherMapping.getPreesure().getInHg() + "");
                            pressureUnit.setText("inHg");
                            break;
                        case DefaultConfig.PRESSURE_UNIT_PSI:
                            pressureValue.setText(locationWeatherMapping.getPreesure().getPsi() + "");
                            pressureUnit.setText("Psi");
                            break;
                        case DefaultConfig.PRESSURE_UNIT_BAR:
                            pressureValue.setText(locationWeatherMapping.getPreesure().getBar() + "");
                            pressureUnit.setText("Bar");
                            break;
                        case DefaultConfig.PRESSURE_UNIT_MMHG:
                            pressureValue.setText(locationWeatherMapping.getPreesure().getMmhg() + "");
                            pressureUnit.setText("mmHg");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Fired for any change in the Realm. updateView decides whether this view needs to change.
     */
    @Override
    public void onChange(Object o) {
        updateView();
    }

    /**
     * Unregisters on detach; the check covers views that never got setPlaceId.
     */
    @Override
    protected void onDetachedFromWindow() {
        if(mDataManager!=null) {
            mDataManager.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }
}
