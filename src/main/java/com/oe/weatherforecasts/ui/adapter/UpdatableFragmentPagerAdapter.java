/*
 * PagerAdapter that batches its page changes into one fragment transaction per update pass.
 * instantiateItem and destroyItem queue attach, add, detach or remove on that transaction, and
 * finishUpdate commits it.
 */
package com.oe.weatherforecasts.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A FragmentPagerAdapter whose pages are known by getItemId: a page that getItemPosition reports
 * as POSITION_NONE is removed from the fragment manager, other pages leaving the screen are
 * detached and come back by their id.
 */
public abstract class UpdatableFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;

    public UpdatableFragmentPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract long getItemId(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Opened lazily and shared by all calls until finishUpdate commits it.
        if (mCurTransaction == null) mCurTransaction = mFragmentManager.beginTransaction();
        // With container id 5 and item id 42 the tag is "page:5:42"; the position is not part of
        // it, so a page that moves keeps its fragment.
        String name = "page:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mCurTransaction == null) mCurTransaction = mFragmentManager.beginTransaction();
        // getItemPosition is PagerAdapter's own, which returns POSITION_UNCHANGED unless a
        // subclass overrides it, so by default pages are only detached.
        if (getItemPosition(object) == POSITION_NONE) mCurTransaction.remove((Fragment) object);
        else mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Committed at once so the fragments have views before isViewFromObject compares them;
            // allowing state loss lets this run after the state is saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
