/*
 * Shows one news item loaded by NewsDetailsViewModel. The activity passes itself to ResultObserver
 * as the NetworkCallback, so loading hooks swap the progress bar and content, and errors open a
 * dialog. On success the views are filled, photos go to a grid, and the item is dismissed in the
 * shared NewsLiveData. Tapping a photo opens NewsPhotosActivity at that index, and the menu shares
 * the item's title and URL.
 */
package com.welviria.public_transport.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.ImageAdapter
import com.welviria.public_transport.databinding.ActivityNewsDetailsBinding
import com.welviria.public_transport.livedata.NewsLiveData
import com.welviria.public_transport.model.News
import com.welviria.public_transport.network.NetworkCallback
import com.welviria.public_transport.network.ResultObserver
import com.welviria.public_transport.utils.GridSpacingItemDecoration
import com.welviria.public_transport.utils.ktx.dp
import com.welviria.public_transport.utils.ktx.share
import com.welviria.public_transport.view.DividerItemDecoration2
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class NewsDetailsActivity : NewsDetailsActivityHiltBase(), NetworkCallback {

    private val viewModel by viewModels<NewsDetailsViewModel>()

    private lateinit var photoAdapter: ImageAdapter

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityNewsDetailsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The photo adapter must exist before setupRecyclerView attaches it and before onSuccess
        // fills it.
        setupPhotoAdapter()
        setupRecyclerView()
        observeNews()
        viewModel.loadNews()
        viewModel.trackEvent("news_details", "shown")
    }

    private fun observeNews() {
        // The activity is passed as the callback target, so onLoadingStart, onFinish and onError
        // below are its hooks.
        viewModel.newsLiveData.observe(this@NewsDetailsActivity, object : ResultObserver<News>(
            this@NewsDetailsActivity
        ) {

            override fun onSuccess(data: News) {
                binding.apply {
                    photoAdapter.setItems(data.images)

                    // A null date leaves the text empty. Otherwise the date is shown as day, month
                    // and year separated by dots.
                    dateTextView.text = data.date?.toString("dd.MM.yyyy")
                    stateTextView.visibility = if (data.isFresh()) View.VISIBLE else View.GONE
                    titleTextView.text = data.title
                    previewTextView.text = data.preview
                    // This is checked after setItems, so the grid is hidden exactly when the
                    // loaded item has no images.
                    recyclerView.visibility = if (photoAdapter.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    textTextView.text = data.text

                    // Marks this item in the shared NewsLiveData. NewsActivity observes that
                    // instance, so its rows rebind and its "all read" item updates.
                    NewsLiveData.getInstance().dismiss(data.id)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@NewsDetailsActivity.photoAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    spacing = 6.dp,
                    includeEdge = true
                )
            )
            addItemDecoration(DividerItemDecoration2())
        }
    }

    private fun setupPhotoAdapter() {
        photoAdapter = ImageAdapter().apply {
            listener = object : ImageAdapter.ImageClickListener {

                override fun onItemClick(images: ArrayList<String>, index: Int) {
                    openPhotos(images, index)
                }
            }
        }
    }

    private fun openPhotos(images: ArrayList<String>, index: Int) {
        Intent(this@NewsDetailsActivity, NewsPhotosActivity::class.java).apply {
            // The extra keys are plain literals, so the receiving screen must read the same
            // "images" and "position" strings.
            putExtra("images", images)
            putExtra("position", index)
            startActivity(this)
        }

        viewModel.trackEvent(
            "news_details",
            "photo_click"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_share -> {
            shareNews()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun shareNews() {
        // Nothing is shared until a successful result exists, but the share event below is still
        // tracked.
        viewModel.getShareText()?.run {
            share(this@NewsDetailsActivity, this)
        }
        viewModel.trackEvent(
            "news_details",
            "share_click"
        )
    }

    override fun onLoadingStart() {
        binding.run {
            // Content is hidden while loading so stale or empty fields are not shown.
            contentLayout.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun onFinish() {
        binding.run {
            contentLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    override fun onError(message: String) {
        // The dialog shows the message passed to this hook, with the app name as its title.
        showMessageDialog(getString(R.string.app_name), message)
    }
}
