/*
 * Shows one location's current weather as a photo header: place, current temperature and unit,
 * today's high and low, a background picture chosen from the weather icon, a status text and a
 * clock in the location's time zone. Data comes from a DataManager and its Realm, and nothing is
 * drawn until setPlaceId supplies both. After that, every Realm change calls onChange, and the
 * view redraws only if the weather or settings timestamps have moved past those saved at the last
 * bind. A CountDownTimer refreshes the clock each minute, and onDetachedFromWindow removes the
 * Realm listener and stops the timer.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.LogUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;

import io.realm.RealmChangeListener;

import org.joda.time.DateTimeZone;

/**
 * Registered as a Realm change listener by setPlaceId, so onChange runs on each change to the
 * shared Realm until the view is detached.
 */
public class SectionPhotoView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.max_value)
    TextView maxValue;
    @BindView(R.id.min_value)
    TextView minValue;
    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.today_degree_value)
    TextView todayDegreeValue;
    @BindView(R.id.unit_real)
    TextView unitReal;
    @BindView(R.id.date_time_label)
    TextView dateTimeLabel;
    @BindView(R.id.today_current_time)
    TextView todayCurrentTime;
    @BindView(R.id.source_crack)
    TextView sourceCrack;
    @BindView(R.id.section_photo)
    LinearLayout sectionPhoto;
    @BindView(R.id.place_label)
    TextView placeLabel;
    @BindView(R.id.weather_status)
    TextView weatherStatus;
    @BindView(R.id.cmd_alert)
    ImageView cmdAlert;
    @BindView(R.id.layout_max_today)
    LinearLayout layoutMaxToday;
    @BindView(R.id.layout_min_today)
    LinearLayout layoutMinToday;

    private Context mContext;
    /**
     * Weather timestamp from the last bind; updateView rebinds only when the stored value is newer
     * than this.
     */
    private long mLastUpdate;
    /**
     * Settings timestamp from the last bind; a newer one triggers a rebind even if the weather is
     * unchanged, so a unit or clock-format change shows up.
     */
    private long mLastSettingUpdate;
    private DataManager mDataManager;
    private String mPlaceId;
    private String placeName;
    /**
     * The single clock timer; showCurrentDateTime cancels and replaces it on each bind.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Optional; when it is null, the reload button does nothing.
     */
    private ISectionCallBack mSectionCallBack;

    public SectionPhotoView(Context context) {
        super(context);
        init(context);
    }

    public SectionPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public SectionPhotoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The layout is attached to this view, and the fields are bound before initView touches them.
     * No DataManager exists yet, so the forceUpdateView call from initView returns without
     * drawing.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_photo, this, true);
        ButterKnife.bind(this, view);
        initView();
    }


    private void initView() {
        forceUpdateView();
    }
    public void setSectionCallBack(ISectionCallBack sectionCallBack) {
        mSectionCallBack = sectionCallBack;
    }
    @OnClick({R.id.cmd_alert, R.id.cmd_reload})
    public void onViewClicked(View view) {
        // Only the reload button acts, and it forwards to the callback when one is set.
        switch (view.getId()) {
            case R.id.cmd_alert:
                break;
            case R.id.cmd_reload:
                if (mSectionCallBack != null) mSectionCallBack.reloadData();
                break;
        }
    }

    /**
     * Registers this view on the shared Realm. The listener stays until onDetachedFromWindow, and
     * the first bind happens here through forceUpdateView.
     */
    public void setPlaceId(DataManager dataManager,String placeId) {
        mDataManager = dataManager;
        mPlaceId = placeId;
        // With a null DataManager, nothing is stored for updates, no listener is added and nothing
        // is drawn.
        if (mDataManager != null) {
            LocationWeatherMapping locationWeatherMapping = mDataManager.getLocationDataById(placeId);
            // placeName is used only in the detach log line and stays null when the location is
            // missing.
            if (locationWeatherMapping != null) placeName = locationWeatherMapping.getPlaceName();
            mDataManager.getRealm().addChangeListener(this);
            forceUpdateView();
        }
    }

    @Override
    public void onChange(Object element) {
        updateView();
    }

    // Rebinds only when the weather data or the settings changed since the last bind.
    private void updateView() {
        try {
            if (mDataManager == null) return;
            LocationWeatherMapping locationWeatherMapping = mDataManager.getLocationDataById(mPlaceId);
            SettingMapping settingMapping = mDataManager.getSetting();
            if(locationWeatherMapping==null || settingMapping==null ) return;
            // Example: the last bind saw weather 100 and settings 50, and now the mapping says 120
            // and settings say 50, so 100 < 120 and the view rebinds. At 100 and 50 it is skipped.
            if (mLastUpdate < locationWeatherMapping.getLastupdate()
                    || mLastSettingUpdate < settingMapping.getLastUpdate()) {
                bindData(locationWeatherMapping,settingMapping);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds whatever is stored, with no timestamp check. It is used for the first draw after
     * setPlaceId, and a missing location or settings record leaves the view untouched.
     */
    private void forceUpdateView() {
        try {
            if (mDataManager == null) return;
            LocationWeatherMapping locationWeatherMapping = mDataManager.getLocationDataById(mPlaceId);
            SettingMapping settingMapping = mDataManager.getSetting();
            if(locationWeatherMapping==null ||settingMapping==null ) return;
            mLastUpdate = locationWeatherMapping.getLastupdate();
            bindData(locationWeatherMapping,settingMapping);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saving both timestamps first makes later identical Realm notifications no-ops in updateView.
     * Each widget is written only when its source value is present, so missing data leaves the
     * text from an earlier bind in place.
     */
    private void bindData(LocationWeatherMapping locationWeatherMapping,SettingMapping settingMapping) {
        if (settingMapping == null || locationWeatherMapping ==null) return;
        mLastSettingUpdate = settingMapping.getLastUpdate();
        mLastUpdate = locationWeatherMapping.getLastupdate();
        boolean is12HForm = settingMapping.getUnitsSetting().is12HFormat();
        boolean isC = settingMapping.getUnitsSetting().isCDegreeUnit();
        showCurrentDateTime(is12HForm, locationWeatherMapping);
        if (locationWeatherMapping.getPlace()!= null)
            placeLabel.setText(locationWeatherMapping.getPlace());
        if (locationWeatherMapping.getCurrentTemp()!= null) {
            // Math.round gives the nearest whole degree, so 23.6 shows as 24 and -2.5 as -2.
            todayDegreeValue.setText("" + Math.round((isC ? locationWeatherMapping
                    .getCurrentTemp().getValueUnitC() : locationWeatherMapping.getCurrentTemp().getValueUnitF())));

            unitReal.setText(isC ? "C" : "F");
        }

        if (locationWeatherMapping.getDays() != null &&
                locationWeatherMapping.getDays().size() > 0) {
            // The first entry of the day list is treated as today for the high and low.
            if (locationWeatherMapping.getDays().get(0).getMaxTemp() != null)
                maxValue.setText("" + Math.round(isC ? locationWeatherMapping.getDays().get(0).getMaxTemp().getValueUnitC() :
                        locationWeatherMapping.getDays().get(0).getMaxTemp().getValueUnitF()));
            if (locationWeatherMapping.getDays().get(0).getMinTemp() != null)
                minValue.setText("" + Math.round(isC ? locationWeatherMapping.getDays().get(0).getMinTemp().getValueUnitC() :
                        locationWeatherMapping.getDays().get(0).getMinTemp().getValueUnitF()));
        }
        // An icon value of 0 or below keeps the previous background image.
        if (locationWeatherMapping.getCurrentWeatherIcon() > 0) {
            bgImage.setImageResource(WeatherUtils.getBgWeather(mContext, locationWeatherMapping.getCurrentWeatherIcon()));
        }
        weatherStatus.setText(locationWeatherMapping.getWeatherCurrentText());

    }

    /**
     * The zone offset comes from the first day's epoch date. Without one, the zone stays null and
     * the offset stays 0, and both are passed to DateTimeUtils that way.
     */
    private void showCurrentDateTime(boolean is12hForm, LocationWeatherMapping locationWeatherMapping) {
        DateTimeZone dateTimeZone = null;
        int zoneOffSet = 0;

        if (locationWeatherMapping != null
                && locationWeatherMapping.getDays() != null
                && locationWeatherMapping.getDays().size() > 0
                && locationWeatherMapping.getDays().get(0).getEpochDate() != null) {
            zoneOffSet = DateTimeUtils.getTimeZoneOffset(locationWeatherMapping.getDays().get(0).getEpochDate());
            dateTimeZone = DateTimeZone.forOffsetMillis(zoneOffSet);
        }

        String curTime = DateTimeUtils.getCurrentTime(mContext, is12hForm, dateTimeZone);
        todayCurrentTime.setText(curTime);
        String currentDate = DateTimeUtils.getDateTime(mContext, zoneOffSet);
        dateTimeLabel.setText(currentDate);
        // Refresh the displayed time once a minute in the location's time zone.
        if (mCountDownTimer == null) {
            DateTimeZone finalDateTimeZone = dateTimeZone;
            int finalZoneOff = zoneOffSet;
            // The timer runs for 999,999,999 ms (about 11.6 days) and ticks every 60,000 ms.
            // onFinish is empty, so the minute updates stop after that unless another bind
            // restarts the timer.
            mCountDownTimer = new CountDownTimer(999999999, 60000) {
                public void onTick(long millisUntilFinished) {
                    String curTime = DateTimeUtils.getCurrentTime(mContext, is12hForm, finalDateTimeZone);
                    todayCurrentTime.setText(curTime);
                    String currentDate = DateTimeUtils.getDateTime(mContext, finalZoneOff);
                    dateTimeLabel.setText(currentDate);
                }

                public void onFinish() {
                }
            };
            mCountDownTimer.start();
        } else {
            // Cancelling first keeps only one timer writing the labels. The new timer captures the
            // current zone and 12h setting.
            mCountDownTimer.cancel();
            DateTimeZone finalDateTimeZone = dateTimeZone;
            int finalZoneOff = zoneOffSet;
            mCountDownTimer = new CountDownTimer(999999999, 60000) {
                public void onTick(long millisUntilFinished) {
                    String curTime = DateTimeUtils.getCurrentTime(mContext, is12hForm, finalDateTimeZone);
                    todayCurrentTime.setText(curTime);
                    String currentDate = DateTimeUtils.getDateTime(mContext, finalZoneOff);
                    dateTimeLabel.setText(currentDate);
                }

                public void onFinish() {
                }
            };
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtils.LOG_VIEW("onDetachedFromWindow " + placeName);
        if(mDataManager!=null)
            mDataManager.getRealm().removeChangeListener(this);
        // Stops the minute ticks so they no longer write to this detached view.
        if(mCountDownTimer!=null) mCountDownTimer.cancel();
        super.onDetachedFromWindow();
    }
}
