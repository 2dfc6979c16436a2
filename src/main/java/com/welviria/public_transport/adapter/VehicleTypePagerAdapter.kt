/*
 * Supplies a pager with three route list fragments, in the order tram, trolley, taxi. `applyQuery`
 * forwards a search to every fragment. `instantiateItem` swaps in the fragment the pager actually
 * holds, including one restored from saved state. This keeps later queries reaching the visible
 * pages.
 */
package com.welviria.public_transport.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welviria.public_transport.fragment.BaseRouteListFragment
import com.welviria.public_transport.fragment.RouteListFragment
import com.welviria.public_transport.model.TransportType

class VehicleTypePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    companion object {
        const val MAX_FRAGMENTS = 8
    }

    /**
     * Array order fixes the page positions: 0 tram, 1 trolley, 2 taxi.
     */
    private val fragments: Array<BaseRouteListFragment<*>> = arrayOf(
        RouteListFragment.newInstance(TransportType.TRAM),
        RouteListFragment.newInstance(TransportType.TROLLEY),
        RouteListFragment.newInstance(TransportType.TAXI),
    )

    /**
     * The query, null included, is passed unchanged to each fragment's `filterRoutes`.
     */
    fun applyQuery(query: String?) {
        for (fragment in fragments) {
            fragment.filterRoutes(query)
        }
    }

    // page count
    override fun getCount(): Int {
        return fragments.size
    }

    // page at the given position
    override fun getItem(position: Int): BaseRouteListFragment<*> {
        return fragments[position]
    }

    // keeps the array pointing at the fragment actually shown, including ones restored from state
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as BaseRouteListFragment<*>
        fragments[position] = fragment
        return fragment
    }

}
