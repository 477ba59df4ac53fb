/*
 * Serves a replaceable list of fragments to a pager; setPages swaps the list and has the pager
 * refresh, and a null or empty list gives no pages.
 */
package com.dalnelix.zj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragPagerAdap extends FragmentPagerAdapter {

    private List<Fragment> pages;
    private List<String> titles;

    public FragPagerAdap(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    public void setPages(List<Fragment> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as 0, so the pager asks for no fragment before pages are
        // set.
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }
}
