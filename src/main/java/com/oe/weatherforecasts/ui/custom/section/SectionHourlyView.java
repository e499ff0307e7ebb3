/*
 * Shows an hourly forecast section for one page id, read through a DataManager: a horizontal
 * RecyclerView of hours driven by HourlyAdapter, and a one-line status built from today's long
 * phrase. Construction inflates and binds the layout. setPlaceId then subscribes to Realm changes
 * and runs the first setup, which installs the layout manager and adapter once. Later changes
 * rebuild the adapter only when the location or settings stamp has grown past the value saved at
 * the last bind, and detaching drops the subscription.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.adapter.HourlyAdapter;
import com.oe.weatherforecasts.ui.hourly.HourlyActivity;
import com.oe.weatherforecasts.utils.AppConstants;

import io.realm.RealmChangeListener;

public class SectionHourlyView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.section_hourly)
    LinearLayout sectionHourly;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview_hourly)
    RecyclerView recycleviewHourly;
    @BindView(R.id.current_status)
    TextView currentStatus;
    /**
     * Created on the first initView and replaced on each stamp-triggered update. The null check in
     * initView keeps the layout manager from being set more than once.
     */
    private HourlyAdapter mHourAdapter;
    private String mPageId;
    private Context mContext;
    private DataManager mDataManager;
    private long mLastSettingUpdate;
    private long mLastUpdate;

    public SectionHourlyView(Context context) {
        super(context);
        init(context);
    }

    public SectionHourlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionHourlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionHourlyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_hourly, this, true);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.cmd_detail)
    public void onViewClicked() {
        Intent newActiviy = new Intent(mContext, HourlyActivity.class);
        newActiviy.putExtra(AppConstants.EXTRA_PAGE_ID, mPageId);
        mContext.startActivity(newActiviy);
    }

    /**
     * Must run after construction with a non-null dataManager. The listener is added before the
     * first bind, so later commits reach onChange.
     */
    public void setPlaceId(DataManager dataManager, String pageId) {
        mPageId = pageId;
        this.mDataManager = dataManager;
        mDataManager.getRealm().addChangeListener(this);
        initView();
    }

    /**
     * A newer stamp on either the location or the settings builds a fresh adapter over the current
     * hours list, so a settings change also rebuilds every hourly row. The existing layout manager
     * is kept. Example: a saved settings stamp of 50 and a current stamp of 60 cause a rebind even
     * if the location stamp is unchanged.
     */
    private void updateView() {
        try {
            if (mDataManager != null) {
                LocationWeatherMapping location = mDataManager.getLocationDataById(mPageId);
                SettingMapping settingMapping = mDataManager.getSetting();


                if (mLastUpdate < location.getLastupdate() || mLastSettingUpdate < settingMapping.getLastUpdate()) {
                    mHourAdapter = new HourlyAdapter(mContext, location.getHours(), settingMapping);
                    recycleviewHourly.setAdapter(mHourAdapter);
                    bindData(location, settingMapping);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * mLastUpdate is set here and again in bindData; this first write keeps the stamp even when
     * bindData skips a null settings object. A null location throws at the stamp read, and the
     * error is printed, leaving the list without an adapter.
     */
    private void initView() {

        try {
            if (mDataManager != null) {
                LocationWeatherMapping location = mDataManager.getLocationDataById(mPageId);
                SettingMapping settingMapping = mDataManager.getSetting();
                mLastUpdate = location.getLastupdate();
                if (mHourAdapter == null) {
                    mHourAdapter = new HourlyAdapter(mContext, location.getHours(), settingMapping);
                    LinearLayoutManager hourlyLayout = new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false);
                    recycleviewHourly.setLayoutManager(hourlyLayout);
                    recycleviewHourly.setAdapter(mHourAdapter);
                }
                bindData(location, settingMapping);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Needs at least one day. The status is the today_label string resource, a space, then the
     * daytime long phrase of day 0. With no days, the status keeps its previous text while the
     * stamps are still saved.
     */
    private void bindData(LocationWeatherMapping locationWeather, SettingMapping settingMapping) {
        if (locationWeather != null && settingMapping != null) {
            mLastSettingUpdate = settingMapping.getLastUpdate();
            mLastUpdate = locationWeather.getLastupdate();
            if (locationWeather.getDays() != null && locationWeather.getDays().size() > 0) {
                currentStatus.setText(mContext.getString(R.string.today_label) + " " + locationWeather.getDays().get(0).getDay().getLongPhrase());
            }
        }
    }

    @Override
    public void onChange(Object o) {
        updateView();
    }

    /**
     * The listener is added only in setPlaceId, so after a detach and a re-attach the view stays
     * unsubscribed until setPlaceId is called again.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mDataManager != null)
            mDataManager.getRealm().removeChangeListener(this);
        super.onDetachedFromWindow();
    }
}
