/*
 * Supplies the pages of a ViewPager. Positions 0 and 1 are ListFragmentV2 pages with TYPE 1 and
 * TYPE 2, and every later position is a CateListFragment for cateBeans entry position − 2.
 * getCount adds the sizes of both lists, so titles needs exactly two entries for the count and
 * that offset into cateBeans to agree.
 */
package com.jaldezo.huaren.adapter.v2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldezo.huaren.bean.v2.TopCateBean;
import com.jaldezo.huaren.ui.fragment.v2.CateListFragment;
import com.jaldezo.huaren.ui.fragment.v2.ListFragmentV2;

import java.util.List;

public class MainFragmentAdaperV2 extends FragmentStatePagerAdapter {

    /**
     * Raw list whose entries are cast to CharSequence in getPageTitle.
     */
    public List titles;
    /**
     * Raw list whose entries are cast to TopCateBean when building pages and titles.
     */
    public List cateBeans;

    public MainFragmentAdaperV2(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {

        // With 2 titles and 5 categories this gives 7 pages, and positions 2 to 6 map to cateBeans
        // 0 to 4.
        return titles.size() + cateBeans.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);

            Fragment listFragment = new ListFragmentV2();
            listFragment.setArguments(bundle);

            return listFragment;
        } else if (position == 1) {

            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 2);

            Fragment listFragment = new ListFragmentV2();
            listFragment.setArguments(bundle);

            return listFragment;
        } else {

            // The index skips the two fixed pages, so position 3 reads cateBeans.get(1), and that
            // entry's id becomes the page's CATE argument.
            int cate = ((TopCateBean) cateBeans.get(position - 2)).getId().intValue();

            Bundle bundle = new Bundle();
            bundle.putInt("CATE", cate);

            Fragment fragment = new CateListFragment();
            fragment.setArguments(bundle);

            return fragment;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // The fixed pages take their titles from titles, and category pages use the category name.
        if (position <= 1) {

            return (CharSequence) titles.get(position);
        } else {

            String cateName = ((TopCateBean) cateBeans.get(position - 2)).getName() + "";

            return cateName;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged, so it
        // rebuilds them all through getItem and picks up a changed cateBeans list.
        return POSITION_NONE;
    }
}
