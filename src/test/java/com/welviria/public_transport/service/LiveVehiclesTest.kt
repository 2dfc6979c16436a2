/*
 * Robolectric tests of the vehicle sync service against the test server, checking what it posts
 * rather than how it gets it. startApp routes RxJava's computation scheduler to a TestScheduler
 * and records each vehicle set (as its route ids) and each ServiceState from the app's LiveData
 * singletons. It then stores the server's routes with a selection and builds MainActivity, which
 * binds the service. Tests change the selection, drop the websocket or move the clocks, then wait
 * with waitFor or sample with window; both idle the main looper so posted values get delivered.
 * tearDown undoes the global changes (observers, remote config, RxJava hooks, the Joda clock and
 * the server status), since these outlive one test.
 */
package com.welviria.public_transport.service

import android.location.Location
import android.location.LocationListener
import android.os.Looper
import androidx.lifecycle.Observer
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.R
import com.welviria.public_transport.RetrofitClientGson
import com.welviria.public_transport.SyncServiceBinding
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.livedata.LocationLiveData
import com.welviria.public_transport.livedata.RouteSetLiveData
import com.welviria.public_transport.livedata.ServiceStateLiveData
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.livedata.VehicleSetLiveData
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.ServiceState
import com.welviria.public_transport.model.Vehicle
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ua.naiksoftware.stomp.StompClient

@RunWith(AppTestRunner::class)
class LiveVehiclesTest {
    /** Route ids of each vehicle set the service posts: HTTP answers all selected routes at once, each STOMP message one route. */
    private val posts = CopyOnWriteArrayList<Set<Long>>()
    /**
     * Service states in arrival order; tests read the last one as the current state.
     */
    private val states = CopyOnWriteArrayList<ServiceState>()
    /**
     * Once startApp installs it, the service's computation-scheduler timers fire only when a test
     * calls advanceTimeBy. Advancing 10 s runs a 10 s delay at once, whatever the wall time.
     */
    private val timers = TestScheduler()
    /**
     * Keeps only the route ids of a post, so twelve vehicles on routes 5 and 18 are recorded as
     * {5, 18}.
     */
    private val postObserver = Observer<Set<Vehicle>> { set -> posts.add(set.map { it.routeId }.toSet()) }
    private val stateObserver = Observer<ServiceState> { states.add(it) }
    private lateinit var service: VehicleStatesSyncService
    private lateinit var activity: ActivityController<MainActivity>

