/*
 * Pages one PhotoFragment per string in the titles list and passes that string to the fragment.
 * Behavior 1 makes the pager resume only the current page's fragment.
 */
package com.welviria.public_transport.adapter;

import androidx.fragment.app.FragmentManager;

import com.welviria.public_transport.fragment.PhotoFragment;

import java.util.List;

public final class TitlePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final List titles;

    public TitlePagerAdapter(FragmentManager fragmentManager, List titles) {
        super(fragmentManager, 1);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public PhotoFragment getItem(int position) {
        return PhotoFragment.Companion.newInstance((String) this.titles.get(position));
    }
}
