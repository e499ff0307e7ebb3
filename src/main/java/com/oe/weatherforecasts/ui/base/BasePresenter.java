/*
 * Base MVP presenter. It holds the view between onAttach and onDetach and gives subclasses the
 * data manager and a CompositeDisposable, which onDetach disposes.
 */
package com.oe.weatherforecasts.ui.base;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.data.LocalStorage;
import com.oe.weatherforecasts.utils.Constants;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends IView> implements IPresenter<V> {

    /** The billing product that removes the ads. */
    protected static final String PRODUCT_REMOVE_ADS = "remove_ads";

    private final DataManager mDataManager;
    private final CompositeDisposable mCompositeDisposable;
    private V mMvpView;

    public BasePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // Once disposed, the CompositeDisposable also disposes anything added later, so the
        // presenter does no more work after detaching.
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    @Override
    public boolean isAllowLoadAds(Context context) {
        // A missing SHOW_ADS key counts as false; because && stops early, the BillingProcessor is
        // only created when that flag is true.
        return LocalStorage.getInstance().init(context).getBoolean(Constants.SHOW_ADS, false)
                && !new BillingProcessor(context, "", null).isPurchased(PRODUCT_REMOVE_ADS);
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }
}
