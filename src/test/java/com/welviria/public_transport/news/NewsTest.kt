/*
 * Robolectric tests for the news list, its paging and refresh, news details with the photo pager,
 * the fresh-news badge and label, and the push messaging service. Screens start through start,
 * which makes sure the stub server exists, binds the sync service and records controllers; finish
 * destroys them in reverse order. Several tests edit the stub server's news in place through
 * reflection via stub and restore it in finally, because the server is shared with later tests.
 * Here waitFor fails the test itself on timeout.
 */
package com.welviria.public_transport.news

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.PlayServicesPresent
import com.welviria.public_transport.R
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.NewsActivity
import com.welviria.public_transport.activity.NewsDetailsActivity
import com.welviria.public_transport.activity.NewsPhotosActivity
import com.welviria.public_transport.activity.SplashActivity
import com.welviria.public_transport.activity.VehiclePhotoListActivity
import com.welviria.public_transport.fragment.MoreFragment
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.livedata.NewsLiveData
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.service.MyFirebaseMessagingService
import com.welviria.public_transport.service.VehicleStatesSyncService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class NewsTest {
    /**
     * Captured once per test instance.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Idles before every check, so a condition already met passes without sleeping. It gives up
     * after 15 s and then fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) break
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * A null intent leaves Robolectric to build the default one for the activity.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A {
        TestServer.server
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VehicleStatesSyncService::class.java), Binder())
        return Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
    }

    /** A field of the stub server's state, e.g. "data", "file", "news" = the news it answers from. */
    private fun stub(vararg path: String) = path.fold(TestServer.server as Any) { o, f ->
        o.javaClass.getDeclaredField(f).apply { isAccessible = true }.get(o) }

    /**
     * Only works for a position that has a bound view holder; otherwise the !! fails.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @After
    fun finish() = started.reversed().forEach { it.pause().stop().destroy() }

    @Test
    fun newsListFromMoreTabLoadsPagesAndOpensAnItem() {
        val main = start(MainActivity::class.java)
        main.selectTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
            .requireView().findViewById<View>(R.id.news_button).performClick()
        // The intent started by the news button is reused to launch NewsActivity.
        val list = start(NewsActivity::class.java, shadowOf(main).nextStartedActivity)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { recycler.adapter!!.itemCount == 4 }
        assertEquals("Tram 5 runs later on holidays", recycler.row(0).findViewById<TextView>(R.id.title_text_view).text)

        // Clicking a row opens NewsDetailsActivity, passing the item's id as the "id" extra.
        recycler.row(0).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(NewsDetailsActivity::class.java.name, next.component?.className)
        assertEquals("n1", next.getStringExtra("id"))
    }

    @Test
    fun aFailedPageShowsTheRetryFooterAndRetryLoadsIt() {
        @Suppress("UNCHECKED_CAST")
        val news = stub("data", "file", "news") as MutableList<Any>
        val original = news.toList()
        // Seven items, x5 to x11, are added; only x11 has a date that can't be parsed. Together
        // with the four existing items, x5 to x10 complete the first page of ten, and x11 lands
        // alone on the failing second page.
        val bad = (5..11).map {
            Gson().fromJson("""{"id":"x$it","date":"${if (it == 11) "bad" else "01.11.2026"}","title":"t$it","images":[]}""", news[0].javaClass)
        }
        news.addAll(bad)
        try {
            val list = start(NewsActivity::class.java)
            val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
            // page 0 holds ten items; page 1 fails to parse, so the footer offers a retry
            waitFor { recycler.adapter!!.itemCount == 11 }
            // Position 10 is the load-state footer after the ten rows, and the test scrolls there
            // so the footer gets bound.
            recycler.scrollToPosition(10)
            waitFor { recycler.findViewHolderForAdapterPosition(10) != null }
            val retry = recycler.row(10).findViewById<View>(R.id.load_state_retry_button)
            assertEquals(View.VISIBLE, retry.visibility)

            // The date of x11 is fixed in place on the server before retry is pressed.
            bad.last().javaClass.getDeclaredField("date").apply { isAccessible = true }.set(bad.last(), "01.11.2026")
            retry.performClick()
            // The test scrolls again on each poll, because after the retry position 10 turns into
            // the row for t11.
            waitFor { recycler.scrollToPosition(10); recycler.findViewHolderForAdapterPosition(10)?.itemView?.findViewById<TextView>(R.id.title_text_view)?.text == "t11" }
        } finally {
            news.clear()
            news.addAll(original)
        }
    }

    @Test
    fun pullToRefreshShowsAnItemEditedOnTheServer() {
        @Suppress("UNCHECKED_CAST")
        val first = (stub("data", "file", "news") as List<Any>)[0]
        // The title of the first server item is edited by reflection only after the first load, so
        // only a refresh can show it.
        val title = first.javaClass.getDeclaredField("title").apply { isAccessible = true }
        val original = title.get(first)
        val list = start(NewsActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { recycler.adapter!!.itemCount == 4 }
        title.set(first, "Tram 5 runs later on all holidays")
        try {
            val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The wait passes only once the refresh has ended and the first row shows the edited
            // title.
            waitFor { !swipe.isRefreshing && recycler.row(0).findViewById<TextView>(R.id.title_text_view).text == "Tram 5 runs later on all holidays" }
        } finally {
            // Restores the original title for later tests.
            title.set(first, original)
        }
    }

    @Test
    fun newsItemShowsTextWithLinksImagesAndOpensThePhotoPager() {
        // Details are opened by id alone; the content loads asynchronously, hence the wait on the
        // title.
        val details = start(NewsDetailsActivity::class.java, Intent(app, NewsDetailsActivity::class.java).putExtra("id", "n1"))
        val title = details.findViewById<TextView>(R.id.title_text_view)
        waitFor { title.text.isNotEmpty() }
        assertEquals("Tram 5 runs later on holidays", title.text)
        val text = details.findViewById<TextView>(R.id.text_text_view).text as Spanned
        // The text holds exactly one link span, pointing to the item's page.
        assertEquals("https://city-transit.example/news/n1", text.getSpans(0, text.length, URLSpan::class.java).single().url)

        // The shared text is the title, a blank line, then the item's link.
        shadowOf(details).clickMenuItem(R.id.menu_share)
        assertEquals("Tram 5 runs later on holidays\n\nhttps://city-transit.example/news/n1",
            shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val grid = details.findViewById<RecyclerView>(R.id.recycler_view)
        // The item has two images. Clicking the second opens the photo pager at that image.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.row(1).performClick()
        val photos = start(NewsPhotosActivity::class.java, shadowOf(details).nextStartedActivity)
        // The title shows the current photo's 1-based position and the total count, and follows
        // the pager when its page changes.
        assertEquals("2/2", photos.title)
        val photo = photos.findViewById<ImageView>(R.id.photo_view)
        // the image comes from the server's images/ in place of the loading indicator
        waitFor { photo.drawable != null && photo.drawable !is CircularProgressDrawable }
        photos.findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        assertEquals("1/2", photos.title)
    }

    @Test
    fun freshNewsDriveTheBadgeAndLabelUntilRead() {
        // Read marks are kept in Prefs under the item id, so removing them makes n1 and n2 unread
        // again.
        listOf("n1", "n2").forEach(Prefs::remove)
        val main = start(MainActivity::class.java)
        val fresh = NewsLiveData.getInstance()
        // only the server's fresh items (n3, n4 are not) that were not read yet
        waitFor { fresh.value?.map { it.id } == listOf("n1", "n2") }
        // the main screen's own tab bar (the routes tab holds another tab_layout)
        val badge = ((main.findViewById<View>(R.id.view_pager).parent as ViewGroup).getChildAt(1) as TabLayout)
            .getTabAt(3)!!.customView!!.findViewById<View>(R.id.badge_text_view)
        // The badge on the More tab shows while there are unread fresh items.
        assertEquals(View.VISIBLE, badge.visibility)
        main.selectTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        val label = main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
            .requireView().findViewById<View>(R.id.fresh_news_text_view)
        // The More fragment also shows its fresh-news label.
        assertEquals(View.VISIBLE, label.visibility)

        // opening an item marks it read, also for the next fetch
        start(NewsDetailsActivity::class.java, Intent(app, NewsDetailsActivity::class.java).putExtra("id", "n1"))
        waitFor { fresh.value?.map { it.id } == listOf("n2") }
        // Emptying the live data and fetching again shows that n1 stays out because of its stored
        // read mark, not because of a leftover list.
        fresh.postNews(mutableListOf())
        fresh.refresh()
        waitFor { fresh.value?.map { it.id } == listOf("n2") }

        val list = start(NewsActivity::class.java)
        // Marking all as read from the list empties the fresh news. The label hides, and the badge
        // is hidden once another tab is selected.
        shadowOf(list).clickMenuItem(R.id.menu_all_read)
        waitFor { fresh.value?.isEmpty() == true }
        assertEquals(View.GONE, label.visibility)
        main.selectTab(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, badge.visibility)
    }

    /**
     * Builds a notification message: gcm.n.e marks it as carrying a notification. The message id
     * is "m-" plus the click action, so a push without an action gets the id "m-null". Data pairs
     * are added as plain keys.
     */
    private fun push(clickAction: String?, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("google.message_id", "m-$clickAction")
        putString("gcm.n.e", "1")
        putString("gcm.notification.title", "Title")
        putString("gcm.notification.body", "Body")
        clickAction?.let { putString("gcm.notification.click_action", it) }
        data.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun pushMessagesOpenTheirScreensAndTokenIsRegistered() {
        TestServer.server
        // The messaging service is created directly and its callbacks are called by hand.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // each notification is posted under the hash of its news / photo / message id
        fun posted(id: String) = notifications.getNotification(id.hashCode())
        // Returns the last intent saved in the notification's content PendingIntent, which is the
        // screen its tap would open.
        fun opened(id: String) = shadowOf(posted(id).contentIntent).savedIntents.last()

        // notifications on, as the settings switch sets them (the app start turns them off without POST_NOTIFICATIONS)
        val settings = SettingsLiveData.getInstance()
        // The flag is set on the live data's current value without saving, and the service reads
        // it from there.
        settings.value.isNotifications = true
        Prefs.remove("n2")
        // n2 is made unread and the fresh list is emptied, so the wait below can pass only after a
        // new fetch.
        NewsLiveData.getInstance().postNews(mutableListOf())
        service.onMessageReceived(push("NEWS_DETAILS", "id" to "n2"))
        // A news push goes to the news notification channel and opens that item's details.
        assertEquals(app.getString(R.string.news_notification_channel_id), posted("n2").channelId)
        assertEquals(NewsDetailsActivity::class.java.name, opened("n2").component?.className)
        assertEquals("n2", opened("n2").getStringExtra("id"))
        // and the fresh news were fetched again
        waitFor { NewsLiveData.getInstance().value?.any { it.id == "n2" } == true }

        // An approved-photo push opens the vehicle photo list for its transport type and number.
        service.onMessageReceived(push("VEHICLE_PHOTO_APPROVED", "id" to "p1", "transport_type" to "tram", "number" to "12"))
        assertEquals(VehiclePhotoListActivity::class.java.name, opened("p1").component?.className)
        assertEquals(TransportType.TRAM, opened("p1").getSerializableExtra("type"))
        assertEquals("12", opened("p1").getStringExtra("number"))

        // A push without a click action opens the splash and is posted under the hash of its
        // message id.
        service.onMessageReceived(push(null))
        assertEquals(SplashActivity::class.java.name, opened("m-null").component?.className)
        assertEquals("Title", shadowOf(posted("m-null")).contentTitle)

        // with notifications off a news message posts nothing
        settings.value.isNotifications = false
        val count = notifications.size()
        // With notifications off, a news push posts nothing; the test compares the notification
        // count before and after.
        service.onMessageReceived(push("NEWS_DETAILS", "id" to "n1"))
        assertEquals(count, notifications.size())

        // A new token is registered with the server; the test waits until it appears in the stub's
        // token list.
        service.onNewToken("token-1")
        waitFor { "token-1" in stub("data", "tokens") as List<*> }
    }
}
