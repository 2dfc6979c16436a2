/*
 * Loads news for the paging library from ApiService one page at a time, ten items per page, with
 * page numbers starting at 0. Each load turns the requested key into a Page with the keys of its
 * neighbouring pages, or into an Error when the call throws.
 */
package com.welviria.public_transport.activity

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.welviria.public_transport.model.News
import com.welviria.public_transport.network.retrofit.ApiService

class NewsPagingSource(
    private val api: ApiService
) : PagingSource<Int, News>() {

    override fun getRefreshKey(state: PagingState<Int, News>) = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, News> {
        return try {

            // A missing key, as on the first load or on a refresh, since getRefreshKey gives none,
            // means page 0.
            val currentPage = params.key ?: 0

            val response = api.getNewsPage(
                "odessa",
                currentPage,
                10)

            // Page 0 has no previous key, and an empty response ends forward paging; key 3 gives
            // prev 2 and next 4.
            return LoadResult.Page(
                data = response,
                prevKey = if (currentPage == 0) null else {
                    currentPage - 1
                },
                nextKey = if (response.isEmpty()) null else {
                    currentPage + 1
                })
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }


    companion object
}
