/*
 * Builds one page of the main screen for a single location. newInstance puts the page id in the
 * arguments; onCreateView injects the DataManager, binds the views, gives every section that
 * DataManager and page id, and applies the ad visibility and the feature switches. A Realm change
 * listener reapplies the switches after each stored change and is removed in onDestroyView. The
 * photo section calls back through ISectionCallBack, and reloadData asks WeatherService to reload
 * this page.
 */
package com.oe.weatherforecasts.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.FeatureSettingMapping;
import com.oe.weatherforecasts.service.WeatherService;
import com.oe.weatherforecasts.ui.base.BaseFragment;
import com.oe.weatherforecasts.ui.custom.NativeAdsView;
import com.oe.weatherforecasts.ui.custom.section.ISectionCallBack;
import com.oe.weatherforecasts.ui.custom.section.SectionAirView;
import com.oe.weatherforecasts.ui.custom.section.SectionDetailView;
import com.oe.weatherforecasts.ui.custom.section.SectionForeCastView;
import com.oe.weatherforecasts.ui.custom.section.SectionHourlyView;
import com.oe.weatherforecasts.ui.custom.section.SectionMoonView;
import com.oe.weatherforecasts.ui.custom.section.SectionPercipitationView;
import com.oe.weatherforecasts.ui.custom.section.SectionPhotoView;
import com.oe.weatherforecasts.ui.custom.section.SectionRadarView;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.utils.AppConstants;

import javax.inject.Inject;

import io.realm.RealmChangeListener;

/**
 * One page of the main screen: the sections of one location, shown as the feature settings say.
 */
public class DetailFragment extends BaseFragment implements ISectionCallBack, RealmChangeListener {
    @Inject
    DataManager mDataManager;

    @BindView(R.id.page_photo)
    SectionPhotoView sectionPhoto;
    @BindView(R.id.page_detail)
    SectionDetailView sectionDetail;
    @BindView(R.id.page_hourly)
    SectionHourlyView sectionHourly;
    @BindView(R.id.page_forecast)
    SectionForeCastView sectionForeCast;
    @BindView(R.id.page_precipitation)
    SectionPercipitationView sectionPercipitation;
    @BindView(R.id.page_air)
    SectionAirView sectionAir;
    @BindView(R.id.page_moon)
    SectionMoonView sectionMoon;
    @BindView(R.id.page_radar)
    SectionRadarView sectionRadar;
    @BindView(R.id.page_ads)
    LinearLayout layoutAds;
    @BindView(R.id.page_native_ads)
    NativeAdsView nativeAdsView;

    /**
     * Starts hidden. showOrHideAds can overwrite it before the view exists, and onCreateView
     * copies it onto layoutAds.
     */
    private int mAdsVisibility = View.GONE;

    /**
     * The id goes in the arguments bundle, which Android keeps when it recreates the fragment, so
     * getIdentifier still finds it then.
     */
    public static DetailFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString(AppConstants.EXTRA_PAGE_ID, pageId);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        // Injection has to come before the section setup below, which reads mDataManager.
        getActivityComponent().inject(this);
        // Binding fills every view field; each line after this one depends on it.
        setUnBinder(ButterKnife.bind(this, view));
        String pageId = getIdentifier();
        // Of the sections, only the photo one is given this fragment as its callback here, so
        // reloadData is reached through it.
        sectionPhoto.setSectionCallBack(this);
        sectionPhoto.setPlaceId(mDataManager, pageId);
        sectionDetail.setPlaceId(mDataManager, pageId);
        sectionHourly.setPlaceId(mDataManager, pageId);
        sectionForeCast.setPlaceId(mDataManager, pageId);
        sectionPercipitation.setPlaceId(mDataManager, pageId);
        sectionAir.setPlaceId(mDataManager, pageId);
        sectionMoon.setPlaceId(mDataManager, pageId);
        sectionRadar.setPlaceId(mDataManager, pageId);
        layoutAds.setVisibility(mAdsVisibility);
        showFeatures();
        // Registered after the first showFeatures call, so the page is already correct before any
        // change arrives; onDestroyView removes it again.
        mDataManager.getRealm().addChangeListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        mDataManager.getRealm().removeChangeListener(this);
        super.onDestroyView();
    }

    /**
     * Sun and wind have no section on the page.
     */
    private void showFeatures() {
        // The setting is read fresh on each call, so a toggled switch takes effect at the next
        // call.
        FeatureSettingMapping features = mDataManager.getSetting().getFeatureSetting();
        sectionPhoto.setVisibility(features.isPhotos() ? View.VISIBLE : View.GONE);
        sectionDetail.setVisibility(features.isDetail() ? View.VISIBLE : View.GONE);
        sectionHourly.setVisibility(features.isNext24h() ? View.VISIBLE : View.GONE);
        sectionForeCast.setVisibility(features.isNext7days() ? View.VISIBLE : View.GONE);
        sectionPercipitation.setVisibility(features.isPreciptation() ? View.VISIBLE : View.GONE);
        sectionAir.setVisibility(features.isAirquality() ? View.VISIBLE : View.GONE);
        sectionMoon.setVisibility(features.isMoon() ? View.VISIBLE : View.GONE);
        sectionRadar.setVisibility(features.isRadar() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onChange(Object o) {
        // Every change to the Realm reruns showFeatures, not only changes to the feature setting.
        showFeatures();
    }

    /**
     * The page id; readable before the fragment is created.
     */
    public String getIdentifier() {
        // Works for fragments made through newInstance, which is where the arguments bundle is
        // set.
        return getArguments().getString(AppConstants.EXTRA_PAGE_ID);
    }

    /**
     * The pager's item id, the same for every fragment of one location.
     */
    public long getIdL() {
        // String.hashCode depends only on the characters, so the value is the same across runs;
        // the int widens to long unchanged.
        return getIdentifier().hashCode();
    }

    /**
     * Kept for a view made later.
     */
    public void showOrHideAds(int visible) {
        mAdsVisibility = visible;
        // layoutAds is null before binding and after unbind, which is why the check is here; the
        // field above still records the value.
        if (layoutAds != null) layoutAds.setVisibility(visible);
    }

    @Override
    public void reloadData() {
        // The service receives a reload command plus this page's id, and the reload runs outside
        // this fragment's lifecycle.
        Intent intent = new Intent(getActivity(), WeatherService.class);
        intent.putExtra(AppConstants.EXTRA_COMMAND, AppConstants.EXTRA_CMD_RELOAD_PAGE);
        intent.putExtra(AppConstants.EXTRA_PAGE_ID, getIdentifier());
        getActivity().startService(intent);
    }

    /**
     * Expects the host activity to be MainActivity, or the cast fails.
     */
    @OnClick(R.id.page_remove_ads)
    void onRemoveAdsClicked() {
        ((MainActivity) getActivity()).removeAds();
    }
}
