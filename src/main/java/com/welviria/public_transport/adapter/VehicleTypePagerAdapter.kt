package com.welviria.public_transport.adapter

import androidx.fragment.app.f0
import androidx.fragment.app.l0
import com.welviria.public_transport.fragment.BaseRouteListFragment
import com.welviria.public_transport.fragment.RouteListFragment
import com.welviria.public_transport.model.TransportType

class VehicleTypePagerAdapter(fm: f0) : l0(fm) {

    companion object {
        const val MAX_FRAGMENTS = 8
    }

    /**
     * One page per transport type, in tab order. The page count follows this array, not
     * MAX_FRAGMENTS.
     */
    private val fragments: Array<BaseRouteListFragment> = arrayOf(
        RouteListFragment.factory.newInstance(TransportType.TRAM),
        RouteListFragment.factory.newInstance(TransportType.TROLLEY),
        RouteListFragment.factory.newInstance(TransportType.TAXI),
    )

    /**
     * Passes the same query, even null, to every page.
     */
    fun applyQuery(query: String?) {
        for (fragment in fragments) {
            fragment.filterRoutes(query)
        }
    }

    // page count
    override fun d(): Int {
        return fragments.size
    }

    // page at the given position
    override fun s(position: Int): BaseRouteListFragment {
        return fragments[position]
    }

}
