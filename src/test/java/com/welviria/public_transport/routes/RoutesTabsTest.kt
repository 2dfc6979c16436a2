/*
 * Robolectric tests cover MainActivity's routes and favourites tabs, and the package-level helpers
 * here are shared with the route details tests. storeCity copies the stub server's routes and
 * stops into the database before an activity starts. Each test then waits, through waitUntil and
 * the main-looper idle, for the lists to show them. Rows are found by route number through numbers
 * and row, so the tests check only laid-out rows, not adapter data. The tests cover search
 * filtering after a typing pause, the tracked-routes panel, row actions and the favourites list.
 */
package com.welviria.public_transport.routes

import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.R
import com.welviria.public_transport.SyncServiceBinding
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.RouteActivity
import com.welviria.public_transport.adapter.VehicleTypePagerAdapter
import com.welviria.public_transport.di.DatabaseModule
import com.welviria.public_transport.fragment.FavoritesFragment
import com.welviria.public_transport.fragment.RouteTabsFragment
import com.welviria.public_transport.network.retrofit.RetrofitClient
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.repository.StopRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs main-looper tasks due within millis of simulated time; with 0, only tasks already due run,
 * so tests can step through a delay in exact amounts.
 */
internal fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Polls done for up to 10 s of wall time, advancing the looper and sleeping 20 ms each round. Once
 * time runs out, check throws IllegalStateException naming what was awaited.
 */
internal fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        idle(); Thread.sleep(20)
    }
}

/** The stub server's routes and stops, stored through the app's own repositories as the splash stores them. */
internal fun storeCity() = runBlocking {
    // The value is discarded; the read only makes sure the stub server property is set up before
    // the API is called.
    TestServer.server
    val api = RetrofitClient.getApiService()
    val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
    // Both inserts finish inside runBlocking before the database is closed, so an activity that
    // opens next finds the data.
    RouteRepository(database.routeDao()).insertAll(api.getRoutes("routes", null, "odessa").toList())
    StopRepository(database.stopDao()).insertAll(api.getStops("stops", null, "odessa"))
    database.close()
}

/** Route numbers of the rows a route list shows. */
internal fun RecyclerView.numbers() = (0 until childCount).map {
    // Route rows show a prefixed number such as "Tr. 5", and the last space-separated word is
    // kept. Rows without that view, such as transfer or panel chips, fall back to their text_view
    // text.
    getChildAt(it).findViewById<TextView>(R.id.number_text_view)?.text?.split(" ")?.last()
        ?: getChildAt(it).findViewById<TextView>(R.id.text_view).text.toString()
}

/**
 * A number not on screen gives indexOf -1, and getChildAt then returns null, so using the result
 * throws.
 */
internal fun RecyclerView.row(number: String) = getChildAt(numbers().indexOf(number))

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

@RunWith(AppTestRunner::class)
class RoutesTabsTest {
    private lateinit var main: MainActivity

