/*
 * Builds the pager pages for one route, one StopsFragment per page. The page count follows the
 * number of Direction values, and each page gets the route id stored at construction.
 */
package com.welviria.public_transport.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welviria.public_transport.fragment.StopsFragment;
import com.welviria.public_transport.model.Direction;

public final class DirectionPagerAdapter extends FragmentStateAdapter {
    private final long routeId;

    public DirectionPagerAdapter(FragmentActivity activity, long routeId) {
        super(activity);
        this.routeId = routeId;
    }

    @Override
    public int getItemCount() {
        return Direction.values().length;
    }

    @Override
    public StopsFragment createFragment(int position) {
        // Position 0 shows the DIRECT direction; every other position shows REVERSE.
        StopsFragment fragment = position == 0 ? StopsFragment.Factory.newInstance(this.routeId, Direction.DIRECT) : StopsFragment.Factory.newInstance(this.routeId, Direction.REVERSE);
        return fragment;
    }
}
