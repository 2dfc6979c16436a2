package com.welviria.public_transport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.OnBoardingActivity
import com.welviria.public_transport.activity.SplashActivity
import com.welviria.public_transport.di.DatabaseModule
import com.welviria.public_transport.dialog.PermissionDialog
import com.welviria.public_transport.repository.RouteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts the app in its host, as a device does (README: "Start the app"): the stub server, the
 * manifest's App, the launcher intent, then each screen the app opens, printed with what it shows.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class RunApp {

    private fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        repeat(1500) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                next = shadowOf(from).nextStartedActivity
            }
        }
        return next ?: error("${from.javaClass.simpleName} opened no screen")
    }

    @Test
    fun run() {
        println("Stub server: ${TestServer.server.baseUrl()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        println("Screen: SplashActivity")
        var next = nextScreen(splash)
        val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
        val selected = runBlocking { RouteRepository(database.routeDao()).getSnapshot() }
        println("  progress: ${splash.findViewById<TextView>(R.id.progress_text_view).text}")
        println("  downloaded routes: ${database.query("SELECT name FROM routes", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }}, selected: ${selected.map { it.name }}")
        println("  downloaded stops: ${database.query("SELECT name FROM stops", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }}")
        if (next.component?.className == OnBoardingActivity::class.java.name) {
            val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
            println("Screen: OnBoardingActivity (${onboarding.findViewById<ViewGroup>(R.id.parallax_container).childCount} views), closing it")
            onboarding.findViewById<View>(R.id.close_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            println("Dialog: PermissionDialog, denying location")
            (onboarding.supportFragmentManager.findFragmentByTag(PermissionDialog.TAG) as PermissionDialog)
                .requireView().findViewById<View>(R.id.deny_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).receiveResult(next, shadowOf(onboarding).resultCode, null)
            next = nextScreen(splash)
        }
        SyncServiceBinding.install()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = (main.findViewById<View>(R.id.view_pager).parent as ViewGroup).getChildAt(1) as TabLayout
        println("Screen: MainActivity, tabs: ${(0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.label_text_view).text
        }}, selected: ${tabs.selectedTabPosition}")
    }
}
