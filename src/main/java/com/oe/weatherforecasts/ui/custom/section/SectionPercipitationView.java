/*
 * Draws a line chart of hourly precipitation probability for one location, with six time labels
 * beneath it, and redraws when the Realm database changes. Construction inflates the layout, binds
 * the child views and styles the chart with touch, axes and legend turned off. setPlaceId supplies
 * the data source and location, registers this view as a Realm change listener and renders
 * unconditionally. Later callbacks redraw only when the location's or the settings' last-update
 * timestamp has grown. bindData copies the first 20 hours into the chart and labels hours 0, 4, 8,
 * 12, 16 and 20.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.DateTimeUtils;
import com.oe.weatherforecasts.utils.LogUtils;

import io.realm.RealmChangeListener;

import java.util.ArrayList;

public class SectionPercipitationView extends LinearLayout implements RealmChangeListener {
    private Context mContext;
    private DataManager mDataManager;
    private String mPageId;
    /**
     * These two fields hold the timestamps of the location data and of the settings last drawn.
     * bindData records both, and updateView compares against them.
     */
    private long mLastUpdate;
    private long mLastSettingUpdate;

    @BindView(R.id.preciptation_chart_view)
    LineChart mChart;
    @BindView(R.id.time_1)
    TextView time1;
    @BindView(R.id.time_2)
    TextView time2;
    @BindView(R.id.time_3)
    TextView time3;
    @BindView(R.id.time_4)
    TextView time4;
    @BindView(R.id.time_5)
    TextView time5;
    @BindView(R.id.time_6)
    TextView time6;
    @BindView(R.id.section_pre)
    LinearLayout sectionPre;

    public SectionPercipitationView(Context context) {
        super(context);
        init(context);
    }

    public SectionPercipitationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionPercipitationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionPercipitationView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_precipitation, this, true);
        ButterKnife.bind(this, view);
        // Chart styling runs here, before any data exists; setData later only supplies or replaces
        // the values.
        initView();
    }

    private void initView() {
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.getXAxis().setDrawGridLines(false);
        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(0.5f);
        // The x-axis labels are painted transparent, so the chart's numeric indexes stay hidden
        // and the six TextViews show the times instead.
        xAxis.setTextColor(Color.TRANSPARENT);
        xAxis.setXOffset(0f);


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        leftAxis.removeAllLimitLines();
        // The y range is fixed to 0–100 to match percentage probabilities. This keeps the line's
        // height comparable between redraws rather than rescaled to the largest value.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setTextColor(Color.TRANSPARENT);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.animateX(2500);
        mChart.getLegend().setTextColor(Color.WHITE);
        mChart.getLegend().setEnabled(false);
        mChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
    }

    private void initView(int[] rainfall) {
        // rainfall[0] is read for logging, so an empty array would throw here; bindData always
        // passes 20 values.
        LogUtils.LOG_E("Set Data = " + rainfall[0]);
        setData(rainfall);
    }

    private void setData(int[] precipitations) {
        ArrayList<Entry> values = new ArrayList<>();

        // Each entry's x is its array index and its y is the probability; for example, {10, 30}
        // becomes the points (0, 10) and (1, 30).
        for (int i = 0; i < precipitations.length; i++) {
            float val = precipitations[i];
            values.add(new Entry(i, val));
        }

        LineDataSet set1;

        // Once the chart holds a dataset, its values are replaced in place and both the data and
        // the chart are told to recompute. The styling in the else branch is applied only when the
        // dataset is first created.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawValues(false);
            set1.setDrawCircles(false);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "Unit: %");
            set1.setColor(Color.WHITE);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawIcons(false);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setValueTextColor(Color.WHITE);
            set1.disableDashedLine();
            set1.setDrawValues(false);

            set1.setDrawCircles(false);

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.WHITE);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }
        // Requests a redraw for both the update path and the create path.
        mChart.invalidate();
    }


    public void setPlaceId(DataManager dataManager, String locationId) {
        mPageId = locationId;
        mDataManager = dataManager;
        dataManager.getRealm().addChangeListener(this);
        // Unlike updateView, this renders without comparing timestamps, so the first display
        // always happens.
        forceUpdateView();
    }

    private void forceUpdateView() {
        try {
            if (mDataManager != null) {
                LocationWeatherMapping mLocationWeatherMapping = mDataManager.getLocationDataById(mPageId);
                SettingMapping setting = mDataManager.getSetting();
                mLastUpdate = mLocationWeatherMapping.getLastupdate();
                bindData(mLocationWeatherMapping, setting);
            }
        } catch (Exception e) {
        }
    }

    private void updateView() {
        try {
            if (mDataManager != null) {
                LocationWeatherMapping mLocationWeatherMapping = mDataManager.getLocationDataById(mPageId);
                SettingMapping mSetting = mDataManager.getSetting();
                // A newer timestamp from either source triggers a redraw. For example, a units
                // change bumps the settings timestamp and reformats the time labels even when the
                // weather data is unchanged.
                if (mLastUpdate < mLocationWeatherMapping.getLastupdate() ||
                        mLastSettingUpdate < mSetting.getLastUpdate()) {
                    bindData(mLocationWeatherMapping, mSetting);
                }
            }
        } catch (Exception e) {
        }
    }

    private void bindData(LocationWeatherMapping mLocationWeatherMapping, SettingMapping mSetting) {
        if (mLocationWeatherMapping != null && mSetting != null) {
            // Both timestamps are recorded even when there are too few hours to draw, so later
            // callbacks carrying the same data do not retry.
            mLastSettingUpdate = mSetting.getLastUpdate();
            mLastUpdate = mLocationWeatherMapping.getLastupdate();
            // More than 20 hours are required because the labels read index 20, the 21st hour,
            // while the chart uses indexes 0–19. With exactly 20 hours, nothing is drawn.
            if (mLocationWeatherMapping.getHours() != null && mLocationWeatherMapping.getHours().size() > 20) {
                int[] rainfall = new int[20];

                for (int i = 0; i < 20; i++) {
                    rainfall[i] = mLocationWeatherMapping.getHours().get(i).getPrecipitationProbability();
                }

                initView(rainfall);

                // The 12/24-hour preference from the units settings decides how each time label is
                // formatted.
                boolean is12H = mSetting.getUnitsSetting().is12HFormat();
                if (mLocationWeatherMapping.getHours().get(0) != null) {
                    String timeRange1 = mLocationWeatherMapping.getHours().get(0).getDateTime();//current time
                    // Labels fall on every fourth hour, so the last label (hour 20) lies one step
                    // past the final plotted point (hour 19).
                    String timeRange2 = mLocationWeatherMapping.getHours().get(4).getDateTime();
                    String timeRange3 = mLocationWeatherMapping.getHours().get(8).getDateTime();
                    String timeRange4 = mLocationWeatherMapping.getHours().get(12).getDateTime();
                    String timeRange5 = mLocationWeatherMapping.getHours().get(16).getDateTime();
                    String timeRange6 = mLocationWeatherMapping.getHours().get(20).getDateTime();
                    time1.setText(DateTimeUtils.getTimeByZone(timeRange1, is12H));
                    time2.setText(DateTimeUtils.getTimeByZone(timeRange2, is12H));
                    time3.setText(DateTimeUtils.getTimeByZone(timeRange3, is12H));
                    time4.setText(DateTimeUtils.getTimeByZone(timeRange4, is12H));
                    time5.setText(DateTimeUtils.getTimeByZone(timeRange5, is12H));
                    time6.setText(DateTimeUtils.getTimeByZone(timeRange6, is12H));

                }
            }
        }
    }

    @Override
    public void onChange(Object obj) {
        // Called for every Realm change; updateView discards changes that advance neither
        // timestamp.
        updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDataManager != null) {
            // Pairs with the registration in setPlaceId; without it, the Realm would keep calling
            // a detached view.
            mDataManager.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

}
