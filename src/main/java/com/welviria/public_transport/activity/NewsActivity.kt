/*
 * Shows a paged, pull-to-refresh list of news and opens the details screen for a tapped item. The
 * adapter must be built before the list view and the data stream are wired to it. Paging load
 * states drive the refresh spinner and an error dialog. The shared NewsLiveData instance decides
 * whether the "all read" menu item is visible and forces every row to rebind when it changes.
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
import com.welviria.public_transport.adapter.NewsAdapter
import com.welviria.public_transport.adapter.StaggeredRetryAdapter
import com.welviria.public_transport.databinding.ActivityNewsBinding
import com.welviria.public_transport.livedata.NewsLiveData
import com.welviria.public_transport.model.News
import com.welviria.public_transport.view.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class NewsActivity : NewsActivityHiltBase(), NewsAdapter.OnNewsClickListener {

    private val viewModel by viewModels<NewsViewModel>()

    private lateinit var adapter: NewsAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, so the NewsLiveData observer skips the visibility
     * update until the menu exists.
     */
    private var allReadItem: MenuItem? = null

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityNewsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the lateinit adapter is assigned here, before the list view and the
        // paging collection read it.
        setupPagingAdapter()
        setupRecyclerView()
        observeViewModel()
        viewModel.trackEvent("news", "shown")
    }

    private fun setupPagingAdapter() {
        adapter = NewsAdapter().apply {
            listener = this@NewsActivity
        }

        adapter.addLoadStateListener {
            // Only refresh loading shows the swipe spinner; append and prepend loading leave it
            // hidden.
            if (it.refresh is LoadState.Loading) {
                binding.swipeRefreshLayout.isRefreshing = true
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                // Error precedence is append, then prepend, then refresh. For example, if refresh
                // is NotLoading and append is Error, the dialog shows.
                val error = it.append as? LoadState.Error
                    ?: it.prepend as? LoadState.Error
                    ?: it.refresh as? LoadState.Error
                if (error != null) {
                    showMessageDialog(
                        getString(R.string.app_name),
                        getString(R.string.connection_error)
                    )
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.apply {
            swipeRefreshLayout.setOnRefreshListener {
                adapter.refresh()
            }

            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    this@NewsActivity,
                    R.drawable.divider
                )
            )
            recyclerView.setHasFixedSize(true)
            // The footer's retry re-runs only failed loads, unlike the swipe gesture, which calls
            // refresh() and reloads from the start.
            recyclerView.adapter = adapter.withLoadStateFooter(
                StaggeredRetryAdapter { adapter.retry() }
            )
        }
    }

    private fun observeViewModel() {
        // Collection runs only while the activity is at least STARTED. collectLatest cancels an
        // unfinished submitData when a newer PagingData arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.pagingData.collectLatest {
                adapter.submitData(it)
            }
        }
        NewsLiveData.getInstance()
            .observe(this) {
                // Hides the "all read" item once the shared collection becomes empty.
                allReadItem?.run { isVisible = it.isNotEmpty() }
                // Rebinds every visible row so each row reflects the changed shared state.
                adapter.notifyDataSetChanged()
            }
    }

    override fun onNewsClick(news: News) {
        Intent(this, NewsDetailsActivity::class.java).apply {
            // NewsDetailsViewModel reads this id from its SavedStateHandle under the same key.
            putExtra(NewsDetailsViewModel.ID_FLAG, news.id)
            startActivity(this)
        }
        viewModel.trackEvent("news", "news_click")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_list, menu)
        // Sets the starting visibility from the current shared value, because the observer may
        // have fired before the menu existed. Both null and empty hide the item.
        allReadItem = menu.findItem(R.id.menu_all_read)?.apply {
            isVisible = !NewsLiveData.getInstance().value.isNullOrEmpty()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_all_read -> {
            NewsLiveData.getInstance().dismissAll()
            viewModel.trackEvent(
                "news",
                "all_read_click"
            )
            // Returning true marks the selection as handled.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
