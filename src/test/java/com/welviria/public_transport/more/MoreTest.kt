/*
 * Robolectric tests for the More tab and the screens it opens (about, team, settings, language),
 * plus the rate and feedback dialogs. They check the intents each button starts, what gets saved
 * to the shared settings live data and Prefs, and what reaches the stub server. Every activity is
 * built through start, which records its controller so closeScreens can drain the main looper and
 * tear the screens down after each test. startMain additionally prepares the service binding and
 * the notification permission that MainActivity needs. Clicks go through helpers that click, idle
 * the looper and pop the next started intent, so each assertion sees exactly one click's effect.
 */
package com.welviria.public_transport.more

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.PlayServicesPresent
import com.welviria.public_transport.R
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.activity.AboutActivity
import com.welviria.public_transport.activity.LanguageActivity
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.OnBoardingActivity
import com.welviria.public_transport.activity.SettingsActivity
import com.welviria.public_transport.activity.SplashActivity
import com.welviria.public_transport.activity.TeamActivity
import com.welviria.public_transport.dialog.FeedbackDialog
import com.welviria.public_transport.dialog.PermissionDialog
import com.welviria.public_transport.dialog.RateAppDialog
import com.welviria.public_transport.fragment.MoreFragment
import com.welviria.public_transport.helper.LanguageHelper
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.helper.RateHelper
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.network.retrofit.RetrofitClient
import com.welviria.public_transport.service.VehicleStatesSyncService
import com.welviria.public_transport.utils.LocationPermission
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class MoreTest {
    /**
     * A getter, so each use reads the application Robolectric currently holds for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks queued on the main looper; posted UI work and live data updates only take
     * effect after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 s, idling the looper and sleeping 20 ms between checks, because replies
     * from the stub server arrive on other threads and are posted back to the main looper. It
     * returns the final check instead of failing, so callers wrap it in assertTrue.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        return done()
    }

    /**
     * Controllers of every activity started in the current test, in start order, kept for
     * closeScreens.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Runs what is still queued (a LiveData post dropped by the looper reset would block that live
     * data's later posts) and closes the screens, which would keep observing shared live data.
     */
    @After
    fun closeScreens() {
        idle()
        // Screens are closed in the order they were started.
        started.forEach { it.pause().stop().destroy() }
    }

    /**
     * The controller is recorded before setup, which drives the activity through create, start,
     * resume and visible, and then the instance is returned.
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).also { started += it }.setup().get()

    private fun startMain(): MainActivity {
        // The value is discarded; the read makes sure the stub server exists before the screen
        // sends requests.
        TestServer.server
        // Any bindService call to VehicleStatesSyncService then connects with this plain Binder,
        // so the main screen's binding succeeds.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VehicleStatesSyncService::class.java), Binder())
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS) // notifications allowed, so the main screen asks nothing
        return start(MainActivity::class.java)
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so the result
     * holds only what this click started, or null if the click started nothing.
     */
    private fun Activity.click(id: Int): Intent? {
        findViewById<View>(id).performClick(); idle()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Returns null when no fragment with that tag is shown, including after a dismiss once the
     * looper has run the transaction.
     */
    private fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun DialogFragment.click(id: Int) { dialog!!.findViewById<View>(id).performClick(); idle() }

    @Test
    fun moreTabOpensItsScreensSharesAndShowsTheFeedbackDialog() {
        // The main screen's tab bar is reached as the second child of the view pager's parent, and
        // tab 3 is the More tab.
        val main = startMain()
        ((main.findViewById<View>(R.id.view_pager).parent as ViewGroup).getChildAt(1) as TabLayout).getTabAt(3)!!.select(); idle()
        assertEquals(3, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
        // single() fails if there is no MoreFragment, or more than one.
        val more = main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        // Clicks inside the More fragment's own view, idles, and pops whatever activity that click
        // started.
        fun click(id: Int): Intent? { more.requireView().findViewById<View>(id).performClick(); idle(); return shadowOf(main).nextStartedActivity }
        // Each of these buttons starts its screen by explicit component, checked here by class
        // name.
        for ((id, screen) in listOf(R.id.about_button to AboutActivity::class, R.id.team_button to TeamActivity::class,
                R.id.settings_button to SettingsActivity::class, R.id.onboarding_button to OnBoardingActivity::class)) {
            assertEquals(screen.java.name, click(id)!!.component!!.className)
        }
        // Share starts a chooser whose wrapped send intent sits in EXTRA_INTENT; the shared text
        // is read from that inner intent.
        val share = click(R.id.share_button)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.app_description) + "\nhttps://example.com/public-transport", share.getStringExtra(Intent.EXTRA_TEXT))
        // Terms opens a view intent whose data is the terms page.
        assertEquals("https://city-transit.example/terms.html", click(R.id.terms_button)!!.dataString)
        // Feedback starts no activity. It shows FeedbackDialog in the More fragment's child
        // fragment manager instead.
        assertNull(click(R.id.feedback_button))
        assertTrue(more.childFragmentManager.findFragmentByTag(FeedbackDialog.TAG) is FeedbackDialog)
    }

    @Test
    fun aboutShowsVersionAndOpensStoreShareAndSocialLinks() {
        val about = start(AboutActivity::class.java)
        // The version text combines the version name with the version code in parentheses.
        assertEquals("Version 3.3.6 (131)", about.findViewById<TextView>(R.id.version_text_view).text.toString())
        val mail = about.findViewById<TextView>(R.id.about_text_view).text as Spanned
        // The about text carries exactly one link span, and it is a mailto link.
        assertEquals("mailto:support@example.com", mail.getSpans(0, mail.length, URLSpan::class.java).single().url)
        // Rate opens the store page through the market scheme, keyed by the app's package name.
        assertEquals("market://details?id=com.welviria.public_transport", about.click(R.id.rate_button)!!.dataString)
        assertTrue(about.click(R.id.share_button)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\nhttps://example.com/public-transport"))
        // The social buttons open their pages as view intents.
        assertEquals("https://www.facebook.com/", about.click(R.id.facebook_button)!!.dataString)
        assertEquals("https://t.me/", about.click(R.id.telegram_button)!!.dataString)
        // pull to refresh plays the logo animation once
        val refresh = about.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly stands in for a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(about.findViewById<View>(R.id.transport_image_view).animation != null)
        // After the refresh the layout is neither refreshing nor enabled, so it can't be pulled a
        // second time.
        assertFalse(refresh.isEnabled || refresh.isRefreshing)
    }

    @Test
    fun teamComesFromTheServerAndAMemberOpensTheirLink() {
        // Makes sure the stub server is up before the team screen loads.
        TestServer.server
        val team = start(TeamActivity::class.java)
        val grid = team.findViewById<RecyclerView>(R.id.recycler_view)
        // The team list loads asynchronously; the test waits until both members from the server
        // are in the adapter.
        assertTrue(waitFor { grid.adapter!!.itemCount == 2 })
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // The progress bar is hidden once the list has loaded.
        assertEquals(View.GONE, team.findViewById<View>(R.id.progress_bar).visibility)
        // The thanks text starts with fixed wording and holds a single link span.
        val thanks = team.findViewById<TextView>(R.id.thanks_text_view).text as Spanned
        assertTrue(thanks.startsWith("Odessa tram fans"))
        assertEquals("https://city-transit.example/thanks", thanks.getSpans(0, thanks.length, URLSpan::class.java).single().url)
        // Under Robolectric the recycler has no child views until it is measured and laid out, so
        // it is given fixed bounds before getChildAt(0) is read.
        grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
        val first = grid.getChildAt(0)
        assertEquals("Anna Koval", first.findViewById<TextView>(R.id.name_text_view).text.toString())
        // Clicking a member card opens that member's page as a view intent.
        first.performClick()
        assertEquals("https://city-transit.example/team/anna", shadowOf(team).nextStartedActivity.dataString)
    }

    @Test
    fun settingsSaveSwitchesAndAskForPermissions() {
        val settings = start(SettingsActivity::class.java)
        // Reads the current value of the SettingsLiveData singleton, which is where the switches
        // save.
        fun saved() = SettingsLiveData.getInstance().value
        fun switch(id: Int) = settings.findViewById<CompoundButton>(id)
        // Each switch must flip both its saved setting and its checked state. Comparing against
        // the value read before the click makes the check work whatever the starting value is.
        for ((id, value) in listOf<Pair<Int, () -> Boolean>>(R.id.nearby_switch to { saved().isNearby },
                R.id.keep_screen_switch to { saved().isKeepScreenOn }, R.id.vibrator_switch to { saved().isVibrator })) {
            val before = value()
            settings.click(id)
            assertEquals(!before, value())
            assertEquals(!before, switch(id).isChecked)
        }
        // notifications: POST_NOTIFICATIONS is asked; a denial saves off
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        settings.click(R.id.notifications_switch)
        // The shadow records the last requestPermissions call, including its request code.
        val request = shadowOf(settings).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The denial is fed back by calling the activity's result handler with the recorded
        // request code.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)); idle()
        assertFalse(saved().isNotifications || switch(R.id.notifications_switch).isChecked)
        // Once POST_NOTIFICATIONS is held, the switch toggles the setting directly in both
        // directions.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        settings.click(R.id.notifications_switch)
        assertTrue(saved().isNotifications)
        settings.click(R.id.notifications_switch)
        assertFalse(saved().isNotifications)
        // geolocation without the location permission goes through the permission dialog
        assertFalse(switch(R.id.geolocation_switch).isChecked)
        // With no location permission held, clicking the geolocation switch shows PermissionDialog
        // instead of turning the setting on.
        settings.click(R.id.geolocation_switch)
        settings.dialog(PermissionDialog.TAG)!!.click(R.id.deny_button)
        assertFalse(saved().isGeoLocation || switch(R.id.geolocation_switch).isChecked)
        settings.click(R.id.geolocation_switch)
        // The permissions are granted before allow is clicked, so whatever check follows the allow
        // finds them held and the setting turns on.
        shadowOf(app).grantPermissions(*LocationPermission.PERMISSIONS)
        settings.dialog(PermissionDialog.TAG)!!.click(R.id.allow_button)
        assertTrue(saved().isGeoLocation && switch(R.id.geolocation_switch).isChecked)
        // Allow also dismisses the permission dialog.
        assertNull(settings.dialog(PermissionDialog.TAG))
        // The language row opens LanguageActivity.
        assertEquals(LanguageActivity::class.java.name, settings.click(R.id.language_layout)!!.component!!.className)
    }

    @Test
    fun settingsOpenedWithNotificationsOnAskNothing() {
        // Notifications are saved as on before the screen opens.
        SettingsLiveData.getInstance().saveSettings(SettingsLiveData.getInstance().value.apply { isNotifications = true })
        val settings = start(SettingsActivity::class.java)
        assertTrue(settings.findViewById<CompoundButton>(R.id.notifications_switch).isChecked)
        // No permission is requested at start, even though this test grants nothing.
        assertNull(shadowOf(settings).lastRequestedPermission)
    }

    @Test
    fun savingALanguageRestartsTheAppInIt() {
        // Starts from English so that the current choice is known.
        LanguageHelper.INSTANCE.setLanguage(app, "en")
        val language = start(LanguageActivity::class.java)
        val save = shadowOf(language).optionsMenu.findItem(R.id.menu_save)
        assertTrue(language.findViewById<CompoundButton>(R.id.english_radio_button).isChecked)
        // The save item is visible only while the selected language differs from the current one;
        // selecting English again hides it.
        assertFalse(save.isVisible)
        language.click(R.id.ukrainian_radio_button)
        assertTrue(save.isVisible)
        language.click(R.id.english_radio_button)
        assertFalse(save.isVisible)
        language.click(R.id.ukrainian_radio_button)
        // Saving stores the new language and restarts the app.
        shadowOf(language).clickMenuItem(R.id.menu_save); idle()
        val restart = shadowOf(language).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // NEW_TASK together with CLEAR_TASK makes the splash replace the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertEquals("uk", LanguageHelper.getLanguage(app))
        val settings = start(SettingsActivity::class.java)
        // A screen opened after the save runs in the new locale, and its language row shows that
        // language's own name.
        assertEquals("uk", settings.resources.configuration.locales[0].language)
        assertTrue(settings.findViewById<TextView>(R.id.language_value_text_view).text.startsWith("Українська"))
    }

    @Test
    fun rateDialogIsDueAfter21LaunchesAndAWeekUntilRated() {
        // Seeds the launch counter, the first-launch time (days ago) and the rated flag, then
        // reports whether showRateDialogIfNeeded called back.
        fun due(launchesBefore: Long, days: Long, rated: Boolean): Boolean {
            Prefs.putLong("launch_counter_key", launchesBefore)
            Prefs.putLong("first_launch_key", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))
            Prefs.putBoolean("rated", rated)
            var shown = false
            RateHelper.showRateDialogIfNeeded { shown = true }
            return shown
        }
        // 19 launches before this one make 20, which is short of the 21 needed. 30 launches but
        // only 6 days is under a week. A rated app is never asked.
        assertFalse(due(19, 30, false))
        assertFalse(due(30, 6, false))
        assertFalse(due(30, 30, true))
        // 20 launches before plus this one reach 21 after exactly 7 days, so the dialog is due;
        // the next line confirms the call counted this launch.
        assertTrue(due(20, 7, false))
        assertEquals(21L, Prefs.getLong("launch_counter_key", 0))
        // MainActivity checks 10 s after start; this launch is the 21st
        Prefs.putLong("launch_counter_key", 20)
        Prefs.putLong("first_launch_key", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8))
        Prefs.putBoolean("rated", false)
        // Eight days have passed and 20 launches are stored, so the main screen's own check is
        // due. The dialog is absent right at start and shows only after 10 s of looper time.
        val main = startMain()
        assertNull(main.dialog(RateAppDialog.TAG))
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertTrue(main.dialog(RateAppDialog.TAG) is RateAppDialog)
    }

    @Test
    fun rateDialogCloseResetsAndQuestionsOrAFailedReviewOpenFeedback() {
        val main = startMain()
        // Shows a fresh RateAppDialog on the main screen each time and idles so it is attached.
        fun rate(): DialogFragment = RateAppDialog.newInstance().also { it.show(main.supportFragmentManager, RateAppDialog.TAG); idle() }
        Prefs.putLong("launch_counter_key", 25)
        Prefs.putBoolean("rated", false)
        // Close resets the launch counter to 0 and dismisses the dialog; the default of -1 proves
        // that 0 was actually stored.
        rate().click(R.id.close_button)
        assertEquals(0L, Prefs.getLong("launch_counter_key", -1))
        assertNull(main.dialog(RateAppDialog.TAG))
        // Questions closes the rate dialog and opens FeedbackDialog on the activity. That dialog
        // is dismissed so the later wait can't pass on it.
        rate().click(R.id.questions_button)
        assertNull(main.dialog(RateAppDialog.TAG))
        main.dialog(FeedbackDialog.TAG)!!.dismiss(); idle()
        // without the Play Store the review service can't be bound: the review fails and feedback opens
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        // After the failed review the feedback dialog opens and the rate dialog is gone.
        rate().click(R.id.like_button)
        assertTrue(waitFor { main.dialog(FeedbackDialog.TAG) != null })
        assertNull(main.dialog(RateAppDialog.TAG))
        // The default is true, so a false result means "not rated" was stored.
        assertFalse(Prefs.getBoolean("rated", true))
    }

    /**
     * Shows a new FeedbackDialog on the host's fragment manager, then returns the instance found
     * under its tag.
     */
    private fun feedbackForm(host: FragmentActivity): FeedbackDialog {
        FeedbackDialog.newInstance().show(host.supportFragmentManager, FeedbackDialog.TAG); idle()
        return host.dialog(FeedbackDialog.TAG) as FeedbackDialog
    }

    /**
     * Fills both fields and presses send; the click helper idles the looper afterwards.
     */
    private fun FeedbackDialog.fill(email: String, message: String) {
        dialog!!.findViewById<EditText>(R.id.email_edit_text).setText(email)
        dialog!!.findViewById<EditText>(R.id.feedback_edit_text).setText(message)
        click(R.id.send_button)
    }

    @Test
    fun feedbackIsCheckedThenSentToTheServer() {
        val main = startMain()
        // The stub server's private data object is reached by reflection, and from it the list
        // where received feedback is appended. The list is read once, so the check relies on the
        // server appending to this same list.
        val server = TestServer.server.let { s -> s.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(s) }
        val received = server.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(server) as List<*>
        val form = feedbackForm(main)
        val email = form.dialog!!.findViewById<EditText>(R.id.email_edit_text)
        val message = form.dialog!!.findViewById<EditText>(R.id.feedback_edit_text)
        // The email field starts empty.
        assertEquals("", email.text.toString())
        // An empty address, one without a domain and one containing a space all get the email
        // error.
        for (bad in listOf("", "user@", "user example.com")) {
            form.fill(bad, "Hello")
            assertEquals(main.getString(R.string.error_email), email.error)
        }
        // A message of only spaces gets the empty-text error, and the form stays open.
        form.fill(" user@example.com ", "   ")
        assertEquals(main.getString(R.string.error_text_empty), message.error)
        assertTrue(form.isAdded)
        val before = received.size
        // A valid send closes the form. The server receives city, rating 0, the email and the
        // message with its surrounding spaces removed.
        form.fill("user@example.com", " More trams please ")
        assertTrue(waitFor { !form.isAdded })
        assertEquals("""{"city":"odessa","rating":0,"email":"user@example.com","feedback":"More trams please"}""", received[before].toString())
    }

    @Test
    fun feedbackThatCannotBeSentShowsTheErrorAndStaysOpen() {
        val about = start(AboutActivity::class.java)
        // RetrofitClient caches its API service in a static field, read here by reflection.
        val client = RetrofitClient::class.java.getDeclaredField("apiService").apply { isAccessible = true }
        val url = System.getProperty("api.base.url")
        // The base URL is pointed at a local address so the send fails.
        System.setProperty("api.base.url", "http://127.0.0.1:9/")
        // Clearing the cached service forces it to be built anew for this test; it is cleared
        // again in finally so later tests don't reuse it.
        client.set(null, null)
        try {
            val form = feedbackForm(about)
            form.fill("user@example.com", "Hello")
            // The failure shows an AlertDialog; the test waits until the latest dialog is one and
            // is showing.
            assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
            assertTrue(form.isAdded)
            // The form stays added, and its buttons are visible again so the user can retry.
            assertEquals(View.VISIBLE, form.dialog!!.findViewById<View>(R.id.buttons_layout).visibility)
        } finally {
            // Clears the cached service and restores the base URL property as it was, removing it
            // if it was unset.
            client.set(null, null)
            if (url == null) System.clearProperty("api.base.url") else System.setProperty("api.base.url", url)
        }
    }
}
