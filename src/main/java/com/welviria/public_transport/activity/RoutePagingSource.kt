/*
 * Pages vehicle photo routes of one transport type from ApiService, twenty per page, with page
 * numbers starting at 1. Each result or thrown exception is wrapped as a paging LoadResult.
 */
package com.welviria.public_transport.activity

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.model.VehiclePhotoRoute
import com.welviria.public_transport.network.retrofit.ApiService
import java.util.Locale

class RoutePagingSource(
    private val api: ApiService,
    private val transportType: TransportType
) : PagingSource<Int, VehiclePhotoRoute>() {

    override fun getRefreshKey(state: PagingState<Int, VehiclePhotoRoute>) = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VehiclePhotoRoute> {
        return try {

            // With no key, as on the first load or on a refresh, since getRefreshKey gives none,
            // loading starts at page 1.
            val currentPage = params.key ?: 1

            // Locale.ROOT lowercases the type name the same way on every device locale, so TROLLEY
            // is sent as trolley.
            val response = api.getPhotoRoutes(
                "odessa",
                transportType.name.lowercase(Locale.ROOT),
                currentPage,
                20)

            // Key 1 gets no previous key, and an empty page stops further appends; key 4 gives
            // prev 3 and next 5.
            return LoadResult.Page(
                data = response,
                prevKey = if (currentPage == 1) null else {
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
