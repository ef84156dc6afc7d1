/*
 * Supplies the pages of a ViewPager as ListItemFragment instances that differ only in their "TYPE"
 * argument.
 */
package com.jaldezo.huaren.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.jaldezo.huaren.ui.fragment.ListItemFragment;

public class MainFragmentAdapter extends FragmentStatePagerAdapter {

    protected MainFragmentAdapter() {
        super(null);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 gets TYPE 1, and every other position, for example 1 or 5, gets TYPE 2; a new
        // fragment is built on each call.
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",1);
            ListItemFragment listItemFragment = new ListItemFragment();
            listItemFragment.setArguments(bundle);
            return listItemFragment;
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE",2);
            ListItemFragment listItemFragment = new ListItemFragment();
            listItemFragment.setArguments(bundle);
            return listItemFragment;

        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager that every current page is gone, so
        // notifyDataSetChanged destroys and re-creates all fragments rather than keeping them.
        return PagerAdapter.POSITION_NONE;
    }
}
