/*
 * Checks that routes round-trip through the app's database. Three routes parsed with the app's own
 * Gson are inserted, then read back through the repository's two queries. getAll is expected to
 * give the favourites and getSnapshot the selected routes, and a stored point must keep its exact
 * coordinate.
 */
package com.welviria.public_transport

import org.robolectric.RuntimeEnvironment
import com.welviria.public_transport.di.DatabaseModule
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.repository.RouteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RouteStorageTest {

    private fun route(id: Long, selected: Boolean, favorite: Boolean): Route {
        val json = """{"id":$id,"name":"$id","name_numeric":$id,"type":"tram","points":[[46.46,30.74],[46.48,30.73]],
            "stops_forward":[1,2],"stops_backward":[2,1],"tracker_id":"t$id","description":"A - B","price":8.0}"""
        // The selection and favourite flags are set after parsing, since the JSON carries neither.
        return RetrofitClientGson.gson.fromJson(json, Route::class.java).apply {
            setIsSelected(selected)
            setIsFavorite(favorite)
        }
    }

    @Test
    fun routesAreStoredAndReadBackAsFavouritesAndSelected() = runBlocking {
        val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
        val repository = RouteRepository(database.routeDao())
        repository.insertAll(listOf(route(1, selected = true, favorite = false),
            route(2, selected = false, favorite = true), route(3, selected = true, favorite = true)))

        // Only routes 2 and 3 are favourites; the ids are sorted so that the order of the query
        // does not matter.
        assertEquals(listOf(2L, 3L), repository.getAll().map { it.id }.sorted())
        val selected = repository.getSnapshot()
        // Routes 1 and 3 are selected. Route 1's second point is [46.48, 30.73], so the check
        // below must read exactly 46.48.
        assertEquals(listOf(1L, 3L), selected.map { it.id }.sorted())
        // the points and stop ids come back through the converters
        assertEquals(46.48, selected.first { it.id == 1L }.points[1][0], 0.0)
        database.close()
    }
}