    // Selects the tab and idles once so its fragment has a view before the pager adapter's getItem
    // hands it back.
    private fun startOnTab(tab: Int): Fragment {
        storeCity()
        SyncServiceBinding.install()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(tab)
        idle()
        return main.findViewById<ViewPager>(R.id.view_pager).let { (it.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(tab) }
    }

    /** The tram, trolleybus and taxi pages of the routes tab. */
    private fun pages(tabs: Fragment): List<RecyclerView> {
        val adapter = tabs.requireView().findViewById<ViewPager>(R.id.view_pager).adapter as VehicleTypePagerAdapter
        return (0..2).map { adapter.getItem(it).requireView().findViewById(R.id.recycler_view) }
    }

    // Fakes a vertical drag at x = 50: a down event at fromY, ten equal moves 10 ms apart, then an
    // up event at 120 ms. For example, 400 to 100 moves 30 px a step, so the finger moves up and
    // the list scrolls on.
    private fun drag(list: RecyclerView, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, fromY, 0))
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50f, fromY + (toY - fromY) * i / 10, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50f, toY, 0))
        idle()
    }

    @Test
    fun searchFiltersTheThreePagesOnceTypingPauses() {
        val tabs = startOnTab(1) as RouteTabsFragment
        val pages = pages(tabs)
        // The stored routes per page: trams 5 and 18, trolleybus 7, taxi 185.
        val all = listOf(listOf("5", "18"), listOf("7"), listOf("185"))
        waitUntil("the stored routes") { pages.map { it.numbers() } == all }
        val search = tabs.requireView().findViewById<EditText>(R.id.search_edit_text)

        search.setText("OPERA")
        // The lists are unchanged at 200 ms, so filtering waits for typing to pause; the next 100
        // ms lets the filter apply.
        idle(200)
        assertEquals(all, pages.map { it.numbers() })
        idle(100)
        // first or last stop, in any case
        waitUntil("stop filter") { pages.map { it.numbers() } == listOf(listOf("5"), listOf("7"), listOf()) }
        search.setText("1")
        idle(300)
        // The digit 1 matches inside route numbers, keeping 18 and 185 and leaving the trolleybus
        // page empty.
        waitUntil("number filter") { pages.map { it.numbers() } == listOf(listOf("18"), listOf(), listOf("185")) }
        // the filter holds when the list reloads after a change
        pages[0].row("18").findViewById<View>(R.id.selected_text_view).performClick()
        waitUntil("reload") { pages[0].row("18").text(R.id.selected_text_view) == main.getString(R.string.untrack) }
        // Tracking 18 reloads the list, and the reloaded list still shows only the filtered route.
        assertEquals(listOf("18"), pages[0].numbers())
        search.setText("")
        idle(300)
        waitUntil("all routes again") { pages.map { it.numbers() } == all }
    }

    @Test
    fun panelShowsTrackedRoutesSlidesAwayWhileScrollingAndClears() {
        val tabs = startOnTab(1)
        val tram = pages(tabs)[0]
        val panel = tabs.requireView().findViewById<View>(R.id.selected_routes_layout)
        val chips = panel.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the stored routes") { tram.numbers() == listOf("5", "18") }
        assertEquals(View.GONE, panel.visibility)

        tram.row("5").findViewById<View>(R.id.selected_text_view).performClick()
        tram.row("18").findViewById<View>(R.id.selected_text_view).performClick()
        // Chip order is not fixed by the test, so the numbers are sorted before comparing.
        waitUntil("the panel") { panel.visibility == View.VISIBLE && chips.numbers().sorted() == listOf("18", "5") }

        // Dragging the finger up scrolls the list on and slides the panel down by its full height;
        // dragging back puts it at 0.
        drag(tram, 400f, 100f)
        assertEquals(panel.height.toFloat(), panel.translationY)
        drag(tram, 100f, 400f)
        assertEquals(0f, panel.translationY)

        // Clearing untracks every route: the panel hides, and row 5 offers tracking again.
        panel.findViewById<View>(R.id.clear_button).performClick()
        waitUntil("cleared") { panel.visibility == View.GONE && tram.row("5").text(R.id.selected_text_view) == main.getString(R.string.track) }
    }

    @Test
    fun routeRowTracksFavouritesAndOpensTheRoute() {
        val tram = pages(startOnTab(1))[0]
        waitUntil("the stored routes") { tram.numbers() == listOf("5", "18") }

        tram.row("5").findViewById<View>(R.id.selected_text_view).performClick()
        idle()
        // Tracking vibrates for 100 ms and shows a snackbar naming the route.
        assertEquals(100L, shadowOf(main.getSystemService(Vibrator::class.java)).milliseconds)
        assertEquals(main.getString(R.string.s_route_added_to_map, "5"), main.window.decorView.text(R.id.snackbar_text))
        waitUntil("tracked") { tram.row("5").text(R.id.selected_text_view) == main.getString(R.string.untrack) }
        // The snackbar action switches MainActivity's pager to its first tab.
        main.findViewById<View>(R.id.snackbar_action).performClick()
        idle()
        assertEquals(0, main.findViewById<ViewPager>(R.id.view_pager).currentItem)

        // Returns to the routes tab so the tram page's rows are showing again.
        main.selectTab(1)
        tram.row("18").findViewById<View>(R.id.favorite_image_view).performClick()
        waitUntil("favourite") {
            shadowOf(tram.row("18").findViewById<android.widget.ImageView>(R.id.favorite_image_view).drawable).createdFromResId == R.drawable.ic_favorite_red_24
        }
        tram.row("18").performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RouteActivity::class.java.name, opened.component?.className)
        assertEquals(18L, opened.getLongExtra("route_id", 0))
    }

    @Test
    fun favouritesTabListsFavouriteRoutesAndAddsFromTheRoutesTab() {
        val trolley = pages(startOnTab(1))[1]
        waitUntil("the stored routes") { trolley.numbers() == listOf("7") }
        // Favouriting on the trolleybus page is enough for the favourites tab to list route 7.
        trolley.row("7").findViewById<View>(R.id.favorite_image_view).performClick()
        main.selectTab(2)
        val favourites = main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single().requireView()
        val list = favourites.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the favourite") { list.numbers() == listOf("7") && favourites.findViewById<View>(R.id.empty_layout).visibility == View.GONE }

        list.row("7").findViewById<View>(R.id.selected_text_view).performClick()
        idle()
        assertEquals(main.getString(R.string.s_route_added_to_map, "7"), main.window.decorView.text(R.id.snackbar_text))
        // Unfavouriting from the favourites tab removes the row and shows the empty layout.
        list.row("7").findViewById<View>(R.id.favorite_image_view).performClick()
        waitUntil("no favourites") { list.numbers().isEmpty() && favourites.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }

        // The add button takes the user back to the routes tab, index 1.
        favourites.findViewById<View>(R.id.add_button).performClick()
        idle()
        assertEquals(1, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}
