/*
 * Holds the chosen vehicle and its route, and exposes paged vehicle photos for it. selectVehicle
 * feeds both LiveData and vehicleState. The flow drives pagedRoutes, while the route is looked up
 * in the repository on IO. The toggle methods flip flags on the loaded route, save it and log an
 * event.
 */
package com.welviria.public_transport.view

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welviria.public_transport.activity.VehicleRoutePagingSource
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Vehicle
import com.welviria.public_transport.model.VehiclePhoto
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

private const val PER_PAGE_SIZE = 10

class VehicleInfoViewModel(private val repository: RouteRepository, private val networkService: ApiService) : BaseViewModel() {

    private val pagingConfig = PagingConfig(pageSize = PER_PAGE_SIZE)
    val selectedRoute: MutableLiveData<Route?> = MutableLiveData()
    val vehicleData: MutableLiveData<Vehicle?> = MutableLiveData()
    private val vehicleState = MutableStateFlow<Vehicle?>(null)

    fun selectVehicle(vehicle: Vehicle?) {
        vehicleData.postValue(vehicle)
        vehicleState.value = vehicle

        viewModelScope.launch(Dispatchers.IO) {
            // A null vehicle or a missing routeId posts null, which clears the selected route.
            selectedRoute.postValue(vehicle?.routeId?.let { repository.getById(it) })
        }
    }

    /**
     * flatMapLatest drops the previous vehicle's paging stream whenever a new vehicle arrives. A
     * null vehicle still builds a source, with null type and inventory number.
     */
    val pagedRoutes: Flow<PagingData<VehiclePhoto>> = vehicleState
        .flatMapLatest { vehicle ->
            Pager(
                config = pagingConfig,
                initialKey = 1,
                pagingSourceFactory = { createPagingSource(vehicle) }
            )
                .flow
                .cachedIn(viewModelScope)
        }

    private fun createPagingSource(vehicle: Vehicle?): VehicleRoutePagingSource {
        return VehicleRoutePagingSource(networkService, vehicle?.type, vehicle?.inventoryNumber)
    }

    fun toggleFavorite(): Boolean {
        // This reads value directly, so it returns false until the lookup started by selectVehicle
        // has posted a route.
        val route = selectedRoute.value ?: return false
        val newValue = !route.isFavorite

        // The route is changed in place before it is saved and reposted, so observers already
        // holding it see the new flag.
        route.setIsFavorite(newValue)
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(route)
        }
        selectedRoute.postValue(route)

        logEvent("favorite_click")
        return newValue
    }

    /**
     * Unlike toggleFavorite, this saves the route but doesn't repost selectedRoute.
     */
    fun toggleSelected(): Boolean {
        val route = selectedRoute.value ?: return false
        val newValue = !route.isSelected

        route.setIsSelected(newValue)
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(route)
        }
        logEvent("track_click")
        return newValue
    }

    /**
     * Does nothing when no route is selected. Otherwise it sends the route's id, type and name
     * under the "map" category.
     */
    fun logEvent(event: String) {
        selectedRoute.value?.let { data ->
            val bundle = bundleOf(
                "id" to data.id,
                "type" to data.type.name,
                "number" to data.name
            )

            trackEvent("map", event, bundle)
        }
    }
}
