/*
 * Exposes one route as LiveData, looked up in the repository by the id found under the "route_id"
 * key in the saved state, the same key the companion's intent factory writes into the launching
 * intent. The tracking and toggle methods all act on the route currently held by that LiveData and
 * return silently while it is still null. Each toggle flips a flag on that route object and writes
 * it back with repository insert on the IO dispatcher.
 */
package com.welviria.public_transport.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RouteViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: RouteRepository,
) : BaseViewModel() {

    companion object RouteIntentFactory {
        fun createIntent(context: Context, routeId: Long): Intent {
            val result = Intent(context, RouteActivity::class.java)
            result.putExtra("route_id", routeId)
            return result
        }
    }

    fun getRouteId(): Long? {
        return savedStateHandle.get("route_id")
    }

    /**
     * Evaluated at construction, so a missing "route_id" makes requireNotNull throw
     * IllegalArgumentException and the view model cannot be created.
     */
    val routeLiveData: LiveData<Route?> = repository.observeById(requireNotNull(getRouteId()) { "Route ID not found" })

    fun trackRouteDetail(action: String) {
        val route = routeLiveData.value ?: return
        trackEvent(
            category = "route_detail",
            action = action,
            bundle = bundleOf(
                "id" to route.id,
                "type" to route.type.name,
                "number" to route.name,
            )
        )
    }

    fun toggleFavorite() {
        val route = routeLiveData.value ?: return
        // The flag is changed on the object held by the LiveData before the insert runs, so the
        // new value is visible to later reads of routeLiveData.value even before the write
        // finishes.
        route.setIsFavorite(!route.isFavorite)
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(route)
        }
    }

    fun toggleSelected() {
        val route = routeLiveData.value ?: return
        route.setIsSelected(!route.isSelected)
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(route)
        }
    }
}