    /**
     * Checks the condition first, then the deadline, then sleeps 50 ms and idles the main looper
     * so LiveData posts and other main-thread work run before the next check. After the given
     * seconds it throws an IllegalStateException naming what it waited for.
     */
    private fun waitFor(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** What the service posts during the next few seconds. */
    private fun window(millis: Long = 4500): List<Set<Long>> {
        // Clearing first makes the result hold only posts made inside this window.
        posts.clear()
        val end = System.currentTimeMillis() + millis
        // The condition turns true only once the window has passed, so this spends the full millis
        // idling. A window of 15 s or more would hit waitFor's default deadline first and throw.
        waitFor("window") { System.currentTimeMillis() > end }
        return posts.toList()
    }

    /** The stub server's routes as the splash stores them, with the given ones selected. */
    private fun select(vararg selected: Long) = runBlocking {
        // Fetches the route list from the server on each call, parses it with the app's Gson,
        // marks a route selected when its id is among the arguments and inserts them all; with no
        // arguments every route is deselected. runBlocking returns only after the insert is done.
        service.routeRepository.insertAll(RetrofitClientGson.gson.fromJson(
            URL(TestServer.server.baseUrl() + "v2/routes?city=odessa").readText(), Array<Route>::class.java
        ).onEach { it.setIsSelected(it.id in selected) }.toList())
    }

    /** Starts the app's main screen, which binds the service (created as the platform does). */
    private fun startApp(vararg selected: Long, webView: Boolean = false) {
        // Evaluated only for its initialization, so the server is up before the service or select
        // talks to it.
        TestServer.server
        // Must come before the service is installed, so the timers the service schedules on the
        // computation scheduler land on the TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler { timers }
        // observeForever needs no lifecycle owner; tearDown removes both observers.
        VehicleSetLiveData.getInstance().observeForever(postObserver)
        ServiceStateLiveData.getInstance().observeForever(stateObserver)
        posts.clear() // the singletons hand over what an earlier test left
        states.clear()
        // The returned instance is the one select takes the repository from and dropWebsocket
        // reaches into.
        service = SyncServiceBinding.install()
        select(*selected)
        if (webView) { // remote config serves web_view on
            // The defaults resource plus web_view set to "true"; adding the pair to the map
            // replaces any value the XML gives that key.
            val defaults = DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults) + ("web_view" to "true")
            Firebase.remoteConfig.setDefaultsAsync(defaults)
            // setDefaultsAsync finishes later, so the activity is built only once the flag reads
            // true.
            waitFor("web_view on") { Firebase.remoteConfig.getBoolean("web_view") }
        }
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The websocket goes down as if the server dropped it: the service sees CLOSED. */
    private fun dropWebsocket() = (VehicleStatesSyncService::class.java.getDeclaredField("stompClient")
        .apply { isAccessible = true }.get(service) as StompClient).disconnect()

    /**
     * The order matters. Observers go first so teardown posts are not recorded, and the activity
     * is destroyed before the service. Idling the main looper then flushes what is still queued
     * before RxJava's hooks are reset.
     */
    @After
    fun tearDown() {
        VehicleSetLiveData.getInstance().removeObserver(postObserver)
        ServiceStateLiveData.getInstance().removeObserver(stateObserver)
        // isInitialized guards against a startApp that failed before assigning.
        if (::activity.isInitialized) activity.pause().stop().destroy()
        if (::service.isInitialized) service.onDestroy()
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        shadowOf(Looper.getMainLooper()).idle()
        RxJavaPlugins.reset()
        DateTimeUtils.setCurrentMillisSystem()
        TestServer.server.statesStatus = 200
    }

    @Test
    fun vehiclesOfSelectedRoutesComeByHttpThenByWebsocketTopics() {
        startApp(18)
        // With only route 18 selected, an HTTP answer and a websocket message both record {18}, so
        // CONNECTED is what shows the websocket is up.
        waitFor("HTTP states and the websocket") { setOf(18L) in posts && ServiceState.CONNECTED in states }
        // At least two {18} posts within 4.5 s show that updates keep coming.
        assertTrue(window().count { it == setOf(18L) } >= 2)
        // another route selected instead: its topic is subscribed, the old one dropped
        select(5)
        waitFor("route 5") { setOf(5L) in posts }
        // Drops a second of posts that can still carry route 18, so the next window holds only
        // route 5.
        window(1000)
        window().let { assertTrue(it.size >= 2 && it.all { ids -> ids == setOf(5L) }) }
        // the connection drops and comes back 10 s later with the selected topics
        dropWebsocket()
        waitFor("disconnected") { states.last() == ServiceState.DISCONNECTED }
        // Advances the TestScheduler past the 10 s the service waits after DISCONNECTED before
        // reconnecting.
        timers.advanceTimeBy(10, TimeUnit.SECONDS)
        waitFor("reconnected") { states.last() == ServiceState.CONNECTED }
        assertTrue(window().count { it == setOf(5L) } >= 2)
        // nothing selected: no topic left, no request made
        select()
        // Lets posts already under way arrive before the window that must stay empty.
        window(1000)
        assertEquals(emptyList<Set<Long>>(), window())
    }

    @Test
    fun pollingWaitsForASilentWebsocketAndItsStatusSetsTheServiceState() {
        startApp(5, 18)
        // With two routes selected, an HTTP answer records {5, 18} and a websocket message one id,
        // so this waits for both sources.
        waitFor("polled states and websocket messages") { setOf(5L, 18L) in posts && posts.any { it.size == 1 } }
        timers.advanceTimeBy(30, TimeUnit.SECONDS)
        // The 30 s tick has just fired, yet no two-route answer follows, because messages came
        // within the last 30 s.
        assertTrue(window(1500).none { it.size == 2 })
        // 30 s without a message: the next 30 s tick polls again
        dropWebsocket()
        waitFor("disconnected") { ServiceState.DISCONNECTED in states }
        // Moves Joda's clock 31 s ahead, so the last message reads as older than 30 s when the
        // next tick checks.
        DateTimeUtils.setCurrentMillisOffset(31_000)
        timers.advanceTimeBy(30, TimeUnit.SECONDS)
        waitFor("polled states") { setOf(5L, 18L) in posts }
        // each selection change polls at once; the answer's status is the service state
        for ((status, state) in listOf(203 to ServiceState.ERROR_OGET, 204 to ServiceState.ERROR_BLOCKED, 200 to ServiceState.CONNECTED)) {
            TestServer.server.statesStatus = status
            // Clearing makes the wait below match only a state posted in this pass.
            states.clear()
            // Each pass must change the selection to trigger a poll: from 5 and 18 to 5 (203),
            // back to 5 and 18 (204), then to 5 again (200).
            if (status == 204) select(5, 18) else select(5)
            waitFor("state $state") { state in states }
        }
    }

    @Test
    fun nearbyVehiclesFollowTheLocationWhileNearbyIsOn() {
        startApp()
        val settings = SettingsLiveData.getInstance()
        settings.saveSettings(settings.value.apply { isNearby = false })
        // With nearby off the route set empties; waiting for that makes the later non-empty value
        // come from the fix.
        waitFor("nearby off") { RouteSetLiveData.getInstance().value?.isEmpty() == true }
        settings.saveSettings(settings.value.apply { isNearby = true })
        // a fix at the railway station reaches the app's location listener, as LocationManager delivers it
        val station = Location("gps").apply { latitude = 46.4684; longitude = 30.7412 }
        (LocationLiveData::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(LocationLiveData.getInstance()) as LocationListener).onLocationChanged(station)
        waitFor("nearby vehicles") { !RouteSetLiveData.getInstance().value.isNullOrEmpty() }
        RouteSetLiveData.getInstance().value!!.forEach {
            // distanceBetween writes the metres into the one-element array; every entry must lie
            // within 1100 m of the station.
            assertTrue(FloatArray(1).also { d -> Location.distanceBetween(46.4684, 30.7412, it.latitude, it.longitude, d) }[0] < 1100)
        }
    }

    @Test
    fun vehicleStatesOfSelectedRoutesAreUploadedWhenWebViewIsOn() {
        // The server keeps uploads from earlier tests, so only those after this count are checked.
        val before = TestServer.server.uploadedStates().size
        startApp(5, webView = true)
        waitFor("upload", seconds = 20) { TestServer.server.uploadedStates().size > before }
        val uploaded = TestServer.server.uploadedStates().drop(before).map { it.toString() }
        // Each upload's JSON text must carry route 5 as a string and a plate field.
        assertTrue(uploaded.all { "\"route\":\"5\"" in it && "\"plate\"" in it })
    }
}
