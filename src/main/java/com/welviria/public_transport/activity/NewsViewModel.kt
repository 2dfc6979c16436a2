/*
 * Exposes a paged news stream loaded through NewsPagingSource over the injected ApiService, ten
 * items per page.
 */
package com.welviria.public_transport.activity

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val newsApi: ApiService
) : BaseViewModel() {

    private val pagingConfig = PagingConfig(pageSize = 10)

    /**
     * The factory makes a fresh source on each invalidation, and cachedIn keeps loaded pages for
     * the view model's lifetime.
     */
    val pagingData = Pager(config = pagingConfig, pagingSourceFactory = {
        NewsPagingSource(newsApi)
    }).flow.cachedIn(viewModelScope)
}
