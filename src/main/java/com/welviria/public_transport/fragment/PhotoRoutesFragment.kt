/*
 * Shows a paged, pull-to-refresh list of vehicle photo routes for one transport type, which
 * newInstance stores in the arguments under "type". When the view is created, the adapter is built
 * first, then the RecyclerView is attached to it, and then paging data from the view model is fed
 * into it. Tapping a route opens the photo list screen and logs the tap. The swipe spinner follows
 * the adapter's refresh load state.
 */
package com.welviria.public_transport.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.welviria.public_transport.activity.VehiclePhotoListActivity
import com.welviria.public_transport.activity.VehiclePhotoRoutesViewModel
import com.welviria.public_transport.adapter.StaggeredRetryAdapter
import com.welviria.public_transport.adapter.VehiclePhotoRouteAdapter
import com.welviria.public_transport.databinding.FragmentVehiclePhotoRoutesBinding
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.model.VehiclePhotoRoute
import kotlinx.coroutines.flow.collectLatest

class PhotoRoutesFragment : HiltViewBindingFragment<FragmentVehiclePhotoRoutesBinding>() {
    @Suppress("unused")
    companion object Factory {
        fun newInstance(type: TransportType): PhotoRoutesFragment =
            PhotoRoutesFragment().apply {
                arguments = bundleOf("type" to type)
            }
    }

    private val viewModel: VehiclePhotoRoutesViewModel by viewModels()
    /**
     * Assigned in setupAdapter, so that call must come before setupRecyclerView and
     * collectPagingData. Otherwise reading this lateinit property throws.
     */
    private lateinit var photoAdapter: VehiclePhotoRouteAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupRecyclerView()
        collectPagingData()
    }

    private fun openPhotoList(route: VehiclePhotoRoute) {
        val intent = Intent(activity, VehiclePhotoListActivity::class.java).apply {
            putExtra("type", route.type)
            putExtra("number", route.id)
        }

        // The screen is started first, and the same type and id are then logged as an item_click
        // event.
        startActivity(intent)
        viewModel.trackEvent(
            "vehicle_gallery",
            "item_click",
            bundleOf("type" to route.type, "number" to route.id))
    }

    private fun setupAdapter() {
        photoAdapter = VehiclePhotoRouteAdapter { openPhotoList(it) }.apply {
            // The spinner shows only while the refresh state is Loading, so it covers both the
            // first load and a manual refresh. The null-safe binding skips the update once the
            // view is gone.
            addLoadStateListener {
                binding?.swipeRefreshLayout?.isRefreshing = it.refresh is LoadState.Loading
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.swipeRefreshLayout?.setOnRefreshListener { refreshPhotos() }
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            // The footer shows the append load state, and its retry callback reruns whichever page
            // load failed.
            adapter = photoAdapter.withLoadStateFooter(StaggeredRetryAdapter { photoAdapter.retry() })
        }
    }

    private fun refreshPhotos() {
        // Reloads the paging data from the start, and the load state listener turns the spinner on
        // and off.
        photoAdapter.refresh()
    }

    private fun collectPagingData() {
        // Collection is tied to the view lifecycle and pauses while the view is not started.
        // collectLatest cancels an unfinished submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.pagingData.collectLatest {
                photoAdapter.submitData(it)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle?): FragmentVehiclePhotoRoutesBinding =
        FragmentVehiclePhotoRoutesBinding.inflate(layoutInflater, container, false)
}
