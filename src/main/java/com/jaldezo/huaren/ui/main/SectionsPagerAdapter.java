/*
 * Pager adapter with two pages, each a new PlaceholderFragment that is told its 1-based section
 * number through its arguments.
 */
package com.jaldezo.huaren.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    protected SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        // Positions are 0-based but sections are 1-based: position 0 becomes section 1, and
        // position 1 becomes section 2.
        bundle.putInt("section_number", position + 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // always ends in a NullPointerException
        throw null;
    }

    @Override
    public int getCount() {
        // Page count; positions passed to getItem run from 0 to 1.
        return 2;
    }
}
