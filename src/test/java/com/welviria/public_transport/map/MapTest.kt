/*
 * Exercises the map tab against StubServer and the map renderer under stubs. startApp must run
 * first in each UI test. It clears the stored last-modify date, waits for the splash to start its
 * next screen, registers the real sync service for bindService, builds MainActivity and waits
 * until the map and its controls are shown. The tests then act through views and through the
 * RenderedMap's markers, polylines, circles and camera, reading stored routes through the
 * service's own RouteRepository. Two tests call app helpers directly without the UI: stale-vehicle
 * alpha with trip ordering, and walk-zone windows.
 */
package com.welviria.public_transport.map

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.model.ServiceState
import com.welviria.public_transport.livedata.ServiceStateLiveData
import com.welviria.public_transport.PlayServicesPresent
import com.welviria.public_transport.R
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.shownMap
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.RouteActivity
import com.welviria.public_transport.activity.SettingsActivity
import com.welviria.public_transport.activity.SplashActivity
import com.welviria.public_transport.activity.VehiclePhotoSubmitActivity
import com.welviria.public_transport.di.DatabaseModule
import com.welviria.public_transport.dialog.PermissionDialog
import com.welviria.public_transport.dialog.ServiceBlockedDialog
import com.welviria.public_transport.dialog.StopDialog
import com.welviria.public_transport.dialog.StopViewModel
import com.welviria.public_transport.fragment.MapFragment
import com.welviria.public_transport.helper.MapMarkerHelper
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Stop
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.model.Trip
import com.welviria.public_transport.model.Vehicle
import com.welviria.public_transport.model.WalkZonePeriod
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.network.retrofit.RetrofitClient
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.repository.StopRepository
import com.welviria.public_transport.service.VehicleStatesSyncService
import com.welviria.public_transport.utils.LocationPermission
import com.welviria.public_transport.view.VehicleInfoBottomSheet
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.maps.RenderedMap

