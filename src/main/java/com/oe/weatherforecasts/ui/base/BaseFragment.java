/*
 * Base for fragments: it injects through its host activity's component and unbinds its stored
 * ButterKnife unbinder in onDestroy.
 */
package com.oe.weatherforecasts.ui.base;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.oe.weatherforecasts.di.component.ActivityComponent;

/**
 * A fragment hosted by a BaseActivity; it injects through the host's activity component.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnBinder;

    public ActivityComponent getActivityComponent() {
        // Throws if the host is not a BaseActivity or if the fragment is not attached.
        return ((BaseActivity) getActivity()).getActivityComponent();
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
