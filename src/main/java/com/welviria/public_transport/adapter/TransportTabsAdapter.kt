/*
 * Supplies the four main screens to a ViewPager and also listens to a TabLayout, forwarding tab
 * changes to the fragment at the same position. Selecting a tab calls onShowView, leaving it calls
 * onHideView, and tapping the current tab again calls onRefreshView. instantiateItem keeps the
 * array pointing at the fragments the pager actually holds.
 */
package com.welviria.public_transport.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.welviria.public_transport.fragment.BaseViewBindingFragment
import com.welviria.public_transport.fragment.FavoritesFragment
import com.welviria.public_transport.fragment.MapFragment
import com.welviria.public_transport.fragment.MoreFragment
import com.welviria.public_transport.fragment.RouteTabsFragment

class TransportTabsAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager), TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        val fragment = fragments[tab.position]
        // Only fragments currently added to their host receive the call, so a page that is not
        // attached is skipped.
        if (fragment.isAdded) {
            fragment.onRefreshView()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val fragment = fragments[tab.position]
        if (fragment.isAdded) {
            fragment.onShowView()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val fragment = fragments[tab.position]
        if (fragment.isAdded) {
            fragment.onHideView()
        }
    }

    /**
     * Each fragment is created once with the adapter, and instantiateItem replaces an entry with
     * any instance the pager restores; the array order sets the page order and matches tab positions.
     */
    private val fragments = arrayOf<BaseViewBindingFragment<*>>(
        MapFragment.newInstance(),
        RouteTabsFragment.newInstance(),
        FavoritesFragment.newInstance(),
        MoreFragment.newInstance()
    )

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): BaseViewBindingFragment<*> = fragments[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Storing what the superclass returns means the tab callbacks reach the same instance that
        // the pager shows.
        val fragment = super.instantiateItem(container, position) as BaseViewBindingFragment<*>
        fragments[position] = fragment
        return fragment
    }

    companion object
}
