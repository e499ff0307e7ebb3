/*
 * Renders an air-quality section: it inflates a fixed layout, adds a six-segment bar chart built
 * in code, and shows one location's AQI number, status text, colour and description. Nothing is
 * shown until setPlaceId supplies a DataManager and page id. That call registers the view as a
 * listener on the DataManager's Realm and binds data at once. Each later Realm change re-reads the
 * location and settings records but rebinds only when one of their last-update timestamps has
 * moved past the cached ones. The listener is removed on detach, and tapping the powered-by label
 * opens a web page through an ACTION_VIEW intent.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.custom.segmentbarview.Segment;
import com.oe.weatherforecasts.ui.custom.segmentbarview.SegmentedBarView;
import com.oe.weatherforecasts.utils.AiqUtils;

import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SectionAirView extends LinearLayout implements RealmChangeListener {
    private Context mContext;
    @BindView(R.id.air_chart_layout)
    LinearLayout airChartLayout;
    @BindView(R.id.aqi_status)
    TextView aqiStatus;
    /**
     * Built in code rather than bound from the layout, so it is null until initBarView runs.
     */
    private SegmentedBarView barView;
    @BindView(R.id.current_index)
    TextView currentIndex;
    @BindView(R.id.aqi_description)
    TextView aqiDescription;
    @BindView(R.id.powerd_by)
    TextView poweredBy;
    @BindView(R.id.detail)
    LinearLayout detail;
    @BindView(R.id.section_air)
    LinearLayout sectionAir;
    private DataManager mDataManager;
    /**
     * Timestamps of the location and settings records last bound; updateView compares against them
     * to skip rebinds that would change nothing.
     */
    private long mLastUpdate;
    private long mLastSettingUpdate;
    /**
     * Key passed to getLocationDataById to choose which location this section shows.
     */
    private String mPageId;
    @BindView(R.id.title)
    RelativeLayout title;

    public SectionAirView(Context context) {
        super(context);
        init(context);
    }

    public SectionAirView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public SectionAirView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionAirView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here. Inflating with attachToRoot true makes the layout's views
     * children of this LinearLayout. Binding has to happen before initBarView, because initBarView
     * adds the chart to the bound airChartLayout field.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.section_air, this, true);
        ButterKnife.bind(this, view);

        initBarView();
    }

    /**
     * The null guard means the chart is built and added only once. The six segments touch end to
     * end and cover 0 to 500; an index of 120, for example, lies in the 100–150 segment. Only the
     * first and last segments get string-resource labels, and the middle four get a single space.
     */
    private void initBarView() {
        if (barView == null) {

            barView = new SegmentedBarView(mContext);
            List<Segment> segments = new ArrayList<>();
            Segment segment1 = new Segment(0, 50, mContext.getString(R.string.aiq_0_50), Color.parseColor("#039d6a"));
            Segment segment2 = new Segment(50, 100, " ", Color.parseColor("#fbde33"));
            Segment segment3 = new Segment(100, 150, " ", Color.parseColor("#fc9c36"));
            Segment segment4 = new Segment(150, 200, " ", Color.parseColor("#ce0133"));
            Segment segment5 = new Segment(200, 300, " ", Color.parseColor("#630296"));
            Segment segment6 = new Segment(300, 500, mContext.getString(R.string.aiq_301_500), Color.parseColor("#7a0120"));
            segments.add(segment1);
            segments.add(segment2);
            segments.add(segment3);
            segments.add(segment4);
            segments.add(segment5);
            segments.add(segment6);
            barView.setValueSignColor(Color.parseColor("#ffffff"));
            barView.setBarHeight(40);
            barView.setValueSignSize(110, 65);
            barView.setSegments(segments);
            barView.setValueTextSize(20);
            barView.setDescriptionTextSize(30);
            barView.setSegmentTextSize(20);
            barView.setValueTextColor(Color.parseColor("#1f1f1f"));
            barView.setSegmentTextColor(Color.parseColor("#ffffff"));
            barView.setDescriptionTextColor(Color.parseColor("#FFFFFF"));
            barView.setGapWidth(0);
            barView.setShowDescriptionText(true);
            // Full width, so the bar fills the chart container horizontally.
            barView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Horizontal padding is a raw 32 pixels, while the top padding comes from a dimension
            // resource.
            barView.setPadding(32, getResources().getDimensionPixelSize(R.dimen.margin_standard), 32, 0);
            airChartLayout.addView(barView);
        }
    }


    /**
     * Required before any data appears. mDataManager is dereferenced with no null check, so it
     * must be non-null. The listener is registered before the first bind, so Realm changes from
     * then on reach updateView.
     */
    public void setPlaceId(DataManager mDataManager, String mPageId) {
        this.mPageId = mPageId;
        this.mDataManager = mDataManager;
        this.mDataManager.getRealm().addChangeListener(this);
        initView();
    }

    /**
     * Runs on each Realm change. Example: with cached mLastUpdate 1000, a location record still at
     * 1000 and unchanged settings, nothing happens; a record at 1200 triggers bindData. A null
     * location or settings record makes the comparison throw, and every exception here is
     * discarded, so the previous display stays.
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
     * Unlike updateView, this binds without checking timestamps, so the first display always
     * happens when both records exist. Exceptions are likewise discarded.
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
     * Does nothing unless both records are non-null. The timestamps are stored first, so the next
     * updateView compares against this bind. The same index drives the bar position as a float,
     * the number text, the colour resource and the status and description strings from AiqUtils.
     */
    private void bindData(LocationWeatherMapping locationWeatherMapping, SettingMapping settingMapping) {
        if (locationWeatherMapping != null && settingMapping != null) {
            mLastSettingUpdate = settingMapping.getLastUpdate();
            mLastUpdate = locationWeatherMapping.getLastupdate();
            if (barView != null) {
                // invalidate asks the chart to redraw at the new value.
                barView.setValue((float) locationWeatherMapping.getAqiIndex());
                barView.invalidate();
            }

            // The %d conversion needs getAqiIndex to return an integral type; a floating value
            // would throw here.
            currentIndex.setText(String.format("%d", locationWeatherMapping.getAqiIndex()));
            currentIndex.setTextColor(mContext.getResources().getColor(AiqUtils.getColor(locationWeatherMapping.getAqiIndex())));
            aqiStatus.setText(AiqUtils.getStatus(mContext, locationWeatherMapping.getAqiIndex()));
            aqiStatus.setTextColor(mContext.getResources().getColor(AiqUtils.getColor(locationWeatherMapping.getAqiIndex())));
            aqiDescription.setText(AiqUtils.getDes(mContext, locationWeatherMapping.getAqiIndex()));
        }
    }

    /**
     * Realm calls this for any change in that Realm, not only this location. The timestamp check
     * in updateView filters out unrelated changes.
     */
    @Override
    public void onChange(Object o) {
        updateView();
    }

    /**
     * Stops Realm callbacks to a detached view. The null check covers views that never had
     * setPlaceId called. The listener comes back only if setPlaceId is called again.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mDataManager != null) {
            mDataManager.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Uses an implicit ACTION_VIEW intent, so the device picks which app opens the fixed web
     * address.
     */
    @OnClick(R.id.powerd_by)
    void clickPowered() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://aqicn.org"));
        mContext.startActivity(i);
    }
}
