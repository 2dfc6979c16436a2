/*
 * Drives the launch path end to end and mostly prints what each screen shows rather than asserting
 * it. nextScreen pumps the main looper until an activity records a started intent. The splash's
 * intent leads either to onboarding, whose close and location denial are fed back as the splash's
 * activity result, or straight to MainActivity. The sync service binding is installed before
 * MainActivity starts. The test then selects a tram route, follows the snackbar to the map tab,
 * waits for stops, route lines and vehicles, and taps a stop to list its arrivals.
 */
package com.welviria.public_transport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.OnBoardingActivity
import com.welviria.public_transport.activity.SplashActivity
import com.welviria.public_transport.di.DatabaseModule
import com.welviria.public_transport.adapter.TransportTabsAdapter
import com.welviria.public_transport.adapter.VehicleTypePagerAdapter
import com.welviria.public_transport.dialog.PermissionDialog
import com.welviria.public_transport.dialog.StopDialog
import com.welviria.public_transport.fragment.MapFragment
import com.welviria.public_transport.model.Stop
import com.welviria.public_transport.model.Vehicle
import com.welviria.public_transport.routes.idle
import com.welviria.public_transport.routes.row
import com.welviria.public_transport.routes.text
import com.welviria.public_transport.routes.waitUntil
import com.welviria.public_transport.repository.RouteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.maps.RenderedMap

/**
 * Starts the app in its host, as a device does (README: "Start the app"): the stub server, the
 * manifest's App, the launcher intent, then each screen the app opens, printed with what it shows.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class RunApp {

    /**
     * Polls up to 1500 times with 20 ms sleeps, about 30 s plus looper time; once an intent is
     * found, the remaining iterations do nothing.
     */
    private fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        repeat(1500) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                next = shadowOf(from).nextStartedActivity
            }
        }
        // Fails the test with the activity's name when it started nothing in time.
        return next ?: error("${from.javaClass.simpleName} opened no screen")
    }

    @Test
    fun run() {
        println("Stub server: ${TestServer.server.baseUrl()}")
        // The launcher action and category give SplashActivity the same intent that a home-screen
        // tap would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        println("Screen: SplashActivity")
        var next = nextScreen(splash)
        // Read only after the splash has started its next screen, when its downloaded routes and
        // stops are printed.
        val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
        val selected = runBlocking { RouteRepository(database.routeDao()).getSnapshot() }
        println("  progress: ${splash.findViewById<TextView>(R.id.progress_text_view).text}")
        // generateSequence stops at the first null, so the cursor is read to its end and then
        // closed by use.
        println("  downloaded routes: ${database.query("SELECT name FROM routes", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }}, selected: ${selected.map { it.name }}")
        println("  downloaded stops: ${database.query("SELECT name FROM stops", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }}")
        // When next is not onboarding, it goes straight to MainActivity's builder below.
        if (next.component?.className == OnBoardingActivity::class.java.name) {
            val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
            println("Screen: OnBoardingActivity (${onboarding.findViewById<ViewGroup>(R.id.parallax_container).childCount} views), closing it")
            onboarding.findViewById<View>(R.id.close_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            println("Dialog: PermissionDialog, denying location")
            (onboarding.supportFragmentManager.findFragmentByTag(PermissionDialog.TAG) as PermissionDialog)
                .requireView().findViewById<View>(R.id.deny_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The splash receives onboarding's result as if onboarding had returned, so it can
            // start its next screen, which is awaited again.
            shadowOf(splash).receiveResult(next, shadowOf(onboarding).resultCode, null)
            next = nextScreen(splash)
        }
        // Must run before MainActivity is built, because its bindService is answered from this
        // registration.
        SyncServiceBinding.install()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab strip is taken as the second child of the view pager's parent.
        val tabs = (main.findViewById<View>(R.id.view_pager).parent as ViewGroup).getChildAt(1) as TabLayout
        println("Screen: MainActivity, tabs: ${(0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.label_text_view).text
        }}, selected: ${tabs.selectedTabPosition}")

        // the routes tab tracks tram 18 too, and its snackbar's "show" opens the map tab on it
        val pages = main.findViewById<ViewPager>(R.id.view_pager).adapter as TransportTabsAdapter
        // Page 1 of the outer pager holds the routes tab, and page 0 of its inner pager is the
        // tram list.
        val trams = (pages.getItem(1).requireView().findViewById<ViewPager>(R.id.view_pager).adapter as VehicleTypePagerAdapter)
            .getItem(0).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tram routes") { trams.row("18") != null }
        trams.row("18")!!.findViewById<View>(R.id.selected_text_view).performClick()
        // Lets the snackbar appear before its text and action are read.
        idle()
        println("  routes tab: ${main.findViewById<TextView>(R.id.snackbar_text).text}, tapping \"${main.findViewById<TextView>(R.id.snackbar_action).text}\"")
        main.findViewById<View>(R.id.snackbar_action).performClick()
        val mapTab = pages.getItem(0) as MapFragment
        // Read after tram 18 was selected, so the expected number of lines includes it.
        val routes = runBlocking { RouteRepository(database.routeDao()).getSnapshot() }
        lateinit var map: RenderedMap
        fun vehicles() = map.markers.mapNotNull { it.tag as? Vehicle }.distinctBy { it.id }
        // Waits for a shown map, at least one stop marker, one polyline per selected route and a
        // vehicle on every selected route.
        waitUntil("the map's stops, routes and vehicles") {
            mapTab.shownMap?.also { map = it } != null && map.markers.any { it.tag is Stop } && map.polylines.size == routes.size &&
                routes.all { route -> vehicles().any { it.routeId == route.id } }
        }
        println("Screen: map tab (tab ${tabs.selectedTabPosition}), camera at ${map.camera.target}, zoom ${"%.1f".format(map.camera.zoom)}")
        // Untagged markers that are not flat are counted as clusters; flat untagged markers are
        // the route arrows.
        println("  stop markers: ${map.markers.mapNotNull { (it.tag as? Stop)?.name }}, clusters: ${map.markers.count { it.tag == null && !it.flat }}")
        // Each line holds its route's points plus one closing point, so dropLast(1) matches the
        // line back to its route.
        println("  tracked routes' lines: ${map.polylines.map { line ->
            routes.first { route -> route.points.map { LatLng(it[0], it[1]) } == line.points.dropLast(1) }.name + " (${line.points.size} points)" }}")
        println("  vehicles: ${vehicles().map { "${it.type} ${it.routeName} #${it.inventoryNumber} at ${it.latLng}" }}")

        // The first stop marker is tapped, and its tag gives the name printed beside the sheet's
        // own.
        val stopMarker = map.markers.first { it.tag is Stop }
        map.tap(stopMarker)
        idle()
        val sheet = (mapTab.childFragmentManager.findFragmentByTag(StopDialog.TAG) as StopDialog).requireDialog()
        val trips = sheet.findViewById<RecyclerView>(R.id.trips_recycler_view)!!
        // Arrivals load after the sheet opens, so the list is polled until it has rows.
        waitUntil("arrivals") { trips.childCount > 0 }
        println("Dialog: stop sheet of the tapped marker (${(stopMarker.tag as Stop).name}): ${sheet.findViewById<TextView>(R.id.name_text_view)!!.text}, arrivals: ${
            (0 until trips.childCount).map { trips.getChildAt(it).text(R.id.number_text_view) + " " + trips.getChildAt(it).text(R.id.next_stop_text_view) }}")
    }
}
