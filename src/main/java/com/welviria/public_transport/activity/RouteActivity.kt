/*
 * Shows one route's details with tabs for its direct and reverse directions, and lets the user
 * toggle tracking and favorite. onCreate builds the direction pager from RouteViewModel's route
 * id, wires tabs and buttons, then observes routeLiveData so bindRoute redraws the header on every
 * emission. Tracking a route shows a snackbar whose action opens MainActivity with the route under
 * "KEY_ROUTE". Each interaction is reported through trackRouteDetail.
 */
package com.welviria.public_transport.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.DirectionPagerAdapter
import com.welviria.public_transport.databinding.ActivityRouteBinding
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.utils.ktx.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RouteActivity : RouteActivityHiltBase() {

    private val viewModel: RouteViewModel by viewModels()
    /**
     * Assigned only by setupPagerAdapter, which must run before setupTabs reads it.
     */
    private var pagerAdapter: DirectionPagerAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityRouteBinding =
        ActivityRouteBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the adapter must exist before tabs attach, and the observer binds
        // views after their listeners are set.
        setupPagerAdapter()
        setupTabs()
        observeRoute()
        viewModel.trackRouteDetail("shown")
    }

    private fun showAddedSnackbar(selectedRoute: Route) {
        Snackbar.make(binding.layout, getString(R.string.s_route_added_to_map, selectedRoute.name), Snackbar.LENGTH_LONG).let { snackbar ->
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.sunflower_yellow))
            // The snackbar's action hands the route to MainActivity.
            snackbar.setAction(R.string.show) { openMainWithRoute(selectedRoute) }.show()
        }
    }

    private fun openMainWithRoute(selectedRoute: Route) {
        val intent = Intent(this@RouteActivity, MainActivity::class.java)
        intent.putExtra("KEY_ROUTE", selectedRoute)
        startActivity(intent)
        // Finishing removes this screen from the back stack once the map opens.
        finish()
    }

    private fun toggleFavorite() {
        // Nothing happens until the observed route has a value.
        val route = viewModel.routeLiveData.value ?: return
        viewModel.toggleFavorite()
        // The icon follows route.isFavorite as read after toggleFavorite; bindRoute sets the same
        // icon again whenever routeLiveData emits.
        binding.favoriteImageView.setImageResource(
            if (route.isFavorite) R.drawable.ic_favorite_red_24 else R.drawable.ic_favorite_blue_24
        )
        viewModel.trackRouteDetail("favorite_click")
    }

    private fun toggleTracking() {
        val route = viewModel.routeLiveData.value ?: return
        viewModel.toggleSelected()
        // The snackbar appears only when the route is selected after the toggle, not when tracking
        // is turned off.
        if (route.isSelected) {
            showAddedSnackbar(route)
        }
        // Vibration happens only when the vibrator setting is on.
        if (SettingsLiveData.getInstance().value.isVibrator) ActivityUtils.vibrate(this, 100)
        viewModel.trackRouteDetail("track_click")
    }

    private fun bindRoute(route: Route?) {
        if (route == null) {
            // A null route shows the default error and leaves the fields as they were.
            showError(getString(R.string.app_name), getString(R.string.error_default))
            return
        }
        // Update UI elements
        binding.selectedTextView.isChecked = route.isSelected
        binding.selectedTextView.text = getString(if (route.isSelected) R.string.untrack else R.string.track)
        binding.favoriteImageView.setImageResource(
            if (route.isFavorite) R.drawable.ic_favorite_red_24 else R.drawable.ic_favorite_blue_24
        )
        // The route type must be non-null, because its icon and short title are both read with !!.
        binding.typeImageView.setImageResource(route.type!!.iconBig)
        val type = getString(route.type!!.titleShortResId)
        // For example, a short type title "Bus" and name "12" give "Bus 12".
        binding.numberTextView.text = String.format("%s %s", type, route.name)
        val workStart = route.workStart
        // A label and its value are hidden together when the time is null or empty; the text is
        // assigned either way.
        binding.workStartLabelTextView.visibility = if (workStart != null && !workStart.isEmpty()) View.VISIBLE else View.GONE
        binding.workStartTextView.visibility = if (workStart != null && !workStart.isEmpty()) View.VISIBLE else View.GONE
        binding.workStartTextView.text = route.workStart
        val workEnd = route.workEnd
        binding.workEndLabelTextView.visibility = if (workEnd != null && !workEnd.isEmpty()) View.VISIBLE else View.GONE
        binding.workEndTextView.visibility = if (workEnd != null && !workEnd.isEmpty()) View.VISIBLE else View.GONE
        binding.workEndTextView.text = route.workEnd
        // The price row shows only for prices above zero.
        binding.priceLabelTextView.visibility = if (route.price > 0) View.VISIBLE else View.GONE
        binding.priceTextView.visibility = if (route.price > 0) View.VISIBLE else View.GONE
        binding.priceTextView.text = getString(R.string.f_hrn, route.price)
        binding.firstStopTextView.text = route.firstStop
        binding.lastStopTextView.text = route.lastStop
    }

    private fun setupPagerAdapter() {
        val routeId = viewModel.getRouteId()
        if (routeId == null) {
            showError(getString(R.string.app_name), getString(R.string.error_default))
            return
        }
        pagerAdapter = DirectionPagerAdapter(this, routeId)
    }

    private fun setupTabs() {
        // Setting the limit to the item count keeps every direction page alive while switching
        // tabs.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.itemCount
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) getString(R.string.direct_route) else getString(R.string.reverse_route)
        }.attach()
        binding.selectedTextView.setOnClickListener { toggleTracking() }
        binding.favoriteImageView.setOnClickListener { toggleFavorite() }
    }

    private fun observeRoute() {
        viewModel.routeLiveData.observe(this) { route -> bindRoute(route) }
    }
}
