/*
 * Loads the ordered stops of one route in one direction and adds to each stop the other routes
 * that serve it. The route id and the direction are read once from SavedStateHandle under the
 * companion keys. loadStops runs its lookup block through loadIntoLiveData, which fills stops.
 */
package com.welviria.public_transport.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welviria.public_transport.model.Direction
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Stop
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.repository.StopRepository
import com.welviria.public_transport.viewmodel.BaseViewModel

class StopsViewModel(
    handle: SavedStateHandle,
    private val routeRepository: RouteRepository,
    private val stopRepository: StopRepository,
) : BaseViewModel() {

    /**
     * A missing id falls back to 0L, which then reaches getById like any other id.
     */
    private val routeId = handle.get<Long>(KEY_ROUTE_ID)
        ?: 0L

    /**
     * With no direction saved, the forward stop list is used.
     */
    private val direction = handle.get<Direction>(KEY_DIRECTION)
        ?: Direction.DIRECT

    val stops = MutableLiveData<Result<List<Stop>>>()

    fun logRouteEvent(action: String, route: Route) {
        trackEvent(
            "route_detail", action, bundleOf(
                "id" to route.id,
                "type" to route.type.name,
                "number" to route.name,
            )
        )
    }

    fun loadStops() {
        loadIntoLiveData(stops) {
            // The exception is thrown inside the block given to loadIntoLiveData, so a missing
            // route goes down that helper's error path.
            val route = routeRepository.getById(routeId)
                ?: throw NullPointerException("Route with id $routeId not found")

            val ids = when (direction) {
                Direction.DIRECT -> route.stopsForward
                Direction.REVERSE -> route.stopsBackward
            }

            // Example: with ids [5, 3, 9] and loaded stops for 3 and 5, the result is stop 5 then
            // stop 3. Each id scans the loaded list with find.
            val map = stopRepository.getByIds(ids)
            // Keep the route's stop order; ids without a loaded stop are skipped
            ids.map { id -> map.find { it.id == id } }.filterNotNull().map { stop ->
                stop.transfers = routeRepository.getByIds(stop.routes).toMutableList().apply {
                    // Drops the route being viewed, so a stop never lists it as its own transfer.
                    removeAll { it.id == routeId }
                    // Sorts the remaining transfers with Route.NUMBER_COMPARATOR.
                    sortWith(Route.NUMBER_COMPARATOR)
                }
                // The loaded stop object is changed in place and returned, with no copy.
                stop
            }
        }
    }

    companion object {
        /**
         * Callers must store the route id (a Long) and a Direction under these keys.
         */
        const val KEY_ROUTE_ID = "KEY_ROUTE_ID"
        const val KEY_DIRECTION = "KEY_DIRECTION"
    }
}
