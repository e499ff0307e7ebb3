package com.oe.weatherforecasts.ui.base;

import android.content.Context;

public interface IPresenter<V extends IView> {

    void onAttach(V mvpView);

    void onDetach();

    /**
     * True when the stored config shows ads and the remove-ads product is not bought.
     */
    boolean isAllowLoadAds(Context context);
}
