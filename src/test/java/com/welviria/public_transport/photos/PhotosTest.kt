/*
 * Robolectric tests drive the vehicle photo screens against the stub server: the gallery reached
 * from the More tab, one vehicle's photo list, the details pager and the submit form. Each
 * navigation step is checked by reading the intent the current screen started, and the next screen
 * is then built from that same intent. The server's API never returns submitted photos, so tests
 * that need extra listed photos write them straight into the server's store by reflection. waitFor
 * polls the shared main looper until asynchronous loads land.
 */
package com.welviria.public_transport.photos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.PlayServicesPresent
import com.welviria.public_transport.R
import com.welviria.public_transport.SyncServiceBinding
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.activity.MainActivity
import com.welviria.public_transport.activity.VehiclePhotoDetailsActivity
import com.welviria.public_transport.activity.VehiclePhotoListActivity
import com.welviria.public_transport.activity.VehiclePhotoSubmitActivity
import com.welviria.public_transport.activity.VehiclePhotosActivity
import com.welviria.public_transport.fragment.MoreFragment
import com.welviria.public_transport.model.TransportType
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
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class PhotosTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs main-looper tasks due within the next 20 ms of simulated time, so each call also moves
     * the paused clock forward and lets delayed posts come due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls done for up to 15 s of wall time. Each round advances the looper and also sleeps 20 ms
     * of real time, so background work such as stub server calls can finish. After the deadline,
     * done is evaluated once more, so the test fails with "timed out" only if it is still false.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    /** The stub server's photo store: its API adds photos only for review and reads none back. */
    @Suppress("UNCHECKED_CAST")
    private fun storedPhotos(): MutableList<Any> {
        // Makes two reflective hops: first the StubServer's private data field, then that object's
        // private photos list. The list itself is returned, so entries added here are what later
        // list requests are expected to show.
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(TestServer.server)
        return data.javaClass.getDeclaredField("photos").apply { isAccessible = true }.get(data) as MutableList<Any>
    }

    /**
     * Parses the JSON into the class of the store's first entry, so the store must already hold a
     * photo or the index throws. Only id, number and title vary between calls. For example,
     * approve("r1", "3302", "Depot") gives vehicle 3302 a second photo titled Depot.
     */
    private fun approve(id: String, number: String, title: String) = storedPhotos().add(Gson().fromJson(
        """{"id":"$id","type":"tram","number":"$number","date":"02.12.2026","name":"N","email":"e","title":"$title","image":"photo-p1.png"}""",
        storedPhotos()[0].javaClass))

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * RecyclerView binds only rows in view, so the list is scrolled first and the test waits for
     * the holder. A position past the end never binds, so waitFor times out.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun photosOf(number: String) = Robolectric.buildActivity(VehiclePhotoListActivity::class.java,
        Intent(app, VehiclePhotoListActivity::class.java).putExtra("type", TransportType.TRAM).putExtra("number", number)).setup().get()

    @Test
    fun galleryListsEachTypeOpensAVehicleAndAdds() {
        // The value is discarded; the read only makes sure the stub server property is set up
        // before any screen loads.
        TestServer.server
        SyncServiceBinding.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 3 holds MoreFragment. The idle lets its view be created before the photos button is
        // looked up.
        main.selectTab(3)
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
            .requireView().findViewById<View>(R.id.photos_button).performClick()
        val gallery = Robolectric.buildActivity(VehiclePhotosActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val tabs = gallery.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Tram", "Trolleybus", "Minibus"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // ViewPager2's fragment adapter tags each page "f" plus its item id, here the position. A
        // page is created only once its tab is selected, so the lookup waits for that fragment's
        // view.
        fun page(i: Int): RecyclerView {
            tabs.getTabAt(i)!!.select()
            waitFor { gallery.supportFragmentManager.findFragmentByTag("f$i")?.view != null }
            return gallery.supportFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById(R.id.recycler_view)
        }
        val trolleys = page(1)
        // The row title joins type and number, then the photo count on a second line.
        waitFor { trolleys.adapter!!.itemCount == 1 }
        assertEquals("Trolleybus 2055\nPhotos: 1", text(row(trolleys, 0), R.id.title_text_view))
        val trams = page(0)
        // Uses ">= 2" rather than an exact count, because only the first row, tram 4011 with two
        // photos, is checked.
        waitFor { trams.adapter!!.itemCount >= 2 }
        assertEquals("Tram 4011\nPhotos: 2", text(row(trams, 0), R.id.title_text_view))

        row(trams, 0).performClick()
        val toList = shadowOf(gallery).nextStartedActivity
        assertEquals(VehiclePhotoListActivity::class.java.name, toList.component!!.className)
        assertEquals(TransportType.TRAM, toList.getSerializableExtra("type"))
        assertEquals("4011", toList.getStringExtra("number"))
        shadowOf(gallery).clickMenuItem(R.id.menu_add)
        assertEquals(VehiclePhotoSubmitActivity::class.java.name, shadowOf(gallery).nextStartedActivity.component!!.className)
    }

    @Test
    fun vehiclePhotosListRefreshOpenThePagerAndAdd() {
        TestServer.server
        // Vehicle 3302 starts with a single photo; the check joins the author and date texts with
        // a space.
        val list = photosOf("3302")
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows.adapter!!.itemCount == 1 }
        assertEquals("Petro 05.12.2026", text(row(rows, 0), R.id.name_text_view) + " " + text(row(rows, 0), R.id.date_text_view))

        // The photo is added only in the server's store, so nothing on screen changes until a
        // reload.
        approve("r1", "3302", "Depot")
        // The refresh is started by calling the layout's private listener directly, which runs the
        // same callback a pull gesture would, without faking touches.
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Also waiting for isRefreshing to clear checks that the refresh path ends by stopping the
        // spinner.
        waitFor { rows.adapter!!.itemCount == 2 && !swipe.isRefreshing }
        assertEquals("Depot", text(row(rows, 1), R.id.title_text_view))

        // The page extra is position / 10 + 1, with ten photos a page. Here 1 / 10 + 1 = 1, so row
        // 1 opens page 1 together with the photo id r1.
        row(rows, 1).performClick()
        val toPager = shadowOf(list).nextStartedActivity
        assertEquals(VehiclePhotoDetailsActivity::class.java.name, toPager.component!!.className)
        assertEquals(listOf(TransportType.TRAM, "3302", 1, "r1"),
            listOf(toPager.getSerializableExtra("type"), toPager.getStringExtra("number"), toPager.getIntExtra("page", 0), toPager.getStringExtra("photo_id")))
        shadowOf(list).clickMenuItem(R.id.menu_add)
        val toSubmit = shadowOf(list).nextStartedActivity
        assertEquals(listOf(VehiclePhotoSubmitActivity::class.java.name, TransportType.TRAM, "3302"),
            listOf(toSubmit.component!!.className, toSubmit.getSerializableExtra("type"), toSubmit.getStringExtra("number")))
    }

    /** Photo index 11 lies on page 2 (10 a page); the pager starts there and stays on that photo. */
    @Test
    fun aPhotoOpensThePagerAtItsPageAndOnIt() {
        TestServer.server
        (1..12).forEach { approve("t$it", "5000", "Photo $it") }
        val list = photosOf("5000")
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows.adapter!!.itemCount >= 12 }
        row(rows, 11).performClick()
        val toPager = shadowOf(list).nextStartedActivity
        assertEquals(2, toPager.getIntExtra("page", 0))

        val pager = Robolectric.buildActivity(VehiclePhotoDetailsActivity::class.java, toPager).setup().get()
        val viewPager = pager.findViewById<ViewPager2>(R.id.view_pager)
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which row can
        // scroll and read.
        val pages = viewPager.getChildAt(0) as RecyclerView
        // Also waiting for the progress bar to hide ensures page 2 has loaded before currentItem
        // is read.
        waitFor { viewPager.adapter!!.itemCount >= 12 && !pager.findViewById<View>(R.id.progress_bar).isShown }
        // Position 11 holds Photo 12, so the pager must load up to page 2 and keep its current
        // item on the clicked photo.
        assertEquals("Photo 12", text(row(pages, viewPager.currentItem), R.id.title_text_view))
    }

    @Test
    fun submitChecksTheFormAndSendsThePhotoForReview() {
        TestServer.server
        val submit = Robolectric.buildActivity(VehiclePhotoSubmitActivity::class.java,
            Intent(app, VehiclePhotoSubmitActivity::class.java).putExtra("type", TransportType.TRAM).putExtra("number", "3302")).setup().get()
        assertEquals("Add photo", submit.supportActionBar!!.title)
        val number = submit.findViewById<EditText>(R.id.number_edit_text)
        val terms = submit.findViewById<CheckBox>(R.id.terms_check_box)
        val send = submit.findViewById<View>(R.id.send_button)
        assertEquals("3302 Tram", "${number.text} ${text(submit.window.decorView, R.id.type_text_view)}")
        assertFalse(send.isEnabled)
        // View.performClick calls the listener without checking isEnabled, so validation runs even
        // while send is disabled. Returns the latest dialog's message, or null if none was shown.
        // The dialog is then dismissed and ShadowDialog reset, so the next call cannot see the
        // same dialog.
        fun refusal(): String? {
            send.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() ?: return null
            return dialog.findViewById<TextView>(android.R.id.message).text.toString().also { dialog.dismiss(); ShadowDialog.reset() }
        }
        // Whitespace alone counts as empty: no dialog appears, and the error is set on the number
        // field instead.
        number.setText(" ")
        assertEquals(null, refusal())
        assertEquals(submit.getString(R.string.error_text_empty), number.error)
        number.setText("3302")
        assertEquals(submit.getString(R.string.error_pick_photo), refusal())

        val photos = submit.findViewById<RecyclerView>(R.id.recycler_view)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pick = shadowOf(submit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val uri = Uri.parse("content://media/external/images/media/42")
        // Gives the fake content URI readable bytes, so the form can open the picked image through
        // the content resolver.
        shadowOf(app.contentResolver).registerInputStream(uri, "PNG bytes".byteInputStream())
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { photos.childCount == 2 }
        row(photos, 0).findViewById<EditText>(R.id.description_edit_text).setText("At the depot")
        submit.findViewById<EditText>(R.id.name_edit_text).setText("Olha")
        submit.findViewById<EditText>(R.id.email_edit_text).setText("olha@example.com")
        // Number, photo, description, name and email are all set, so only the unchecked terms are
        // left to refuse.
        assertEquals(submit.getString(R.string.error_terms), refusal())

        // the terms link opens the terms in the info dialog
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(terms) }
        idle()
        // single() relies on no other fragment being attached. Closing this dialog below is what
        // lets the success dialog later be found the same way.
        val termsDialog = submit.supportFragmentManager.fragments.single() as DialogFragment
        assertEquals(submit.getString(R.string.terms_and_conditions), text(termsDialog.requireView(), R.id.title_text_view))
        termsDialog.requireView().findViewById<View>(R.id.close_button).performClick()
        idle()

        terms.isChecked = true
        assertTrue(send.isEnabled)
        // The store size is taken before sending, so exactly one new entry can be asserted.
        val before = storedPhotos().size
        send.performClick()
        // The success dialog being attached is the sign that the upload has finished.
        waitFor { submit.supportFragmentManager.fragments.isNotEmpty() }
        // The newest entry is read back through Gson, so fields are compared by their serialised
        // names: the description lands in title, and forReview is true.
        val stored = Gson().toJsonTree(storedPhotos().last()).asJsonObject
        assertEquals(before + 1, storedPhotos().size)
        assertEquals(listOf("tram", "3302", "Olha", "olha@example.com", "At the depot", "true"),
            listOf("type", "number", "name", "email", "title", "forReview").map { stored.get(it).asString })
        val success = submit.supportFragmentManager.fragments.single() as DialogFragment
        assertEquals(submit.getString(R.string.you_are_super), text(success.requireView(), R.id.title_text_view))
        success.requireView().findViewById<View>(R.id.close_button).performClick()
        idle()
        assertTrue(submit.isFinishing)
    }

    @Test
    fun aPhotoPickedLastEnablesSending() {
        TestServer.server
        val submit = Robolectric.buildActivity(VehiclePhotoSubmitActivity::class.java,
            Intent(app, VehiclePhotoSubmitActivity::class.java).putExtra("type", TransportType.TRAM).putExtra("number", "3302")).setup().get()
        // Terms are checked before the photo is picked, the reverse of the other submit test's
        // order.
        submit.findViewById<CheckBox>(R.id.terms_check_box).isChecked = true
        submit.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pick = shadowOf(submit).nextStartedActivityForResult
        // Nothing is idled before the check, so the button must become enabled while the result is
        // being delivered.
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        assertTrue(submit.findViewById<View>(R.id.send_button).isEnabled)
    }
}
