/*
 * Robolectric tests open the route details screen for route 5 after storeCity has put the stub
 * server's routes and stops into the database. The first test checks the header fields. It also
 * checks that the favourite and tracking controls write through to the route table, which is read
 * back with a separate repository on the same database. The second test checks both direction
 * pages: their stops, each stop's transfer routes, and how simulated GPS fixes mark the nearest
 * stop.
 */
package com.welviria.public_transport.routes

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.RouteActivity
import com.welviria.public_transport.activity.RouteViewModel
import com.welviria.public_transport.di.DatabaseModule
import com.welviria.public_transport.livedata.LocationLiveData
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.repository.RouteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class RouteDetailsTest {

    /**
     * The city is stored first, because the screen loads the route from the database by id.
     */
    private fun open(routeId: Long): RouteActivity {
        storeCity()
        return Robolectric.buildActivity(RouteActivity::class.java,
            RouteViewModel.createIntent(RuntimeEnvironment.getApplication(), routeId)).setup().get()
    }

    @Test
    fun detailsShowTheRouteAndToggleTrackingAndFavourite() {
        val activity = open(5)
        val screen = activity.window.decorView
        // The number is shown with a type prefix, so the route has loaded once this reads "Tr. 5".
        waitUntil("the route") { screen.text(R.id.number_text_view) == "Tr. 5" }
        assertEquals(listOf("05:40", "23:10", activity.getString(R.string.f_hrn, 8.0), "Railway Station", "Opera House"),
            listOf(R.id.work_start_text_view, R.id.work_end_text_view, R.id.price_text_view, R.id.first_stop_text_view, R.id.last_stop_text_view).map(screen::text))
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf(activity.getString(R.string.direct_route), activity.getString(R.string.reverse_route)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val saved = RouteRepository(DatabaseModule().provideDatabase(activity).routeDao())
        // Reads route 5 afresh on each call; "!!" fails if the row is missing.
        fun stored() = runBlocking { saved.getById(5)!! }
        screen.findViewById<View>(R.id.favorite_image_view).performClick()
        waitUntil("favourite saved") { stored().isFavorite }
        assertEquals(R.drawable.ic_favorite_red_24, shadowOf(screen.findViewById<ImageView>(R.id.favorite_image_view).drawable).createdFromResId)
        screen.findViewById<View>(R.id.selected_text_view).performClick()
        waitUntil("tracking saved") { stored().isSelected && screen.text(R.id.selected_text_view) == activity.getString(R.string.untrack) }
        // The tracking snackbar's action returns to MainActivity with the whole Route as KEY_ROUTE
        // and finishes this screen.
        screen.findViewById<View>(R.id.snackbar_action).performClick()
        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, shown.component?.className)
        assertEquals(5L, (shown.getSerializableExtra("KEY_ROUTE") as Route).id)
        assertTrue(activity.isFinishing)
    }

    /**
     * A 1200dp-tall screen lets each list lay out all five stops as children, which the childCount
     * checks and stops depend on.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun stopPagesShowTransfersAndTheNearestStopWithin50Metres() {
        // a fresh process: no location singleton left from an earlier test's app
        LocationLiveData::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Granted before the screen opens, so the location updates the nearest-stop marks use can
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = open(5)
        val pages = listOf("f0", "f1").map { activity.supportFragmentManager.findFragmentByTag(it)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        fun stops(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        // Each row renders as stop name, transfer numbers and whether the other-routes block is
        // visible, for example "Railway Station[18, 7]true".
        fun rows(list: RecyclerView) = stops(list).map {
            val transfers = it.findViewById<RecyclerView>(R.id.recycler_view).numbers()
            it.text(R.id.stop_text_view) + transfers + (it.findViewById<View>(R.id.other_routes_layout).visibility == View.VISIBLE)
        }
        waitUntil("both directions") { pages.all { it.childCount == 5 } }
        // the other routes calling at each stop, trams first, then by number
        assertEquals(listOf("Railway Station[18, 7]true", "Pryvoz Market[185]true", "Cathedral Square[]false",
            "Grecheskaya Square[]false", "Opera House[7]true"), rows(pages[0]))
        assertEquals(listOf("Opera House", "Grecheskaya Square", "Cathedral Square", "Pryvoz Market", "Railway Station"),
            stops(pages[1]).map { it.text(R.id.stop_text_view) })

        val locations = shadowOf(activity.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Puts the fix on longitude 30.733, the given distance north of latitude 46.48, dividing
        // metres by 111,171 per degree: 40 m gives about 46.48036. The elapsed time grows from fix
        // to fix, so each fix is newer than the last.
        fun at(metresNorthOfCathedralSquare: Double, seconds: Long) = locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 46.48 + metresNorthOfCathedralSquare / 111_171; longitude = 30.733; elapsedRealtimeNanos = seconds * 1_000_000_000
        })
        // icon per row: current stop, and greyed (before the current one)
        fun marks(list: RecyclerView) = stops(list).map {
            val icon = it.findViewById<ImageView>(R.id.stop_image_view)
            (shadowOf(icon.drawable).createdFromResId == R.drawable.ic_stop_list_current) to (icon.colorFilter != null)
        }
        val none = List(5) { false to false }
        // Cathedral Square is third in both directions, so both pages expect the same marks: that
        // stop current and the two before it greyed.
        val third = listOf(false to true, false to true, true to false, false to false, false to false)
        at(40.0, 100)
        waitUntil("the nearest stop") { pages.all { marks(it) == third } }
        // At 60 m the stop lies beyond the 50 m limit, so every mark clears.
        at(60.0, 200)
        waitUntil("no stop within 50 m") { pages.all { marks(it) == none } }

        // Clicking a transfer chip opens that route's details by id; here the first stop's chip
        // opens route 18.
        stops(pages[0])[0].findViewById<RecyclerView>(R.id.recycler_view).row("18").findViewById<View>(R.id.text_view).performClick()
        assertEquals(18L, shadowOf(activity).nextStartedActivity.getLongExtra("route_id", 0))
    }
}
