/*
 * Presenter for the update-interval screen. It reads and writes the interval through the
 * DataManager from BasePresenter and drives the attached view. initView maps the stored interval
 * to one radio button and checks it, and updateTime saves a new interval and then closes the view.
 * Both require a view to be attached, since they call getMvpView.
 */
package com.oe.weatherforecasts.ui.dialog.update;

import com.oe.weatherforecasts.data.DataManager;
import com.oe.weatherforecasts.ui.base.BaseActivity;
import com.oe.weatherforecasts.ui.base.BasePresenter;
import com.oe.weatherforecasts.utils.AppConstants;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class UpdatePresenter<V extends IUpdateView> extends BasePresenter<V> implements IUpdatePresenter<V> {

    private BaseActivity mContext;

    @Inject
    public UpdatePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void updateTime(int time) {
        // Save first, then finish. Finishing first would still run the save, but the order keeps
        // the closing of the screen as the final step.
        getDataManager().updateTimeJob(time);
        getMvpView().finishAc();
    }

    /**
     * A stored time other than 30, 60, 120 or 180 leaves no button checked. The comparison uses
     * long against the int constants, so 60 and 60L match.
     */
    @Override
    public void initView(BaseActivity context) {
        mContext = context;
        // The interval comes from the nested setting object, held as a long. It is compared with
        // the int constants by numeric widening.
        long time = getDataManager().getSetting().getUpdateSetting().getUpdateTime();
        if (time == AppConstants.INTERVAL_UPDATE_30_MIN) {
            // check on the group selects the button by its id and clears any other checked button
            // in the same group.
            getMvpView().getRadioGroup().check(getMvpView().get30().getId());
        } else if (time == AppConstants.INTERVAL_UPDATE_1_HOUR) {
            getMvpView().getRadioGroup().check(getMvpView().get1H().getId());
        } else if (time == AppConstants.INTERVAL_UPDATE_2_HOUR) {
            getMvpView().getRadioGroup().check(getMvpView().get2H().getId());
        } else if (time == AppConstants.INTERVAL_UPDATE_3_HOUR) {
            getMvpView().getRadioGroup().check(getMvpView().get3H().getId());
        }
    }
}
