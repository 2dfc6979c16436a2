/*
 * Lists the stops of one route in one direction; newInstance bundles the route id and direction
 * into the arguments. The adapter is created in onCreate and is attached each time a view is
 * created. The view then feeds device locations to the adapter and observes the stops result,
 * which drives the progress bar, an error dialog or the list. Stops are requested only after that
 * observer is registered. Tapping an item opens the route screen and logs the tap.
 */
package com.welviria.public_transport.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.RouteViewModel
import com.welviria.public_transport.adapter.StopAdapter
import com.welviria.public_transport.databinding.FragmentStopsBinding
import com.welviria.public_transport.livedata.LocationLiveData
import com.welviria.public_transport.model.Direction
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Stop
import com.welviria.public_transport.network.ResultObserver

class StopsFragment : HiltSearchFragment<FragmentStopsBinding>() {
    @Suppress("unused")
    companion object Factory {
        fun newInstance(routeId: Long, direction: Direction) = StopsFragment().apply {
            arguments = bundleOf("KEY_ROUTE_ID" to routeId, "KEY_DIRECTION" to direction)
        }
    }

    private val viewModel: StopsViewModel by viewModels()
    private lateinit var adapter: StopAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance rather than once per view, so a recreated view reuses
        // the same adapter. The click callback casts the clicked item to Route.
        adapter = StopAdapter { onRouteClick(it as Route) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = adapter
        // Each location update, including null, is handed to the adapter together with the shown
        // stops.
        LocationLiveData.getInstance().observe(viewLifecycleOwner) { location: Location? -> setLocation(location) }
        // onLoading shows the progress bar and onFinish hides it. An error shows a dialog with the
        // message, and success fills the list.
        viewModel.stops.observe(viewLifecycleOwner, object : ResultObserver<List<Stop>>() {
            override fun onFinish() {
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onLoading() {
                binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onError(errorMessage: String) {
                showAlertDialog(getString(R.string.error), errorMessage, null)
            }

            override fun onSuccess(data: List<Stop>) {
                showStops(data)
            }
        })
        // Runs on every view creation, so recreating the view requests the stops again.
        viewModel.loadStops()
    }

    private fun onRouteClick(route: Route) {
        startActivity(RouteViewModel.createIntent(requireContext(), route.id))
        viewModel.logRouteEvent("route_info_click", route)
    }

    private fun showStops(stops: List<Stop>) {
        adapter.setStops(stops)
        // The empty layout appears when the adapter holds nothing after setStops, for example when
        // the list is empty.
        binding?.emptyLayout?.visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The expression body returns whatever adapter.setLocation returns.
     */
    private fun setLocation(location: Location?) = adapter.setLocation(location)

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle?): FragmentStopsBinding =
        FragmentStopsBinding.inflate(inflater, container, false)
}
