/*
 * Drives the main screen. init keeps the activity, sets up billing, shows the drawer from the
 * stored locations and setting, starts listening to the Realm and passes the update time to
 * WeatherService; onDetach stops listening. initFragment then adds one DetailFragment page per
 * stored location. With none stored, it finds a current location and pages it under id "0". Each
 * page added is paired with a weather load. The methods that use mActivity or mBillingProcessor
 * need init to have run first.
 */
package com.oe.weatherforecasts.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.libraries.places.api.model.Place;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.service.WeatherService;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.BasePresenter;
import com.oe.weatherforecasts.ui.detail.DetailFragment;
import com.oe.weatherforecasts.utils.LogUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmChangeListener;

public class MainPresenter<V extends IMainView> extends BasePresenter<V> implements IMainPresenter<V>,
        BillingProcessor.IBillingHandler {
    /**
     * Must match the request code MainActivity uses to open the settings screen; otherwise
     * handleActivityResult passes that result to billing.
     */
    private static final int REQUEST_CHANGE_SETTING = 1002;

    /**
     * Set in init and read by addPage, loadRemoteConfig, removeAds and handleActivityResult, so
     * init must come before them.
     */
    private BaseActivity mActivity;
    private BillingProcessor mBillingProcessor;
    /** Keeps the drawer in step with every stored change. */
    private final RealmChangeListener<Realm> mDataListener = realm -> {
        // The null check covers Realm notices that arrive while no view is attached.
        if (getMvpView() != null)
            getMvpView().update(getDataManager().getListLocation(), getDataManager().getSetting());
    };

    @Inject
    public MainPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void init(BaseActivity activity) {
        mActivity = activity;
        // This presenter is the billing handler, so purchase and error events come back to the
        // callbacks at the end of the class.
        mBillingProcessor = new BillingProcessor(activity, "", this);
        SettingMapping setting = getDataManager().getSetting();
        getMvpView().showLocationViews(getDataManager().getListLocation(), setting);
        // The drawer is filled once directly above, and then again by the listener on each later
        // change.
        getDataManager().getRealm().addChangeListener(mDataListener);
        WeatherService.updateTimeJob(activity, setting.getUpdateSetting().getUpdateTime());
    }

    @Override
    public void onDetach() {
        // The listener is removed before super.onDetach, so no notice is delivered after the view
        // is gone.
        getDataManager().getRealm().removeChangeListener(mDataListener);
        super.onDetach();
    }

    /**
     * One page per stored location, each loaded again. With none stored, location "0" comes from
     * the device's last known position when the permission is held, else from the location-by-IP call.
     */
    @Override
    public void initFragment() {
        List<LocationWeatherMapping> locations = getDataManager().getListLocation();
        // Stored locations take priority: with even one stored, no position lookup runs.
        if (!locations.isEmpty()) {
            for (LocationWeatherMapping location : locations) {
                addPage(location.getId());
                loadWeather(location.getId());
            }
            return;
        }
        Location last = null;
        if (mActivity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // Providers are tried in the order network, GPS, passive, but each is queried only
            // while last is still null. For example, if network has no fix and GPS has one,
            // passive is never asked.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER})
                if (last == null) last = manager.getLastKnownLocation(provider);
        }
        Observable<LocationWeatherMapping> current;
        if (last != null) {
            LocationWeatherMapping location = new LocationWeatherMapping();
            location.setId("0");
            location.setLat(last.getLatitude());
            location.setLng(last.getLongitude());
            // Wrapping the known fix in Observable.just lets both branches share the single
            // subscription below.
            current = Observable.just(location);
        } else {
            current = getDataManager().getLocationByIP();
        }
        // The lookup runs on the io scheduler, and the store and page steps run on the main
        // thread. A failure is logged and adds no page.
        getCompositeDisposable().add(current.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    getDataManager().saveLocation(location);
                    // The page and its weather load use the fixed id "0", which removeFragment
                    // refuses to delete.
                    addPage("0");
                    loadWeather("0");
                }, e -> LogUtils.LOG_E("Current location: " + e)));
    }

    private void addPage(String pageId) {
        DetailFragment fragment = DetailFragment.newInstance(pageId);
        // Ad visibility is decided when the page is created and held by the fragment until its
        // view exists.
        fragment.showOrHideAds(isAllowLoadAds(mActivity) ? View.VISIBLE : View.GONE);
        getMvpView().getPagerAdapter().addFragment(fragment);
    }

    private void loadWeather(String id) {
        // The success callback is empty; a failure is logged with the location id.
        getCompositeDisposable().add(getDataManager().loadWeather(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                }, e -> LogUtils.LOG_E("Load weather " + id + ": " + e)));
    }

    @Override
    public void deleteLocation(LocationWeatherMapping locationWeatherMapping, int position) {
        // position must be this location's index in the pager adapter, because removeFragment
        // removes by index.
        removeFragment(locationWeatherMapping.getId(), position);
    }

    /**
     * Location "0" (the current location) is never deleted.
     */
    @Override
    public void removeFragment(String placeId, int position) {
        // Returning before either step keeps storage and the pager in step for location "0".
        if ("0".equals(placeId)) return;
        getDataManager().deleteLocation(placeId);
        getMvpView().getPagerAdapter().removeFragment(position);
    }

    @Override
    public void loadRemoteConfig() {
        getMvpView().showOrHideAds(isAllowLoadAds(mActivity) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeAds() {
        // The purchase result returns through the activity result, which reaches
        // handleActivityResult, and then onProductPurchased if the purchase succeeds.
        mBillingProcessor.purchase(mActivity, PRODUCT_REMOVE_ADS);
    }

    /**
     * Settings changed: the drawer is built again in the new units (the sections follow by
     * themselves), then the interstitial when ads are allowed.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Settings results are handled here; every other request code goes to the billing
        // processor, which reports whether it handled it.
        if (requestCode == REQUEST_CHANGE_SETTING) {
            getMvpView().showLocationViews(getDataManager().getListLocation(), getDataManager().getSetting());
            if (isAllowLoadAds(mActivity)) getMvpView().showFullAds();
            return true;
        }
        return mBillingProcessor.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addNewFragement(Place place) {
        LocationWeatherMapping location = new LocationWeatherMapping();
        // The place id serves as both the stored location id and the page id.
        location.setId(place.getId());
        location.setPlaceName(place.getName());
        location.setLat(place.getLatLng().latitude);
        location.setLng(place.getLatLng().longitude);
        getDataManager().saveLocation(location);
        addPage(place.getId());
        // The new page is the last one, so for example, with three pages after the add, count 3
        // minus one selects index 2.
        getMvpView().setCurrentPage(getMvpView().getPagerAdapter().getCount() - 1);
        loadWeather(place.getId());
    }

    @Override
    public void addNewPlace() {
        getMvpView().showGuestUpgradeDialog();
        getMvpView().showPlaceAutocomplete();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // A completed purchase hides the ads on the main view straight away.
        getMvpView().showOrHideAds(View.GONE);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Billing failures are logged and nothing else changes.
        LogUtils.LOG_E("Billing error " + errorCode + ": " + error);
    }

    @Override
    public void onBillingInitialized() {
    }
}
