package com.oe.weatherforecasts.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.oe.weatherforecasts.ui.base.BaseFragment;
import com.oe.weatherforecasts.ui.detail.DetailFragment;

import java.util.ArrayList;

/**
 * Fragments are stored under keys 0, 1, 2 and so on. Each new fragment is put at key size(), and a
 * removal moves the later ones down a key, so the key equals the page position.
 */
public class MainViewPaperStateAdapter extends FragmentStatePagerAdapter {

    private FragmentManager mFragmentManager;
    private SparseArray<BaseFragment> mListFragemtn;

    public MainViewPaperStateAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mListFragemtn = new SparseArray<BaseFragment>();
    }

    @Override
    public Fragment getItem(int position) {
        return  mListFragemtn.get(position);
    }

    @Override
    public int getCount() {
        return mListFragemtn.size();
    }

    public void addDetailFragment(DetailFragment fragment) {
        // Appends at the next key and refreshes the pager.
        mListFragemtn.put(mListFragemtn.size(), fragment);
        notifyDataSetChanged();
    }

    public void addFragemts(ArrayList<DetailFragment> fragments) {
        for (DetailFragment fr : fragments) {
            mListFragemtn.put(mListFragemtn.size(), fr);
        }
        // The pager is refreshed once after all fragments are added, not once per fragment.
        notifyDataSetChanged();
    }

    public void removeDetailFragment(int position) {
        mListFragemtn.remove(position);
        for (int key = position + 1; mListFragemtn.indexOfKey(key) >= 0; key++) {
            mListFragemtn.put(key - 1, mListFragemtn.get(key));
            mListFragemtn.remove(key);
        }
        notifyDataSetChanged();
    }

}
