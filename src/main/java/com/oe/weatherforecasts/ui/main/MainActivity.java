/*
 * Main screen: a drawer listing saved locations, a swipeable pager with one detail fragment per
 * location, and entry points to settings and place search. init wires the drawer's add button,
 * prepares an interstitial ad when ads are allowed, attaches the pager adapter to mFragementSet,
 * and asks the presenter to load data and remote configuration. Pages are built through
 * initFragment, either at once when both location permissions are already held or after the
 * permission request returns. Place search results come back through onActivityResult and go to
 * the presenter; other results are offered to the presenter before super.
 */
package com.oe.weatherforecasts.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.breuhteam.apprate.AppRate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.data.LocalStorage;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.adapter.MainPaperAdapter;
import com.oe.weatherforecasts.ui.adapter.NavigationAdapter;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.detail.DetailFragment;
import com.oe.weatherforecasts.ui.setting.MainSettingActivity;
import com.oe.weatherforecasts.utils.CommonUtils;
import com.oe.weatherforecasts.utils.Constants;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements IMainView,  NavigationAdapter.INavigationListener {

    @Inject
    IMainPresenter<IMainView> mPresenter;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNaviView;
    @BindView(R.id.viewpaper)
    ViewPager viewpaper;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.location_label)
    TextView mLocationLabel;

    /**
     * Request codes tell onActivityResult and onRequestPermissionsResult which request a callback
     * belongs to.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE=1001;
    private int REQUEST_ACCESS_LOCATION = 1234;
    private RecyclerView mLocationViews;

    private MainPaperAdapter mDetailAdapter;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set exits.
     */
    private boolean doubleBackToExitPressedOnce;
    private NavigationAdapter mNavigationAdapter;
    /**
     * Created only in init and only when ads are allowed, so it stays null otherwise.
     */
    private InterstitialAd mInterstitialAd;

    private static int REQUEST_CHANGE_SETTING = 1002;


    /**
     * Shared with the pager adapter and handed out by getFragmentSet, so the presenter edits this
     * list to add or remove pages.
     */
    private List<DetailFragment> mFragementSet = new ArrayList<>();

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
        // The presenter is attached before ButterKnife binds the views, so onAttach runs before
        // the fields below are set.
        mPresenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this));
    }

    /**
     * Left empty; ads on this screen come from the interstitial in init and from showOrHideAds.
     */
    @Override
    protected void loadAds() {

    }

    @Override
    protected void init() {
        findNaviIdView();
        if (mPresenter.isAllowLoadAds(this)) {
            mInterstitialAd = new InterstitialAd(this);
            // The ad unit id is read from local storage, with an empty string when none has been
            // stored.
            mInterstitialAd.setAdUnitId(LocalStorage.getInstance().
                    init(this).getString(Constants.INTERS_AD_ID, ""));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Reloading after each close keeps an ad ready for the next showGuestUpgradeDialog
            // call.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        mDetailAdapter = new MainPaperAdapter(getSupportFragmentManager(), mFragementSet);
        viewpaper.setAdapter(mDetailAdapter);
        // The limit is read once, before the presenter's init and initFragment run, and is not
        // reset anywhere else in this class.
        viewpaper.setOffscreenPageLimit(mDetailAdapter.getCount());
        mPresenter.init(this);

        mPresenter.loadRemoteConfig();

        AppRate.app_launched(this, this.getPackageName(), 0,3);

        requestPermisson();
        registerTopic();

    }

    /**
     * Building pages waits for the permission answer when either permission is missing; otherwise
     * it happens right away.
     */
    private void requestPermisson() {
        if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            requestPermissionsSafely(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_ACCESS_LOCATION);
        } else
            mPresenter.initFragment();
    }

    private void findNaviIdView() {
        mLocationViews = mNaviView.findViewById(R.id.location_container);

        // The add button sits inside the navigation view, so it is found there rather than bound
        // by ButterKnife.
        mNaviView.findViewById(R.id.cmd_add_location).setOnClickListener(view -> {
            mPresenter.addNewPlace();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawer;
    }

    @Override
    public void showNativeAds(UnifiedNativeAd unifiedNativeAd) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Back first closes an open drawer; otherwise the first press shows a toast and arms the exit
     * flag.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else{


            // A second press within 2000 ms of the first leaves through the default back handling.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, R.string.double_click_to_exit, Toast.LENGTH_SHORT).show();

            // The handler runs on the main thread's looper, so the flag is reset on the same
            // thread that reads it.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);

        }
    }

    /**
     * Closes the drawer and opens the place search overlay asking for id, name and coordinates;
     * the answer arrives in onActivityResult under request code 1001. Any exception while building
     * or starting the intent is caught and ignored.
     */
    @Override
    public void showPlaceAutocomplete() {
        try {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        }catch (Exception ex){}
    }

    @Override
    public MainPaperAdapter getPagerAdapter() {
        return mDetailAdapter;
    }

    @Override
    public ViewPager getViewPaper() {
        return viewpaper;
    }

    @Override
    public void setCurrentPage(int position) {
        // Posting defers the switch to a later main-thread message, so it runs after the calling
        // code, such as a pager update, has finished.
        new Handler().post(() -> {
            viewpaper.setCurrentItem(position, true);
            pageIndicatorView.setSelection(position);
        });

    }

    @Override
    public void showLocationViews(List<LocationWeatherMapping> mListLocationData, SettingMapping settingMapping) {

        // Each call replaces the layout manager and adapter, so the drawer list is rebuilt from
        // the given data.
        mLocationViews.setLayoutManager(new LinearLayoutManager(this));
        mNavigationAdapter = new NavigationAdapter(this, mListLocationData, this, settingMapping);
        mLocationViews.setAdapter(mNavigationAdapter);
    }

    @Override
    public void update(List<LocationWeatherMapping> mListLocationData, SettingMapping settingMapping) {
        // Needs showLocationViews to have created the adapter first.
        mNavigationAdapter.update(mListLocationData, settingMapping);
    }

    @Override
    public List<DetailFragment> getFragmentSet() {
        return mFragementSet;
    }

    @Override
    public void showFullAds() {
        CommonUtils.showFullAds(MainActivity.this);
    }

    private void registerTopic() {
        // Subscribes this device to a messaging topic when a messaging instance is available.
        if(FirebaseMessaging.getInstance()!=null){
            FirebaseMessaging.getInstance().subscribeToTopic("promote-v1");
        }
    }

    @Override
    public void showOrHideAds(int visibleCode) {
        // Applies the same visibility code to every fragment the pager adapter holds.
        for (DetailFragment fragment:mDetailAdapter.getmFragments()) {
            fragment.showOrHideAds(visibleCode);
        }
    }

    @Override
    public void showGuestUpgradeDialog() {
        // The ad check comes first, so isLoaded is not reached on an interstitial that was never
        // created because ads were not allowed.
        if(mPresenter.isAllowLoadAds(this)&&mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only place-search results are handled here; every other request code goes to the
        // presenter.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                // get the selected place.
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The selected place's name and coordinates are logged before it is handed to the
                // presenter.
                Log.e("PLACE", "Place: " + place.getName()+"Place Geo Lat = "+place.getLatLng().latitude + " Lng = "+place.getLatLng().longitude);
                mPresenter.addNewFragement(place);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // get the status information on error.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PLACE", status.getStatusMessage());

            } else if (resultCode == RESULT_CANCELED) {
                // the user has canceled the place selection.
                Log.e("PLACE", "Cancel by user");
            }
        }else if (!mPresenter.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    public void removeAds(){
        mPresenter.removeAds();
    }

    /**
     * One handler serves two buttons, told apart by view id.
     */
    @OnClick({R.id.open_nav,  R.id.open_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_nav:
                // Toggles the drawer: it closes when visible and opens otherwise.
                if(mDrawerLayout.isDrawerVisible(GravityCompat.START))
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                else
                    mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.open_setting:
                startActivityForResult(new Intent(this, MainSettingActivity.class), REQUEST_CHANGE_SETTING);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Pages are built whether the first permission was granted or denied, so the screen always
        // fills after the request.
        if (requestCode == REQUEST_ACCESS_LOCATION){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                mPresenter.initFragment();

            } else {
                mPresenter.initFragment();

            }
        }
    }
    /**
     * Delete requests from the drawer list go straight to the presenter with the row's position.
     */
    @Override
    public void onDeleteLoc(LocationWeatherMapping locationWeatherMapping, int position) {
        mPresenter.deleteLocation(locationWeatherMapping, position);
    }
}
