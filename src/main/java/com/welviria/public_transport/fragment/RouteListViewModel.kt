/*
 * Gives the route list screen its route streams from RouteRepository and changes the favorite and
 * selected flags on routes. Each toggle flips the flag on the passed object at once and returns
 * the new value. The repository write then runs on Dispatchers.IO without being awaited.
 */
package com.welviria.public_transport.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RouteListViewModel(
    private val repository: RouteRepository,
) : BaseViewModel() {

    /**
     * Toggles favorite state of given route. Returns new state.
     */
    fun toggleFavorite(route: Route): Boolean {
        // The value is returned before the write finishes, so the caller can update its UI while
        // the insert is still pending.
        val newValue = !route.isFavorite
        route.setIsFavorite(newValue)
        // Persists the whole mutated route through insert, not just the changed flag.
        viewModelScope.launch(Dispatchers.IO) { repository.insert(route) }
        return newValue
    }

    /**
     * Toggles selected state of given route. Returns new state.
     */
    fun toggleSelected(route: Route): Boolean {
        val newValue = !route.isSelected
        route.setIsSelected(newValue)
        viewModelScope.launch(Dispatchers.IO) { repository.insert(route) }
        return newValue
    }

    /**
     * Sends the route's name under the "number" key and its type as the enum constant name.
     */
    fun logRouteEvent(category: String, action: String, route: Route) {
        trackEvent(
            category, action, bundleOf(
                "id" to route.id,
                "type" to route.type.name,
                "number" to route.name,
            )
        )
    }

    /**
     * Returns the Job so callers can join it before reloading, or cancel it.
     */
    fun refreshRoutes(): Job {
        return viewModelScope.launch(Dispatchers.IO) { repository.clearRoutes() }
    }

    fun getRoutes() = repository.observeAll()

    fun getRoutesByType(type: TransportType?) = repository.observeByType(type)

    fun getFavorites() = repository.observeLatest()
}
