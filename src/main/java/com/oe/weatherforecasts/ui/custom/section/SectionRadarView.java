/*
 * Shows a wind radar web page for one location inside a WebView. setPlaceId stores the DataManager
 * and location id, registers for Realm changes and does the first load. Later changes reload the
 * page only when the location's weather timestamp has grown. The page's own link navigation, key
 * events and touches are blocked, and a load error hides the WebView.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.LogUtils;
import com.oe.weatherforecasts.utils.WeatherUtils;

import io.realm.RealmChangeListener;

public class SectionRadarView extends LinearLayout implements RealmChangeListener {
    @BindView(R.id.section_radar)
    LinearLayout sectionRadar;
    @BindView(R.id.wind_radar)
    WebView mWindRadar;

    /**
     * Weather timestamp of the last load; updateView reloads only when the stored value is newer.
     */
    private long mLastUpdate;


    private String mPageId;
    private Context mContext;
    private DataManager mDataManager;


    public SectionRadarView(Context context) {
        super(context);
        init(context);
    }

    public SectionRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public SectionRadarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_radar, this, true);
        ButterKnife.bind(this, view);
    }


    /**
     * The DataManager is used without a null check, and the listener stays registered until
     * onDetachedFromWindow.
     */
    public void setPlaceId(DataManager dataManager, String placeId) {
        LogUtils.LOG_VIEW("Section Radar");
        mPageId = placeId;
        mDataManager = dataManager;
        mDataManager.getRealm().addChangeListener(this);
        initView();
    }


    @Override
    public void onChange(Object element) {
        updateView();
    }

    /**
     * Only the weather timestamp is compared, so a settings change alone does not reload the
     * radar. Any exception during the lookup or bind is ignored.
     */
    private void updateView() {
        try {
            if (mDataManager == null) return;
            LocationWeatherMapping mapping = mDataManager.getLocationDataById(mPageId);
            // Example: a last load at 100 and a mapping at 130 trigger a reload, after which 130
            // is stored.
            if (mLastUpdate < mapping.getLastupdate()) {
                mLastUpdate = mapping.getLastupdate();
                bindData(mapping, mDataManager.getSetting());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads once with no timestamp check and saves the timestamp so the next Realm notification is
     * not an immediate repeat.
     */
    private void initView() {

        try {
            if (mDataManager == null) return;
            LocationWeatherMapping locationWeatherMapping = mDataManager.getLocationDataById(mPageId);
            SettingMapping settingMapping = mDataManager.getSetting();
            mLastUpdate = locationWeatherMapping.getLastupdate();
            bindData(locationWeatherMapping, settingMapping);
        } catch (Exception e) {
        }

    }

    /**
     * Each bind shows the WebView again, even if an earlier error hid it. It then installs a new
     * client and loads the URL built from the location's latitude and longitude.
     */
    private void bindData(LocationWeatherMapping locationWeatherMapping, SettingMapping settingMapping) {
        if (locationWeatherMapping == null || settingMapping == null) return;
        mWindRadar.setVisibility(VISIBLE);
        mWindRadar.getSettings().setJavaScriptEnabled(true);
        mWindRadar.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from following links the page opens, so it
                // stays on the radar URL.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed load hides the radar, and the next bind makes it visible again.
                mWindRadar.setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                // Returning true means the WebView does not handle key events itself.
                return true;
            }

        });
        mWindRadar.loadUrl(WeatherUtils.getWindyUrl(locationWeatherMapping.getLat(), locationWeatherMapping.getLng()));

        // The radar is display-only: clicks and touches are swallowed.
        mWindRadar.setOnClickListener(view -> {
        });
        mWindRadar.setOnTouchListener((view, motionEvent) -> {
            // Consuming every touch stops the map from being panned or zoomed.
            return true;
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the Realm would keep calling onChange on a detached view.
        if(mDataManager!=null)
            mDataManager.getRealm().removeChangeListener(this);
        super.onDetachedFromWindow();
    }
}
