/*
 * Supplies a ViewPager with DetailFragment pages held in a list. After addFragment or
 * removeFragment calls notifyDataSetChanged, getItemPosition matches pages by identifier. That
 * lets the pager keep the pages that are still in the list and drop those that are not.
 */
package com.oe.weatherforecasts.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.oe.weatherforecasts.ui.detail.DetailFragment;

import java.util.List;

public class MainPaperAdapter extends UpdatableFragmentPagerAdapter {

    private List<DetailFragment> mItems;

    public MainPaperAdapter(FragmentManager manager, List<DetailFragment> items) {
        super(manager);
        // Holds the caller's list itself rather than a copy, and getmFragments returns that same
        // list.
        this.mItems = items;
    }

    @Override
    public Fragment getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getIdL();
    }

    @Override
    public int getItemPosition(Object object) {

        DetailFragment fragment = (DetailFragment) object;
        String identifier = fragment.getIdentifier();
        int position = PagerAdapter.POSITION_NONE;

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getIdentifier().equalsIgnoreCase(identifier)) position =i;
        }

        return position;
    }

    public void addFragment(DetailFragment screen) {
        mItems.add(screen);
        this.notifyDataSetChanged();
    }

    public void removeFragment(int position) {
        // Each later page moves down by one index.
        mItems.remove(position);
        this.notifyDataSetChanged();
    }

    public DetailFragment getCurrentFragment(int position) {
        return mItems.get(position);
    }

    public List<DetailFragment> getmFragments() {
        return mItems;
    }
}
