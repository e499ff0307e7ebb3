/*
 * Shows today's moon phase text and image, plus the next full and new moon dates, for one
 * location, and refreshes when the Realm database reports a change. Each constructor inflates the
 * section layout into this view and binds its children. setPlaceId must then be called to supply
 * the data source and the location; it registers this view as a Realm change listener and renders
 * once. Later change callbacks re-render only when the location's last-update timestamp has grown
 * past the stored one. Detaching from the window removes the listener.
 */
package com.oe.weatherforecasts.ui.custom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.utils.MoonUtils;

import io.realm.RealmChangeListener;

/** UI section displaying moon phases and related information. */
public class SectionMoonView extends LinearLayout implements RealmChangeListener {
    private Context mContext;
    private DataManager mDataManager;
    private String mPageId;
    /**
     * Set only in initView; updateView compares against it but leaves it unchanged.
     */
    private long mLastUpdate;

    @BindView(R.id.moon_view_today)
    ImageView moonViewToday;
    @BindView(R.id.moon_today_pharse)
    TextView moonTodayPharse;
    @BindView(R.id.moon_view_full)
    ImageView moonViewFull;
    @BindView(R.id.full_moon_date)
    TextView fullMoonDate;
    @BindView(R.id.moon_view_new)
    ImageView moonViewNew;
    @BindView(R.id.new_moon_date)
    TextView newMoonDate;
    @BindView(R.id.section_moon)
    LinearLayout sectionMoon;

    public SectionMoonView(Context context) {
        super(context);
        init(context);
    }

    public SectionMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionMoonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SectionMoonView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes a child of this LinearLayout and
     * ButterKnife finds the ids under it. Nothing is rendered until setPlaceId runs.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.section_moon, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Configure the view with data for a specific location.
     *
     * @param dataManager Data manager used to read weather data.
     * @param locationId  Identifier of the location to render.
     */
    public void setPlaceId(DataManager dataManager, String locationId) {
        mPageId = locationId;
        mDataManager = dataManager;
        // The listener is on the whole Realm, so onChange fires for writes to any data in it, not
        // only to this location; updateView does the filtering.
        dataManager.getRealm().addChangeListener(this);
        initView();
    }

    private void updateView() {
        // Any exception, such as the one raised when getLocationDataById returns null for the id,
        // is swallowed and leaves the views as they were.
        try {
            if (mDataManager != null) {
                LocationWeatherMapping mLocationWeatherMapping = mDataManager.getLocationDataById(mPageId);
                // The comparison is strict: a record with the same timestamp (1000 against a
                // stored 1000) does not redraw. Settings changes are not checked here.
                if (mLastUpdate < mLocationWeatherMapping.getLastupdate()) {
                    SettingMapping setting = mDataManager.getSetting();
                    bindData(mLocationWeatherMapping, setting);
                }
            }
        } catch (Exception e) {
        }
    }

    private void initView() {
        try {
            if (mDataManager != null) {
                LocationWeatherMapping mLocationWeatherMapping = mDataManager.getLocationDataById(mPageId);
                SettingMapping setting = mDataManager.getSetting();
                // The timestamp is read before bindData, so a null record throws here and nothing
                // is drawn.
                mLastUpdate = mLocationWeatherMapping.getLastupdate();
                bindData(mLocationWeatherMapping, setting);
            }
        } catch (Exception e) {
        }
    }

    private void bindData(LocationWeatherMapping mLocationWeatherMapping, SettingMapping setting) {
        // Requires at least one day that carries moon data. Only the first day (index 0) is used,
        // and if any check fails the views keep their previous content.
        if (mLocationWeatherMapping != null && setting != null && mLocationWeatherMapping.getDays() != null &&
                mLocationWeatherMapping.getDays().size() > 0 && mLocationWeatherMapping.getDays().get(0).getMoonRealm() != null) {
            String moonPhrase = mLocationWeatherMapping.getDays().get(0).getMoonRealm().getMoonPharse();
            int moonage = mLocationWeatherMapping.getDays().get(0).getMoonRealm().getMoonAge();

            moonTodayPharse.setText(moonPhrase);
            moonViewToday.setImageResource(MoonUtils.getMoonImageByAge(mContext, moonage));
            // Both dates come from MoonUtils using only the context, not from this location's
            // records.
            fullMoonDate.setText(MoonUtils.getFullMoon(mContext));
            newMoonDate.setText(MoonUtils.getNewMoon(mContext));
        }
    }

    @Override
    public void onChange(Object obj) {
        updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDataManager != null) {
            // Pairs with the registration in setPlaceId. If setPlaceId never ran, mDataManager is
            // null and no listener was added.
            mDataManager.getRealm().removeChangeListener(this);
        }
        super.onDetachedFromWindow();
    }
}
