/*
 * Shared base for route-list screens whose binding supplies an optional empty view, progress bar
 * and RecyclerView. The adapter is created once in onCreate with this fragment as its listener. It
 * is attached to the RecyclerView in onViewCreated and detached in onDestroyView, so it outlives
 * each view. Subclasses push lists through onRoutesUpdated, which fills the adapter and switches
 * the progress and empty states. Taps and long presses change selection or favorite state through
 * RouteListViewModel and give vibration and snackbar feedback.
 */
package com.welviria.public_transport.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.RouteViewModel
import com.welviria.public_transport.adapter.RouteAdapter2
import com.welviria.public_transport.adapter.RouteListener
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.utils.ktx.ActivityUtils
import com.welviria.public_transport.utils.ktx.hideSoftInput

abstract class BaseRouteListFragment<B : ViewBinding> : BaseViewBindingFragment<B>(), RouteListener {
    /**
     * Created in onCreate rather than per view, so the same adapter and its listener are reused
     * whenever the view is recreated.
     */
    private lateinit var adapter: RouteAdapter2

    private val viewModelDelegate: RouteListViewModel by viewModels()

    protected val viewModel: RouteListViewModel
        get() = viewModelDelegate

    /**
     * These are nullable so subclasses can read them from a binding that may be absent; every use
     * in this class goes through a safe call.
     */
    protected abstract val emptyView: View?

    protected abstract val progressBar: ProgressBar?

    protected abstract val recyclerView: RecyclerView?

    fun filterRoutes(query: String?) {
        // Until onCreate has run there is no adapter, so the query is dropped instead of throwing
        // UninitializedPropertyAccessException.
        if (::adapter.isInitialized) {
            adapter.filter.filter(query)
        }
    }

    /**
     * Needs onCreate to have run, because the adapter is used unguarded here; the empty view is
     * judged from the adapter after the update, not from the incoming list.
     */
    protected fun onRoutesUpdated(routes: List<Route>) {
        adapter.updateRoutes(routes)
        progressBar?.visibility = View.GONE
        emptyView?.visibility = if (adapter.isRoutesEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Switches MainActivity to tab index 0 before asking it to show the route; under any other
     * host activity nothing happens.
     */
    private fun showRouteOnMap(route: Route) {
        (activity as? MainActivity)?.let {
            it.selectTab(0)
            it.showRoute(route)
        }
    }

    private fun showRouteAddedSnackbar(route: Route) {
        val message = getString(R.string.s_route_added_to_map, route.name)
        // Needs the fragment view to exist, since view!! throws when it is null.
        Snackbar.make(view!!, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.sunflower_yellow))
                .setAction(R.string.show) {
                    showRouteOnMap(route)
                }
                .show()
    }

    override fun onRouteClick(route: Route) {
        // Vibration and the snackbar happen only when toggleSelected returns true.
        // SettingsLiveData must already hold a value, because value!! throws otherwise.
        if (viewModel.toggleSelected(route)) {
            if (SettingsLiveData.getInstance().value!!.isVibrator) {
                activity?.let { ActivityUtils.vibrate(it, 100) }
            }
            showRouteAddedSnackbar(route)
        }
    }

    override fun onRouteMenuClick(view: View, route: Route) {
        val intent = RouteViewModel.createIntent(requireContext(), route.id)
        // The shared-element transition starts from the row's type_image_view and uses the
        // transition_route string as its name, so the target screen has to use the same name.
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                view.findViewById(R.id.type_image_view),
                getString(R.string.transition_route)
        ).toBundle()
        startActivity(intent, bundle)
    }

    override fun onRouteLongClick(route: Route) {
        // A long press only vibrates, and only when toggleFavorite returns true and the vibrator
        // setting is on; it shows no snackbar.
        if (viewModel.toggleFavorite(route)) {
            if (SettingsLiveData.getInstance().value!!.isVibrator) {
                activity?.let { ActivityUtils.vibrate(it, 100) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = RouteAdapter2()
        adapter.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.let {
            it.adapter = adapter
            it.addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
            // Hide the keyboard as soon as the list is scrolled
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Runs on every scroll state change, including the return to idle, so the
                    // keyboard is hidden repeatedly while the list moves.
                    activity?.let { it1 -> hideSoftInput(it1) }
                }
            })
        }
    }

    override fun onDestroyView() {
        // Detached before super so the destroyed RecyclerView no longer holds the adapter, which
        // the fragment keeps for its next view.
        recyclerView?.adapter = null
        super.onDestroyView()
    }
}