/**
 * AppTestRunner resets the app's LiveData singletons before each test, and the shadow makes the
 * Play services check answer SUCCESS.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class MapTest {
    /**
     * Set by startApp; tests that skip it must not touch these.
     */
    private lateinit var main: MainActivity
    private lateinit var map: MapFragment
    private lateinit var service: VehicleStatesSyncService

    /**
     * Runs every task queued on the main looper so far, which is where LiveData posts and view
     * callbacks land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Alternates looper idling with 20 ms sleeps so that background work can finish and post back.
     * done() is checked before the deadline, so a condition that becomes true in the last idle
     * still passes.
     */
    private fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The map the tab shows, from Play services' renderer (stubs/java/stubs/maps) through SupportMapFragment.getMapAsync. */
    private lateinit var shown: RenderedMap

    /** Splash downloads the city; MainActivity opens bound to the live-sync service; the map tab gets its map. */
    private fun startApp() {
        // Read only to start the server and point the clients' base URLs at it before the app
        // makes any request.
        TestServer.server
        Prefs.remove(Prefs.getLastModifyDateKey()) // Prefs keeps the first test's preferences
        // Built without an intent; the test waits only for the splash to request its next screen
        // and never follows that intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("data downloaded") { shadowOf(splash).nextStartedActivity != null }
        val app = RuntimeEnvironment.getApplication()
        // This is the service instance MainActivity binds to, and its routeRepository is the store
        // the tests read.
        service = Robolectric.buildService(VehicleStatesSyncService::class.java).create().bind().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VehicleStatesSyncService::class.java), service.onBind(Intent()))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // single() fails if the activity holds no MapFragment or more than one.
        map = main.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        // onMapReady shows the map's controls
        waitFor("the map") { map.shownMap?.also { shown = it } != null && map.requireView().findViewById<View>(R.id.controls_layout).visibility == View.VISIBLE }
    }

    /** The app's route store (the one the service was injected with). */
    private val routes get() = VehicleStatesSyncService::class.java.getDeclaredField("routeRepository")
        .apply { isAccessible = true }.get(service) as RouteRepository

    /**
     * A blocking read from that same store; callers poll it inside waitFor because the sheet
     * writes asynchronously.
     */
    private fun route(id: Long) = runBlocking { routes.getById(id) }

    /**
     * Marks the route selected and inserts it again, which the map tab picks up as a newly tracked
     * route.
     */
    private fun trackRoute(id: Long) = runBlocking { routes.insert(route(id).apply { setIsSelected(true) }) }

    @Test
    fun tappedStopShowsItsRoutesAndArrivalsAndOpensARoute() {
        startApp()
        // zoomed in with the map's + button, the city's stops leave their clusters, each with the big stop icon
        repeat(4) { map.requireView().findViewById<View>(R.id.zoom_in_button).performClick(); idle() }
        // After unclustering, the city shows eight stops, and all of them must carry the general
        // stop icon before the test goes on.
        waitFor("stop markers") {
            shown.markers.filter { it.tag is Stop }.let { stops -> stops.size == 8 && stops.all { it.icon?.source == R.drawable.ic_general_stop } }
        }
        assertEquals(16f, shown.camera.zoom)
        // A stop with more than one route is picked so the transfers list has several rows; a null
        // routes list counts as zero.
        val marker = shown.markers.first { (it.tag as? Stop)?.routes?.size ?: 0 > 1 }
        val stop = marker.tag as Stop

        assertTrue(shown.tap(marker))
        idle()
        val sheet = (map.childFragmentManager.findFragmentByTag(StopDialog.TAG) as StopDialog).requireDialog()
        val routes = sheet.findViewById<RecyclerView>(R.id.transfers_recycler_view)
        val trips = sheet.findViewById<RecyclerView>(R.id.trips_recycler_view)
        // Both lists fill asynchronously; the transfers list must hold exactly one row per route
        // of the stop.
        waitFor("routes and arrivals") { routes.adapter!!.itemCount == stop.routes.size && trips.adapter!!.itemCount > 0 }
        assertEquals(stop.name, sheet.findViewById<TextView>(R.id.name_text_view).text.toString())
        val countdown = sheet.findViewById<ProgressBar>(R.id.time_progress_bar) // the 30 s to the next refresh, just started
        // For a 30 s countdown, this means more than 22.5 s must still be left.
        assertTrue(countdown.progress > countdown.max * 0.75)

        // Tapping a transfer row starts RouteActivity at once, so its intent is read without
        // idling.
        routes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.text_view).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RouteActivity::class.java.name, next.component!!.className)
        // Any of the stop's routes is accepted, since the order of the rows is not asserted.
        assertTrue(next.getLongExtra("route_id", -1) in stop.routes)
    }

    @Test
    fun tappedVehicleShowsItsSheetWhoseTogglesChangeTheRoute() {
        startApp()
        // Tracking route 5 is what makes vehicle 1001 appear on the map.
        trackRoute(5)
        waitFor("vehicles of the tracked route") { shown.markers.any { (it.tag as? Vehicle)?.id == 1001L } }

        assertTrue(shown.tap(shown.markers.first { (it.tag as? Vehicle)?.id == 1001L }))
        val sheet = main.findViewById<VehicleInfoBottomSheet>(R.id.vehicle_info_bottom_sheet)
        val photos = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for both the loaded route, shown by the visible track button, and at least three
        // photo rows.
        waitFor("route and photos") { sheet.findViewById<View>(R.id.track_button).visibility == View.VISIBLE && photos.adapter!!.itemCount >= 3 }
        // A tapped vehicle opens the sheet collapsed, not expanded.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.bottomSheetBehavior.state)
        assertEquals("5", sheet.findViewById<TextView>(R.id.number_text_view).text.toString())
        // Only the start of the extra text is checked: the inventory number 4011.
        assertTrue(sheet.findViewById<TextView>(R.id.extra_text_view).text.startsWith("4011"))

        // The first photo row opens the photo submission screen for this vehicle's number.
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val add = shadowOf(main).nextStartedActivity
        assertEquals(VehiclePhotoSubmitActivity::class.java.name, add.component!!.className)
        assertEquals("4011", add.getStringExtra("number"))
        sheet.findViewById<View>(R.id.name_text_view).performClick()
        // Tapping the route name opens the route by its id, as a stop's transfer row does.
        assertEquals(5L, shadowOf(main).nextStartedActivity.getLongExtra("route_id", -1))

        // The favourite and track toggles write to the store asynchronously, so each result is
        // polled through route(5).
        sheet.findViewById<View>(R.id.favorite_button).performClick()
        waitFor("favourite stored") { route(5).isFavorite }
        sheet.findViewById<View>(R.id.track_button).performClick()
        // Untracking must both clear the stored flag and hide the sheet.
        waitFor("untracked and hidden") {
            !route(5).isSelected && sheet.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
        }
    }

    @Test
    fun trackedRouteIsDrawnAsALoopWithArrowsTurnedOnlyByTheirMarker() {
        startApp()
        // Sixteen points 0.001 degrees of latitude apart along one meridian, running due north.
        val points = (0 until 16).joinToString(",") { "[${46.40 + it * 0.001},30.70]" }
        val route = RetrofitClient.createGson().fromJson("""{"id":99,"name":"99","name_numeric":99,"type":"tram",
            "points":[$points],"stops_forward":[],"stops_backward":[],"tracker_id":"t99","description":"A - B"}""", Route::class.java)
        // Inserted as selected, so the tab draws it as a tracked route.
        runBlocking { routes.insertAll(listOf(route.apply { setIsSelected(true) })) }
        // The drawn line is expected to close back onto its first point, which gives 17 points.
        val loop = route.points.map { LatLng(it[0], it[1]) }.let { it + it.first() }
        waitFor("route drawn") { shown.polylines.any { it.points == loop } }
        // one arrow (every 15th point): its bitmap unrotated (24 x 24 px), its flat marker turned to the heading
        val arrow = shown.markers.single { it.tag == null && it.position in loop }
        assertEquals(24 to 24, arrow.icon!!.bitmap!!.let { it.width to it.height })
        assertTrue(arrow.flat)
        // abs accepts either 180 or -180 as the turned heading.
        assertEquals(180f, Math.abs(arrow.rotation), 0.01f)
    }

    @Test
    fun bannerShowsABlockedServiceAndItsDialog() {
        // A 204 status gives empty vehicle-state answers; the finally block restores 200 so later
        // tests see normal answers.
        TestServer.server.statesStatus = 204
        try {
            startApp()
            trackRoute(5)
            val banner = main.findViewById<TextView>(R.id.ws_state_text_view)
            val blocked = main.getString(R.string.connection_error_blocked)
            // the poll's 204 and the websocket's own state race to the banner (the 204 mapping is
            // LiveVehiclesTest's); once they have settled, the blocked answer is what the banner shows
            waitFor("a service state") { banner.text.isNotEmpty() }
            // About one more second of idling lets the racing updates settle before the blocked
            // state is posted directly.
            repeat(50) { idle(); Thread.sleep(20) }
            // Posting ERROR_BLOCKED directly makes the final state certain, whatever the race left
            // behind.
            ServiceStateLiveData.getInstance().postState(ServiceState.ERROR_BLOCKED)
            waitFor("blocked banner") { banner.text.toString() == blocked }
            banner.performClick()
            idle()
            assertTrue(main.supportFragmentManager.findFragmentByTag(ServiceBlockedDialog.TAG) is ServiceBlockedDialog)
        } finally {
            TestServer.server.statesStatus = 200
        }
    }

    @Test
    fun myLocationAsksForGeolocationThenForPermission() {
        startApp()
        val button = map.requireView().findViewById<View>(R.id.my_location_button)
        // The settings object is changed in place and saved back, and the same instance is reused
        // for the second save.
        val settings = SettingsLiveData.getInstance().value
        settings.isGeoLocation = false
        SettingsLiveData.getInstance().saveSettings(settings)
        button.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // With geolocation off, the dialog's positive button sends the user to SettingsActivity.
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        settings.isGeoLocation = true
        SettingsLiveData.getInstance().saveSettings(settings)
        button.performClick()
        idle()
        // With geolocation on and no permission granted, the permission dialog is shown instead.
        assertTrue(map.childFragmentManager.findFragmentByTag(PermissionDialog.TAG) is PermissionDialog)
    }

    @Test
    fun allowedLocationIsFollowedWithTheNearbyCircle() {
        startApp()
        map.requireView().findViewById<View>(R.id.my_location_button).performClick()
        idle()
        // Permissions are granted in the shadow before Allow is pressed, so the app finds them
        // granted.
        shadowOf(main.application).grantPermissions(*LocationPermission.PERMISSIONS)
        (map.childFragmentManager.findFragmentByTag(PermissionDialog.TAG) as PermissionDialog)
            .requireView().findViewById<View>(R.id.allow_button).performClick()
        val locations = shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        fun fix(at: LatLng) = locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = at.latitude; longitude = at.longitude; accuracy = 20f })
        // the tab hears of fixes once its start-up delay is over; the first one it hears is zoomed to by its accuracy
        val first = LatLng(46.481, 30.739)
        // The fix is resent on each poll round until the camera lands on it.
        waitFor("the camera on the fix") { fix(first); idle(); shown.camera.target == first }
        // The expected zoom is computed by the same helper from the 20 m accuracy.
        assertEquals(MapMarkerHelper.calculateZoomLevel(main, 20.0), shown.camera.zoom)
        val circle = shown.circles.single()
        // The nearby circle has a fixed radius of 1000 m around the fix.
        assertEquals(first to 1000.0, circle.center to circle.radius)
        val second = LatLng(46.486, 30.744)
        fix(second)
        idle()
        // A later fix moves the circle rather than adding a second one.
        assertEquals(second, shown.circles.single().center)

        val settings = SettingsLiveData.getInstance().value
        settings.isNearby = false
        SettingsLiveData.getInstance().saveSettings(settings)
        idle()
        // Turning nearby off removes the circle entirely.
        assertTrue(shown.circles.isEmpty())
    }

    @Test
    fun vehiclesFadeWhenStaleAndArrivalsAreOrdered() {
        fun alphaAfter(seconds: Int) = MapMarkerHelper.getStaleAlpha(Vehicle(1, 46.4, 30.7, 10.0, 0f, "4011",
            DateTime.now().minusSeconds(seconds), 5, 5, "5", TransportType.TRAM))
        // Alpha stays 1 up to 60 s of age, is 0.9 at 120 s and 0.5 at an hour; values are rounded
        // to two decimals before comparing.
        assertEquals(listOf(1f, 1f, 0.9f, 0.5f), listOf(0, 60, 120, 3600).map { alphaAfter(it) }.map { Math.round(it * 100) / 100f })

        val gson = RetrofitClient.createGson()
        fun trip(id: String, type: String, number: Int, vehicle: Boolean, time: String?) = gson.fromJson("""{"id":"$id",
            "type":"$type","route_number":$number,"vehicle":${if (vehicle) "{\"id\":1}" else "null"},"times":${time?.let { "[$it]" }}}""", Trip::class.java)
        val served = listOf(trip("no vehicle", "tram", 1, false, """{"eta":30,"type":"NORMAL"}"""),
            trip("no times", "tram", 1, true, null), trip("no service", "tram", 1, true, """{"eta":10,"type":"NO_SERVICE"}"""),
            trip("late", "taxi", 1, true, """{"eta":300,"type":"NORMAL"}"""), trip("tram 9", "tram", 9, true, """{"eta":120,"type":"NORMAL"}"""),
            trip("taxi", "taxi", 20, true, """{"eta":120,"type":"NORMAL"}"""), trip("tram 3", "tram", 3, true, """{"eta":120,"type":"NORMAL"}"""))
        // A dynamic proxy serves the trips list for getTrips and null for every other call, so no
        // network is used.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, m, _ ->
            if (m.name == "getTrips") served else null } as ApiService
        val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
        // Built directly with a fresh SavedStateHandle and the proxy API, outside any screen.
        val viewModel = StopViewModel(SavedStateHandle(), RouteRepository(database.routeDao()), StopRepository(database.stopDao()), api)
        viewModel.startRefreshing(gson.fromJson("""{"id":1,"tracker_id":"s1","name":"S","routes":[]}""", Stop::class.java))
        // Refreshing runs in the background; the test waits until the first result carries data.
        waitFor("arrivals") { viewModel.trips.value?.data != null }
        // The assertion expects served trips by eta, with the 120 s ties ordered taxi first and
        // then trams by number (3 before 9), then the 300 s trip, and after them no service, no
        // times and no vehicle.
        assertEquals(listOf("taxi", "tram 3", "tram 9", "late", "no service", "no times", "no vehicle"), viewModel.trips.value!!.data!!.map { it.id })
    }

    /** The walk zone's weekly window from Sunday 22:00 still holds early on Monday. */
    @Test
    fun aWalkZoneWindowPastMidnightIsActiveOnTheNextDay() {
        // Read as an hour count, 4 carries a Sunday 22:00 start to 02:00 Monday, past the pinned
        // 01:00, while 2 ends the window at midnight.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 14, 1, 0).millis) // a Monday
        try {
            assertTrue(WalkZonePeriod("22:00 Sun", 4).isActive())
            assertFalse(WalkZonePeriod("22:00 Sun", 2).isActive())
        } finally {
            // Restored in finally so the fixed clock cannot leak into later tests.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }
}
