package com.oe.weatherforecasts.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.oe.weatherforecasts.di.component.ActivityComponent;

/**
 * A fragment hosted by a BaseActivity; it injects through the host's activity component.
 */
public abstract class BaseFragment extends Fragment {

    private BaseActivity mActivity;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public ActivityComponent getActivityComponent() {
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }
}
