/*
 * Shows a six-day forecast strip read from a DataManager: day names, numeric dates, a two-line
 * chart of rounded daily max and min temperatures, and day and night weather icons. Every
 * constructor inflates the layout and binds its views. setPlaceId must then be called to supply
 * the data source and page id; it subscribes the view to Realm changes and does a first full bind.
 * Each later Realm change goes through updateView, which rebinds only when the location or the
 * settings carry a newer last-update stamp than the one saved by the previous bind. The
 * subscription is dropped when the view leaves the window.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.custom.LineChartViewDouble;
import com.oe.weatherforecasts.ui.daily.DailyActivity;
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;
import com.oe.weatherforecasts.utils.AppConstants;

import io.realm.RealmChangeListener;

import pl.droidsonroids.gif.GifImageView;

public class SectionForeCastView extends LinearLayout implements RealmChangeListener {
    /**
     * Bound fields are package-private rather than private so that the binding class in this
     * package can assign and clear them directly. Each id must exist in section_7days, or binding
     * fails during construction.
     */
    @BindView(R.id.day_1_name)
    TextView day1Name;
    @BindView(R.id.day_2_name)
    TextView day2Name;
    @BindView(R.id.day_3_name)
    TextView day3Name;
    @BindView(R.id.day_4_name)
    TextView day4Name;
    @BindView(R.id.day_5_name)
    TextView day5Name;
    @BindView(R.id.day_6_name)
    TextView day6Name;
    @BindView(R.id.date_1_name)
    TextView date1Name;
    @BindView(R.id.date_2_name)
    TextView date2Name;
    @BindView(R.id.date_3_name)
    TextView date3Name;
    @BindView(R.id.date_4_name)
    TextView date4Name;
    @BindView(R.id.date_5_name)
    TextView date5Name;
    @BindView(R.id.date_6_name)
    TextView date6Name;
    @BindView(R.id.day_1_max_ic_wea)
    GifImageView day1MaxIcWea;
    @BindView(R.id.day_2_max_ic_wea)
    GifImageView day2MaxIcWea;
    @BindView(R.id.day_3_max_ic_wea)
    GifImageView day3MaxIcWea;
    @BindView(R.id.day_4_max_ic_wea)
    GifImageView day4MaxIcWea;
    @BindView(R.id.day_5_max_ic_wea)
    GifImageView day5MaxIcWea;
    @BindView(R.id.day_6_max_ic_wea)
    GifImageView day6MaxIcWea;
    @BindView(R.id.section_7_days)
    LinearLayout section7Days;
    @BindView(R.id.doubline_char)
    LineChartViewDouble doublineChar;
    @BindView(R.id.night_1_max_ic_wea)
    GifImageView night1MaxIcWea;
    @BindView(R.id.night_2_max_ic_wea)
    GifImageView night2MaxIcWea;
    @BindView(R.id.night_3_max_ic_wea)
    GifImageView night3MaxIcWea;
    @BindView(R.id.night_4_max_ic_wea)
    GifImageView night4MaxIcWea;
    @BindView(R.id.night_5_max_ic_wea)
    GifImageView night5MaxIcWea;
    @BindView(R.id.night_6_max_ic_wea)
    GifImageView night6MaxIcWea;
    /**
     * Page id of the location to show. It is passed to getLocationDataById and forwarded to the
     * daily screen on click, and stays null until setPlaceId runs.
     */
    private String mPageId;
    private Context mContext;
    private DataManager mDataManager;
    /**
     * Last-update stamps of the settings and of the location as seen at the last successful bind.
     * updateView compares against them to skip rebinding when nothing newer has arrived. Both
     * start at 0, so any positive stamp counts as newer.
     */
    private long mLastSettingUpdate;
    private long mLastUpdate;

    public SectionForeCastView(Context context) {
        super(context);
        init(context);
    }

    public SectionForeCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionForeCastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionForeCastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors. Inflating with attachToRoot true adds the section_7days
     * content as children of this LinearLayout, and binding must come after inflation because the
     * bound ids exist only once the layout is in place.
     */
    private void init(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_7days, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Opens the daily screen for the same page id; if setPlaceId was never called, the extra is
     * null.
     */
    @OnClick(R.id.cmd_detail)
    public void onViewClicked() {
        Intent newActiviy = new Intent(mContext, DailyActivity.class);
        newActiviy.putExtra(AppConstants.EXTRA_PAGE_ID, mPageId);
        mContext.startActivity(newActiviy);
    }

    private void debugView() {
        doublineChar.setTempDay(new int[]{34, 35, 36, 40, 29, 34});
        doublineChar.setTempNight(new int[]{18, 25, 27, 30, 20, 21});
        doublineChar.invalidate();
    }

    /**
     * Makes the view live and must be called after construction, before any data appears. The
     * listener is registered on the manager's Realm before the first bind, so commits made
     * afterwards reach onChange. dataManager must not be null here, since getRealm is called on it
     * directly.
     */
    public void setPlaceId(DataManager dataManager, String pageId) {
        mPageId = pageId;
        this.mDataManager = dataManager;
        mDataManager.getRealm().addChangeListener(this);
        initView();
    }

    /**
     * Called for every Realm change, not only ones touching this location, so the stamp comparison
     * filters out unrelated commits. Example: a saved location stamp of 100 and a new stamp of 120
     * trigger a rebind, while a stamp still at 100 with an unchanged settings stamp does nothing.
     * A null location or settings object makes the stamp read throw, and the catch leaves the view
     * as it was.
     */
    private void updateView() {
        try {
            if (mDataManager != null) {
                LocationWeatherMapping location = mDataManager.getLocationDataById(mPageId);

                SettingMapping settingMapping = mDataManager.getSetting();


                if (mLastUpdate < location.getLastupdate() || mLastSettingUpdate < settingMapping.getLastUpdate()) {
                    bindData(location, settingMapping);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * First bind without the stamp check, so the view shows data even though both saved stamps are
     * still 0.
     */
    private void initView() {

        try {
            if (mDataManager != null) {
                LocationWeatherMapping location = mDataManager.getLocationDataById(mPageId);
                SettingMapping settingMapping = mDataManager.getSetting();
                bindData(location, settingMapping);
            }
        } catch (Exception ex) {

        }
    }


    /**
     * The stamps are saved before the day-count check, so a location with fewer than six days is
     * still marked as seen and is not bound again until its stamp advances. Indices 0 to 5 fill
     * the six columns in list order.
     */
    private void bindData(LocationWeatherMapping locationWeather, SettingMapping settingMapping) {
        if (locationWeather != null && settingMapping != null) {
            mLastSettingUpdate = settingMapping.getLastUpdate();
            mLastUpdate = locationWeather.getLastupdate();
            // Six days are required because every column reads a fixed index up to 5. With five or
            // fewer days, the labels, chart and icons keep whatever they showed before.
            if (locationWeather.getDays() != null && locationWeather.getDays().size() > 5) {
                day1Name.setText(DateTimeUtils.getDayOfWeek(locationWeather.getDays().get(0).getEpochDate()));
                day2Name.setText(DateTimeUtils.getDayOfWeek(locationWeather.getDays().get(1).getEpochDate()));
                day3Name.setText(DateTimeUtils.getDayOfWeek(locationWeather.getDays().get(2).getEpochDate()));
                day4Name.setText(DateTimeUtils.getDayOfWeek(locationWeather.getDays().get(3).getEpochDate()));
                day5Name.setText(DateTimeUtils.getDayOfWeek(locationWeather.getDays().get(4).getEpochDate()));
                day6Name.setText(DateTimeUtils.getDayOfWeek(locationWeather.getDays().get(5).getEpochDate()));

                date1Name.setText(DateTimeUtils.getNumbericDate(mContext, locationWeather.getDays().get(0).getEpochDate()));
                date2Name.setText(DateTimeUtils.getNumbericDate(mContext, locationWeather.getDays().get(1).getEpochDate()));
                date3Name.setText(DateTimeUtils.getNumbericDate(mContext, locationWeather.getDays().get(2).getEpochDate()));
                date4Name.setText(DateTimeUtils.getNumbericDate(mContext, locationWeather.getDays().get(3).getEpochDate()));
                date5Name.setText(DateTimeUtils.getNumbericDate(mContext, locationWeather.getDays().get(4).getEpochDate()));
                date6Name.setText(DateTimeUtils.getNumbericDate(mContext, locationWeather.getDays().get(5).getEpochDate()));

                // The chart gets whole degrees in the unit chosen in settings: Celsius when the
                // flag is set, Fahrenheit otherwise. Math.round on a float rounds half up, so 29.5
                // becomes 30 and -0.5 becomes 0.
                if (settingMapping.getUnitsSetting().isCDegreeUnit()) {
                    int[] tempDay = new int[6];
                    int[] tempNight = new int[6];

                    for (int i = 0; i < 6; i++) {
                        tempDay[i] = Math.round(locationWeather.getDays().get(i).getMaxTemp().getValueUnitC());
                    }
                    for (int i = 0; i < 6; i++) {
                        tempNight[i] = Math.round(locationWeather.getDays().get(i).getMinTemp().getValueUnitC());
                    }


                    // Both arrays are replaced before invalidate schedules a redraw, so the chart
                    // draws the day and night lines from the same bind.
                    doublineChar.setTempDay(tempDay);
                    doublineChar.setTempNight(tempNight);
                    doublineChar.invalidate();

                } else {
                    int[] tempDay = new int[6];
                    int[] tempNight = new int[6];

                    for (int i = 0; i < 6; i++) {
                        tempDay[i] = Math.round(locationWeather.getDays().get(i).getMaxTemp().getValueUnitF());
                    }
                    for (int i = 0; i < 6; i++) {
                        tempNight[i] = Math.round(locationWeather.getDays().get(i).getMinTemp().getValueUnitF());
                    }


                    doublineChar.setTempDay(tempDay);
                    doublineChar.setTempNight(tempNight);
                    doublineChar.invalidate();
                }
                // Both icon rows pass true as the last argument to getIconWeather, for the day
                // part and for the night part of each forecast alike.
                day1MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(0).getDay().getIcon(), true));
                day2MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(1).getDay().getIcon(), true));
                day3MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(2).getDay().getIcon(), true));
                day4MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(3).getDay().getIcon(), true));
                day5MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(4).getDay().getIcon(), true));
                day6MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(5).getDay().getIcon(), true));

                night1MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(0).getNight().getIcon(), true));
                night2MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(1).getNight().getIcon(), true));
                night3MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(2).getNight().getIcon(), true));
                night4MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(3).getNight().getIcon(), true));
                night5MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(4).getNight().getIcon(), true));
                night6MaxIcWea.setImageResource(WeatherUtils.getIconWeather(mContext, locationWeather.getDays().get(5).getNight().getIcon(), true));
            }
        }
    }

    /**
     * Realm fires this for any commit on the shared instance; updateView then decides whether a
     * rebind is needed.
     */
    @Override
    public void onChange(Object o) {
        updateView();
    }

    /**
     * Removes the subscription so the Realm no longer calls back into a detached view. The
     * listener is added only in setPlaceId, so a view that is attached again afterwards stays
     * unsubscribed until setPlaceId is called again.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mDataManager != null)
            mDataManager.getRealm().removeChangeListener(this);
        super.onDetachedFromWindow();
    }
}
