/*
 * A search screen with tabbed route lists by vehicle type and a strip of favourite routes. Text
 * typed in the search box passes through a debouncer, then goes to the pager adapter's applyQuery
 * and is also logged. Each tab selection logs a filter event. Favourites from the view model fill
 * a RouteAdapter, and the strip is hidden whenever that adapter is empty. The adapter is created
 * in onCreate, so it already exists when onViewCreated registers the favourites observer.
 */
package com.welviria.public_transport.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.RouteAdapter
import com.welviria.public_transport.adapter.VehicleTypePagerAdapter
import com.welviria.public_transport.databinding.FragmentSearchBinding
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.utils.GridSpacingItemDecoration
import com.welviria.public_transport.utils.SearchDebouncer
import com.welviria.public_transport.utils.ktx.dpToPx
import com.welviria.public_transport.view.BottomNavigationViewBehavior

class RouteTabsFragment :
    HiltStopFragment<FragmentSearchBinding>(),
    TabLayout.OnTabSelectedListener {
    companion object {
        fun newInstance(): RouteTabsFragment {
            return RouteTabsFragment()
        }
    }

    private val viewModel: RouteListViewModel by viewModels()
    private lateinit var adapter: RouteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the adapter here keeps the same instance across view recreation, and it exists
        // before any favourites update arrives.
        adapter = RouteAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getFavorites().observe(viewLifecycleOwner) {
            onSelectedRoutesChanged(it)
        }
        val vehicleTabsPagerAdapter = VehicleTypePagerAdapter(childFragmentManager)
        binding?.apply {
            // Query changes are debounced with a setting of 300 before the pager adapter and the
            // analytics both receive the query.
            SearchDebouncer
                .attach(searchEditText)
                .configure({ query ->
                    vehicleTabsPagerAdapter.applyQuery(query)
                    sendSearchAnalytics(query)
                }, 300)
            // Setting the limit to the page count keeps every tab page alive, so switching tabs
            // does not rebuild their fragments.
            viewPager.offscreenPageLimit = vehicleTabsPagerAdapter.count
            viewPager.adapter = vehicleTabsPagerAdapter
            // setupWithViewPager builds the tabs from the pager adapter. The titles are then
            // replaced by index, with 0 tram, 1 trolleybus and 2 taxi, which matches the mapping
            // in onTabSelected. A missing index returns null, and the title change is skipped.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.getTabAt(2)?.setText(R.string.taxi)
            tabLayout.getTabAt(0)?.setText(R.string.tram)
            tabLayout.getTabAt(1)?.setText(R.string.trolleybus)
            tabLayout.addOnTabSelectedListener(this@RouteTabsFragment)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(GridSpacingItemDecoration(5.dpToPx(), false))
            clearButton.setOnClickListener {
                clearRoutes()
            }
            (selectedRoutesLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = BottomNavigationViewBehavior()
        }
    }

    private fun clearRoutes() {
        // The clear button calls refreshRoutes and logs clear_routes_click with no parameters.
        viewModel.refreshRoutes()
        viewModel.trackEvent("routes", "clear_routes_click", null)
    }

    private fun sendSearchAnalytics(text: String) {
        viewModel.trackEvent(
            "routes",
            "search_click",
            bundleOf(
                "text" to text
            )
        )
    }

    private fun onSelectedRoutesChanged(routes: List<Route>?) {
        adapter.setRoutes(routes)
        binding?.apply {
            // The favourites strip is gone when the adapter reports an empty list and visible
            // otherwise.
            selectedRoutesLayout.visibility = if (adapter.isListEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 1 is logged as TROLLEY. Any position outside 0 to 2 returns early, so no event
        // is sent.
        val type = when (tab.position) {
            0 -> "TRAM"
            1 -> "TROLLEY"
            2 -> "TAXI"
            else -> return
        }
        viewModel.trackEvent("routes", "filter_click", bundleOf(
            "type" to type
        ))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSearchBinding.inflate(inflater, container, false)

    /**
     * Focus moves to focusView when the view is hidden, so the search field loses focus.
     */
    override fun onHideView() {
        binding?.focusView?.requestFocus()
    }
}
