/*
 * Route-list screen on FavoritesFragmentBinding that feeds viewModel.getRoutes() into the
 * inherited onRoutesUpdated for each view lifecycle. Each route callback first runs the inherited
 * behaviour and then logs an analytics event under tabKey. The add button moves MainActivity to
 * tab 1 and records add_click. The view properties read the binding on every access, so they
 * return null while no view exists.
 */
package com.welviria.public_transport.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.databinding.FavoritesFragmentBinding
import com.welviria.public_transport.model.Route

class FavoritesFragment : HiltMoreFragment<FavoritesFragmentBinding>() {

    // Screen name used for analytics events
    private val tabKey = "favorites"

    /**
     * Tab index 1 is selected only when the host is MainActivity, but the event is tracked either
     * way.
     */
    private fun addRoute() {
        (activity as? MainActivity)?.selectTab(1)
        viewModel.trackEvent(tabKey, "add_click", null)
    }

    override fun onRouteClick(route: Route) {
        // The inherited toggle and feedback run first. The event is logged on every click, even
        // when the toggle returned false.
        super.onRouteClick(route)
        viewModel.logRouteEvent(tabKey, "track_click", route)
    }

    override fun onRouteMenuClick(view: View, route: Route) {
        super.onRouteMenuClick(view, route)
        viewModel.logRouteEvent(tabKey,"route_info_click", route)
    }

    override fun onRouteLongClick(route: Route) {
        super.onRouteLongClick(route)
        viewModel.logRouteEvent(tabKey,"favorite_click", route)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer goes away with the view and a recreated
        // view does not collect duplicate observers.
        viewModel.getRoutes().observe(viewLifecycleOwner, ::onRoutesUpdated)
        binding?.addButton?.setOnClickListener { addRoute() }
        // The logo animation starts anew each time the view is created.
        binding?.tramLogoImageView?.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.tram_logo)
        )
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = FavoritesFragmentBinding.inflate(inflater, container, false)

    override val progressBar: ProgressBar?
        get() = binding?.progressBar

    override val recyclerView: RecyclerView?
        get() = binding?.recyclerView

    override val emptyView: View?
        get() = binding?.emptyLayout

    companion object {
        fun newInstance(): FavoritesFragment = FavoritesFragment()
    }
}
