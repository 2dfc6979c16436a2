/*
 * Loads vehicle photos page by page for one transport type and number, with 1-based page keys and
 * ten photos per request. A missing type or number, or any exception from the API call, becomes a
 * LoadResult.Error rather than a crash.
 */
package com.welviria.public_transport.activity

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.model.VehiclePhoto
import com.welviria.public_transport.network.retrofit.ApiService

class VehicleRoutePagingSource(
    private val api: ApiService,
    private val type: TransportType?,
    private val number: String?
) : PagingSource<Int, VehiclePhoto>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VehiclePhoto> = try {
        // Fail if type or number is null
        if (type == null || number == null) {
            LoadResult.Error(NullPointerException("Type[$type] or number[$number] is null"))
        } else {
            // A null key means the first load or a refresh, so loading starts at page 1.
            val page = params.key ?: 1
            val pageSize = 10

            // The type is sent as its lowercase enum name.
            val photos = api.getPhotos("odessa", type.name.lowercase(), number, page, pageSize)
            val prevKey = if (page == 1) null else page - 1
            // Paging stops only after a page comes back empty; for example, page 3 gives prevKey 2
            // and nextKey 4 unless it is empty.
            val nextKey = if (photos.isEmpty()) null else page + 1

            LoadResult.Page(photos, prevKey, nextKey)
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, VehiclePhoto>) = null
}
