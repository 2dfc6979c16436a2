/*
 * Shows the routes for one transport type. newInstance stores the type in the arguments, and
 * onCreate copies it into transportType. onViewCreated then observes the view model's routes for
 * that type and hands each update to onRoutesUpdated. The click overrides keep the base behaviour
 * and also log an analytics event under screenName. The base class reaches the empty view,
 * progress bar and list through the overridden getters.
 */
package com.welviria.public_transport.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.welviria.public_transport.databinding.FragmentRouteListBinding
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.TransportType

class RouteListFragment : HiltRouteListFragment<FragmentRouteListBinding>() {
    companion object {
        fun newInstance(type: TransportType) = RouteListFragment().apply {
            arguments = bundleOf("KEY_TRANSPORT_TYPE" to type)
        }
    }

    private var transportType: TransportType? = null

    protected val screenName = "routes"

    /**
     * Each click override calls super first, so the base handling runs before the event is logged.
     */
    override fun onRouteClick(route: Route) {
        super.onRouteClick(route)
        viewModel.logRouteEvent(screenName, "track_click", route)
    }

    override fun onRouteMenuClick(view: View, route: Route) {
        super.onRouteMenuClick(view, route)
        viewModel.logRouteEvent(screenName, "route_info_click", route)
    }

    override fun onRouteLongClick(route: Route) {
        super.onRouteLongClick(route)
        viewModel.logRouteEvent(screenName, "favorite_click", route)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no bundle or no key, transportType stays null, and that null is passed
        // unchanged to getRoutesByType.
        transportType = arguments?.getSerializable("KEY_TRANSPORT_TYPE") as TransportType?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed and
        // registers a new one for each new view.
        viewModel.getRoutesByType(transportType).observe(viewLifecycleOwner) {
            onRoutesUpdated(it)
        }
    }

    /**
     * These getters read the current binding, so they return null whenever no view exists.
     */
    override val emptyView: View?
        get() = binding?.emptyLayout

    override val progressBar: ProgressBar?
        get() = binding?.progressBar

    override val recyclerView: RecyclerView?
        get() = binding?.recyclerView

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentRouteListBinding.inflate(inflater, container, false)
}
