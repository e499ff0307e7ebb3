/*
 * Operations the main screen's presenter offers: building one page per location, adding a place
 * from search, deleting locations, loading remote configuration and removing ads.
 */
package com.oe.weatherforecasts.ui.main;

import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.di.PerActivity;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.IPresenter;

@PerActivity
public interface IMainPresenter <V extends IMainView> extends IPresenter<V> {
    void init(BaseActivity activity);
    /**
     * MainActivity calls this once the location-permission check or request has finished.
     */
    void initFragment();
    void deleteLocation(LocationWeatherMapping locationWeatherMapping, int position);
    void loadRemoteConfig();
    void removeAds();
    /**
     * Returns whether the presenter consumed the result; MainActivity passes it on to super only
     * when this is false.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
    /**
     * Takes the place chosen in the autocomplete overlay, with id, name and coordinates filled.
     */
    void addNewFragement(Place place);
    /**
     * Position is the index of the page being removed.
     */
    void removeFragment(String placeId, int position);
    void addNewPlace();
}
