/*
 * Lists vehicle photos in a RecyclerView with swipe-to-refresh, fed by the paged flow of
 * VehiclePhotoListViewModel. Tapping a photo works out which page holds it and starts the details
 * screen with the type, number, page and photo id. The add menu item starts the submit screen with
 * the type and number. Each of these steps, and showing the screen, records an analytics event
 * through the view model.
 */
package com.welviria.public_transport.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.StaggeredRetryAdapter
import com.welviria.public_transport.adapter.VehiclePhotoAdapter
import com.welviria.public_transport.databinding.ActivityVehiclePhotoListBinding
import kotlinx.coroutines.flow.collectLatest

class VehiclePhotoListActivity : VehiclePhotoListActivityBase() {

    private val viewModel by viewModels<VehiclePhotoListViewModel>()

    private var adapter: VehiclePhotoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdapter()
        setupRecyclerView()
        collectPhotos()
        viewModel.trackScreenEvent("shown")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vehicle_photos, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the add item as handled. Any other item goes to the base class.
        return if (item.itemId == R.id.menu_add) {
            openSubmitScreen()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityVehiclePhotoListBinding.inflate(inflater)

    private fun setupAdapter() {
        adapter = VehiclePhotoAdapter { openPhotoDetails(it) }.apply {
            addLoadStateListener { state ->
                when {
                    state.refresh is LoadState.Loading -> {
                        binding.swipeRefreshLayout.isRefreshing = true
                    }
                    else -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // Once refresh is no longer loading, the spinner stops. An error from any
                        // of prepend, append or refresh then shows the dialog.
                        if (listOf(state.prepend, state.append, state.refresh).any { it is LoadState.Error }) {
                            showMessageDialog(
                                title = getString(R.string.app_name),
                                message = getString(R.string.connection_error),
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshPhotos()
        }
        binding.recyclerView.setHasFixedSize(true)
        // The footer sits below the list, and its retry asks the paging adapter to retry the
        // failed load.
        binding.recyclerView.adapter = adapter!!.withLoadStateFooter(
            StaggeredRetryAdapter { adapter!!.retry() }
        )
    }

    private fun openPhotoDetails(id: String) {
        val photos = adapter!!.snapshot().items
        val position = photos.indexOfFirst { it.id == id }
        // Page that holds the tapped photo, 10 photos per page
        val page = position / 10 + 1
        val intent = Intent(this, VehiclePhotoDetailsActivity::class.java)
        // These extra keys are the ones the view model reads from SavedStateHandle. This way the
        // details screen starts paging at the tapped photo's page and can scroll to photo_id.
        intent.putExtra("type", viewModel.transportType)
        intent.putExtra("number", viewModel.vehicleNumber)
        intent.putExtra("page", page)
        intent.putExtra("photo_id", id)
        startActivity(intent)
        viewModel.trackScreenEvent("photo_click")
    }

    private fun openSubmitScreen() {
        val intent = Intent(this, VehiclePhotoSubmitActivity::class.java)
        intent.putExtra("type", viewModel.transportType)
        intent.putExtra("number", viewModel.vehicleNumber)
        startActivity(intent)
        viewModel.trackScreenEvent("add_click")
    }

    private fun collectPhotos() {
        lifecycleScope.launchWhenStarted {
            viewModel.photos.collectLatest { adapter!!.submitData(it) }
        }
    }

    private fun refreshPhotos() {
        adapter!!.refresh()
    }
}
