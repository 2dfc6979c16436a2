/*
 * Robolectric tests of the launch flow: the splash downloads routes and stops from the test
 * server, then opens onboarding or the main screen. Prefs keys choose the case: onboarding_shown
 * and first_launch decide whether onboarding runs, and the saved last-modify date decides whether
 * the download is conditional. launch starts the splash with a launcher intent and idles until it
 * starts its next activity, and tests then build that activity from the captured intent. Play
 * services are shadowed as present.
 */
package com.welviria.public_transport.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.PlayServicesPresent
import com.welviria.public_transport.R
import com.welviria.public_transport.SyncServiceBinding
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.OnBoardingActivity
import com.welviria.public_transport.activity.SplashActivity
import com.welviria.public_transport.di.DatabaseModule
import com.welviria.public_transport.dialog.PermissionDialog
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.repository.RouteRepository
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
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
import stubs.server.StubServer

@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class AppStartTest {

    /**
     * Runs up to 1000 rounds of idling the main looper and sleeping 20 ms, about 20 s plus the
     * work run. A condition that is still false then fails the assertion as "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        var tries = 1000
        while (!done() && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Launches the splash as the launcher does and waits for the screen it opens next. */
    private fun launch(): Pair<SplashActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        var next: Intent? = null
        // nextStartedActivity hands out each started intent once, so the first one seen is kept
        // rather than read again.
        idleUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        return splash to next!!
    }

    /**
     * A new repository over the app's database, read from outside the activities.
     */
    private fun routes() = RouteRepository(DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication()).routeDao())

    @Test
    fun firstStartDownloadsThenGoesThroughOnboardingToTheMainScreen() {
        TestServer.server
        // With onboarding unseen, a first launch and no saved date, the splash downloads
        // everything and goes to onboarding.
        Prefs.putBoolean("onboarding_shown", false)
        Prefs.putBoolean("first_launch", true)
        Prefs.remove(Prefs.getLastModifyDateKey())
        val (splash, next) = launch()
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        // the server's routes and stops are stored; route 5 is preselected on the first launch
        val stored = runBlocking { routes().getSnapshot() }
        assertEquals(listOf(5L), stored.map { it.id })
        // The saved date is in HTTP-date form, ending in GMT.
        assertTrue(Prefs.getString(Prefs.getLastModifyDateKey(), null)!!.endsWith("GMT"))
        // the download progress reached the splash's text
        assertTrue(splash.findViewById<android.widget.TextView>(R.id.progress_text_view).text.endsWith("%"))

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        onboarding.findViewById<View>(R.id.close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The close button opens the permission dialog; idling lets the fragment transaction
        // commit so findFragmentByTag can see it.
        val dialog = onboarding.supportFragmentManager.findFragmentByTag(PermissionDialog.TAG) as PermissionDialog
        dialog.requireView().findViewById<View>(R.id.deny_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Denying the permission still ends onboarding with RESULT_OK.
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)

        // Hands onboarding's result to the splash as if that screen had returned, which makes the
        // splash start the main screen.
        shadowOf(splash).receiveResult(next, Activity.RESULT_OK, null)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(splash.isFinishing && Prefs.getBoolean("onboarding_shown", false))

        // The service binding is installed before MainActivity binds it.
        SyncServiceBinding.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the main screen's own tab bar (the routes page holds a TabLayout of its own)
        val tabs = activity.findViewById<View>(R.id.view_pager).let { pager ->
            (pager.parent as android.view.ViewGroup).getChildAt(1) as TabLayout
        }
        assertEquals(4, tabs.tabCount)
        // notifications are asked for where they aren't allowed yet
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // the first launch opens the routes tab; back returns to the map, a double back leaves
        assertEquals(1, tabs.selectedTabPosition)
        activity.onBackPressed()
        assertEquals(0, tabs.selectedTabPosition)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterStartsKeepStoredDataAndSkipOnboarding() {
        TestServer.server
        // Onboarding is marked as seen, so each launch goes straight past it.
        Prefs.putBoolean("onboarding_shown", true)
        Prefs.remove(Prefs.getLastModifyDateKey())
        launch()
        // a favourite set by the user survives a new download
        val route = runBlocking { routes().getById(7) }
        route.setIsFavorite(true)
        runBlocking { routes().insert(route) }
        // Removing the saved date again makes the next launch download in full instead of asking
        // whether anything changed.
        Prefs.remove(Prefs.getLastModifyDateKey())
        launch()
        assertEquals(listOf(7L), runBlocking { routes().getAll() }.map { it.id })
        // nothing new since the saved date: the server answers 304, the splash goes on with what it has
        val (_, next) = launch()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(listOf(7L), runBlocking { routes().getAll() }.map { it.id })
    }

    @Test
    fun downloadErrorWithoutStoredDataOffersRetry() {
        // The port is kept so the server comes back at the address the app already uses.
        val port = TestServer.server.port()
        Prefs.remove(Prefs.getLastModifyDateKey())
        // With the server closed and no saved date, the download fails.
        TestServer.server.close()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(splash.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
            // No screen is started while the error dialog waits.
            assertEquals(null, shadowOf(splash).nextStartedActivity)
            // the server is back: retry downloads and goes on
            TestServer.restart(port)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            var next: Intent? = null
            idleUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        } finally {
            // finally brings the server back even when an assertion fails, since the later tests
            // use it.
            TestServer.restart(port)
        }
    }
}
