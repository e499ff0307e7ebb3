/*
 * Callbacks the main presenter uses to drive MainActivity: access to the pager and its fragment
 * list, page selection, the drawer's location list, and ad display.
 */
package com.oe.weatherforecasts.ui.main;

import androidx.viewpager.widget.ViewPager;

import com.oe.weatherforecasts.data.mapping.LocationWeatherMapping;
import com.oe.weatherforecasts.data.mapping.SettingMapping;
import com.oe.weatherforecasts.ui.adapter.MainPaperAdapter;
import com.oe.weatherforecasts.ui.base.IView;
import com.oe.weatherforecasts.ui.detail.DetailFragment;

import java.util.List;

public interface IMainView extends IView {

    /**
     * Returns the same list object that MainActivity gave to its pager adapter.
     */
    List<DetailFragment> getFragmentSet();

    MainPaperAdapter getPagerAdapter();

    ViewPager getViewPaper();

    void setCurrentPage(int position);

    /**
     * Creates the drawer list's adapter; update depends on this having run first.
     */
    void showLocationViews(List<LocationWeatherMapping> mListLocationData, SettingMapping settingMapping);

    /**
     * Pushes new data into the drawer adapter created by showLocationViews.
     */
    void update(List<LocationWeatherMapping> mListLocationData, SettingMapping settingMapping);

    void showFullAds();

    /**
     * The visibility code is passed unchanged to every detail fragment.
     */
    void showOrHideAds(int visible);

    void showGuestUpgradeDialog();

    void showPlaceAutocomplete();

}
