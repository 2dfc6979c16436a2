/*
 * Shows vehicle photos one per page in a ViewPager, fed by the paged flow of
 * VehiclePhotoListViewModel. It opens on the photo whose id came in with the launch extras.
 * onCreate must build the adapter before the pager and the collector reach it through adapter!!.
 * After each finished refresh, the load-state listener tries to scroll to that photo, and the view
 * model's isLoading flag stops later refreshes from moving the pager again.
 */
package com.welviria.public_transport.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.RetryAdapter
import com.welviria.public_transport.adapter.VehiclePhotoAdapter2
import com.welviria.public_transport.databinding.ActivityVehiclePhotoDetailsBinding
import kotlinx.coroutines.flow.collectLatest

class VehiclePhotoDetailsActivity : VehiclePhotoDetailsActivityBase() {

    private val viewModel by viewModels<VehiclePhotoListViewModel>()

    private var adapter: VehiclePhotoAdapter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdapter()
        setupViewPager()
        collectPhotos()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityVehiclePhotoDetailsBinding.inflate(inflater)

    private fun setupAdapter() {
        adapter = VehiclePhotoAdapter2().apply {
            // The branches are tried in order, so the error dialog is reached only when refresh
            // itself is an Error. A prepend or append error next to a finished refresh shows no
            // dialog.
            addLoadStateListener { state ->
                when {
                    state.refresh is LoadState.NotLoading -> {
                        binding.progressBar.isVisible = false
                        scrollToCurrentPhoto()
                    }
                    state.refresh is LoadState.Loading -> {
                        binding.progressBar.isVisible = true
                    }
                    listOf(state.prepend, state.append, state.refresh).any { it is LoadState.Error } -> showMessageDialog(
                        title = getString(R.string.app_name),
                        message = getString(R.string.connection_error),
                    )
                }
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = adapter!!.withLoadStateFooter(
            RetryAdapter { adapter!!.retry() }
        )
    }

    // Jumps to the selected photo only once, after the first completed load that holds it
    private fun scrollToCurrentPhoto() {
        if (viewModel.isLoading()) {
            return
        }
        val photos = adapter!!.snapshot().items
        // This is the index among the loaded items, or -1 while the photo's page is not loaded
        // yet. In that case the flag stays false, so the next finished refresh tries again.
        val position = photos.indexOfFirst { it.id == viewModel.photoId }
        if (position < 0) {
            return
        }
        viewModel.setLoading(true)
        binding.viewPager.setCurrentItem(position, false)
    }

    private fun collectPhotos() {
        lifecycleScope.launchWhenStarted {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.photos.collectLatest { adapter!!.submitData(it) }
        }
    }
}
