/*
 * Demo page fragment. onCreateView inflates its layout, has the presenter injected, binds the
 * native ad view and attaches itself to the presenter. onDestroyView detaches it again before
 * calling super, so the presenter holds the fragment only while its view exists.
 */
package com.oe.weatherforecasts.ui.fragement_demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.base.BaseFragment;
import com.oe.weatherforecasts.ui.custom.NativeAdsView;

import javax.inject.Inject;

/**
 * Demo page holding a native ad view; it stays hidden while no native ad is given.
 */
public class DemoFragment extends BaseFragment implements IDemoView {
    @Inject
    IDemoPresenter<IDemoView> mPresenter;
    @BindView(R.id.nativeAdsView)
    NativeAdsView nativeAdsView;

    public static DemoFragment newInstance() {
        return new DemoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demo, container, false);
        // Injection must happen before onAttach below, which uses mPresenter.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        nativeAdsView.setNativeAd(null);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The detach comes before super.onDestroyView, so the presenter lets go of the view first.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
