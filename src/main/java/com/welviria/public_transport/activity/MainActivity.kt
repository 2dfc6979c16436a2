/*
 * Hosts a four-tab pager whose tab badges follow LiveData from MainViewModel and the shared
 * NewsLiveData, and clears a tab's badge when that tab is selected. onCreate builds the adapter
 * and tabs, starts the observers and the view model's polling, and may show a delayed rate dialog.
 * VehicleStatesSyncService is bound in onStart and unbound in onStop. Back presses first return to
 * tab 0 and then need a second press to close. A route passed through onNewIntent switches to tab
 * 0 and goes to the map fragment.
 */
package com.welviria.public_transport.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.checkPermissionsStatus
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.material.tabs.TabLayout
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.TransportTabsAdapter
import com.welviria.public_transport.databinding.ActivityMainBinding
import com.welviria.public_transport.dialog.RateAppDialog
import com.welviria.public_transport.fragment.MapFragment
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.helper.RateHelper
import com.welviria.public_transport.livedata.NewsLiveData
import com.welviria.public_transport.model.News
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.service.VehicleStatesSyncService
import com.welviria.public_transport.utils.ktx.createBadgeView
import com.welviria.public_transport.utils.ktx.hideBadge
import com.welviria.public_transport.utils.ktx.launchDelayed
import com.welviria.public_transport.utils.ktx.showBadge
import java.util.concurrent.TimeUnit

class MainActivity : MainActivityHiltBase(), TabLayout.OnTabSelectedListener {
    /**
     * Set from the result of bindService in onStart and again when the connection arrives; onStop
     * reads it to decide whether to unbind.
     */
    private var isServiceBound: Boolean = false
    /**
     * Set by the first back press on tab 0 and cleared in onTabSelected, so switching tabs
     * restarts the warn-then-close sequence.
     */
    private var exitArmed: Boolean = false
    private lateinit var pagerAdapter: TransportTabsAdapter
    private val viewModel: MainViewModel by viewModels()

