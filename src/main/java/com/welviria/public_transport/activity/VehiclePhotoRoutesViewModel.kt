/*
 * Builds a paged list of routes for the transport type read from saved state, with UNKNOWN used
 * when none was saved. Pages of 20 starting at key 1 come through the API via RoutePagingSource,
 * and the flow is cached in the view model scope so new collectors reuse loaded pages.
 */
package com.welviria.public_transport.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.viewmodel.BaseViewModel

class VehiclePhotoRoutesViewModel(savedStateHandle: SavedStateHandle, private val api: ApiService) : BaseViewModel() {

	companion object {
		const val PREVIEW_COUNT = 8
	}

	private val pagingConfig = PagingConfig(
		pageSize = 20,
	)
	private val transportType: TransportType = savedStateHandle["type"] ?: TransportType.UNKNOWN

	val pagingData = Pager(
		config = pagingConfig,
		initialKey = 1
	) {
		createPagingSource()
	}.flow.cachedIn(viewModelScope)

	private fun createPagingSource(): RoutePagingSource {
		return RoutePagingSource(api, transportType)
	}
}
