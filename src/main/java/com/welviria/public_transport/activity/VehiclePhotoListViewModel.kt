/*
 * Holds the state shared by both photo screens. It reads the type, number, start page and photo id
 * from SavedStateHandle, with fallbacks. It builds a Pager over VehicleRoutePagingSource with
 * 10-item pages starting at that page, and caches it in viewModelScope so new collectors get the
 * loaded data. It also keeps the flag the details screen uses to scroll only once.
 */
package com.welviria.public_transport.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.viewmodel.BaseViewModel

class VehiclePhotoListViewModel(
    savedStateHandle: SavedStateHandle,
    private val api: ApiService
) : BaseViewModel() {

    private val pagingConfig = PagingConfig(
        pageSize = 10,
    )

    val transportType: TransportType = savedStateHandle["type"] ?: TransportType.UNKNOWN
    val vehicleNumber: String = savedStateHandle["number"] ?: "0"
    /**
     * Paging starts from page 1 when no page extra was given.
     */
    private val initialPage: Int = savedStateHandle["page"] ?: 1
    val photoId: String? = savedStateHandle["photo_id"]

    /**
     * This is a plain field, so it lasts as long as the view model but is not written back to
     * SavedStateHandle.
     */
    private var isLoading = false

    val photos = Pager(
        config = pagingConfig,
        initialKey = initialPage,
        pagingSourceFactory = { createPagingSource() },
    ).flow.cachedIn(viewModelScope)

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun trackScreenEvent(action: String) {
        val extras = bundleOf(
            "type" to transportType,
            "number" to vehicleNumber,
        )
        trackEvent("vehicle_gallery_details", action, extras)
    }

    private fun createPagingSource() = VehicleRoutePagingSource(
        api,
        transportType,
        vehicleNumber,
    )

    companion object
}