    /**
     * -1 means no favorites list has been seen yet, so the first emission only records its size
     * and shows no badge.
     */
    private var previousListSize = -1

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            isServiceBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // The binding stays in place until unbound, so the service can reconnect.
        }
    }

    private fun updateFavoritesBadge(list: List<Route>) = with(binding) {
        // Example: while tab 1 is shown, sizes 3 then 4 mark tab 2; the first emission (previous
        // -1) and emissions while tab 2 is visible only record the size.
        if (viewPager.currentItem != 2 && previousListSize >= 0 && previousListSize != list.size) {
            previousListSize = list.size
            tabLayout.showBadge(2)
        } else {
            previousListSize = list.size
        }
    }

    /**
     * Badge on tab 3 tracks whether the shared news list is non-empty, whatever tab is visible.
     */
    private fun updateNewsBadge(list: List<News>) = with(binding) {
        if (list.isEmpty()) {
            tabLayout.hideBadge(3)
        } else {
            tabLayout.showBadge(3)
        }
    }

    /**
     * Any emission marks tab 0 unless it is the visible tab; the list contents are not read.
     */
    private fun updateMapBadge(list: List<Route>) = with(binding) {
        if (viewPager.currentItem != 0) {
            tabLayout.showBadge(0)
        }
    }

    fun selectTab(index: Int) {
        binding.viewPager.currentItem = index
    }

    fun showRoute(route: Route) {
        // The route is passed on only when the page at the current position is a MapFragment;
        // otherwise nothing happens.
        val currentFragment = pagerAdapter.getItem(binding.viewPager.currentItem)
        if (currentFragment is MapFragment) {
            currentFragment.showRoute(route)
        }
    }

    private fun showFirstLaunchGuide() {
        // A missing key counts as first launch; the flag is written false after switching to tab
        // 1, so the switch happens once per install.
        val firstLaunch = com.welviria.public_transport.helper.Prefs.getBoolean(
            "first_launch", true
        )
        if (firstLaunch) {
            selectTab(1)
            Prefs.putBoolean("first_launch", false)
        }
    }

    private fun requestNotificationPermission() {
        // The request is sent only when the permission is not already granted.
        if (!checkPermissionsStatus("android.permission.POST_NOTIFICATIONS").allGranted()) {
            permissionsBuilder("android.permission.POST_NOTIFICATIONS").build().send()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityMainBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        val currentFragmentPosition = binding.viewPager.currentItem
        // From any other tab, back goes to tab 0 instead of leaving.
        if (currentFragmentPosition != 0) {
            selectTab(0)
            return
        }

        // The first back press on the map tab only warns, the second one closes the app
        if (!exitArmed) {
            exitArmed = true
            Toast.makeText(this, R.string.press_back_to_close, Toast.LENGTH_SHORT).show()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before setupTabs reads its count; because setupTabs registers
        // this activity as a tab listener, the later selectTab(1) in showFirstLaunchGuide runs
        // onTabSelected.
        initPagerAdapter()
        setupTabs()
        observeData()
        showFirstLaunchGuide()
        scheduleDialogCheck()
        startVehicleRefresh()
        requestNotificationPermission()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("KEY_ROUTE")) {
            // The cast expects a serialized Route; the extra is then removed so the intent no
            // longer carries it.
            val route = intent.getSerializableExtra("KEY_ROUTE") as Route
            intent.removeExtra("KEY_ROUTE")
            selectTab(0)
            showRoute(route)
        }
    }

    override fun onStart() {
        super.onStart()

        val serviceIntent = Intent(this, VehicleStatesSyncService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the boolean result decides
        // the unbind in onStop.
        isServiceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()

        // isServiceBound records whether bindService succeeded, so unbinding happens for every
        // binding that was made.
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
    }

    private fun initPagerAdapter() {
        pagerAdapter = TransportTabsAdapter(supportFragmentManager)
    }

    private fun setupTabs() = with(binding) {
        // A limit equal to the page count keeps every tab page retained instead of destroying
        // off-screen ones.
        viewPager.offscreenPageLimit = pagerAdapter.count
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(pagerAdapter)

        // Only the map tab gets touch and long-click handlers; a long click clears stored routes
        // through the view model.
        tabLayout.getTabAt(0)?.let {
            it.createBadgeView(R.drawable.selector_menu_map, R.string.tab_map)?.apply {
                setOnTouchListener(::onMapTabTouch)
                setOnLongClickListener(::onMapTabLongClick)
            }
        }
        tabLayout.getTabAt(1)
            ?.createBadgeView(R.drawable.selector_menu_search, R.string.tab_routes)
        tabLayout.getTabAt(2)
            ?.createBadgeView(R.drawable.selector_menu_favorites, R.string.tab_favorites)
        tabLayout.getTabAt(3)
            ?.createBadgeView(R.drawable.selector_menu_more, R.string.tab_more)
        tabLayout.addOnTabSelectedListener(this@MainActivity)
    }

    private fun observeData() = with(viewModel) {
        news.observe(this@MainActivity, ::updateMapBadge)
        routes.observe(this@MainActivity, ::updateFavoritesBadge)
        NewsLiveData.getInstance().observe(this@MainActivity, ::updateNewsBadge)
    }

    private fun scheduleDialogCheck() {
        // Runs 10 s (10,000 ms) after creation; the isStateSaved check skips the dialog once state
        // is saved, when a fragment commit would throw.
        lifecycleScope.launchDelayed(TimeUnit.SECONDS.toMillis(10)) {
            RateHelper.showRateDialogIfNeeded {
                if (supportFragmentManager.isStateSaved) return@showRateDialogIfNeeded
                RateAppDialog.newInstance().show(supportFragmentManager, RateAppDialog.TAG)
            }
        }
    }

    private fun startVehicleRefresh() {
        viewModel.startPolling()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Selecting a tab disarms exit, hides that tab's badge and logs a "navigation" event for
        // its index.
        exitArmed = false
        binding.tabLayout.hideBadge(tab.position)
        viewModel.trackNavigation("navigation", tab.position)
    }

    // Passes the touch on to the tab container so the tab still reacts to it
    private fun onMapTabTouch(view: View, event: MotionEvent): Boolean {
        (view.parent as View).onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs.
        return false
    }

    private fun onMapTabLongClick(view: View): Boolean {
        viewModel.syncRepository()
        // Returning true consumes the long click.
        return true
    }

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    companion object
}
