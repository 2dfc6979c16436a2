/*
 * Shows the selected vehicle in a bottom sheet: its type, number, time, speed and features, its
 * route's end stops, track and favorite toggles, and a paged list of vehicle photos. The view is
 * its own LifecycleOwner. Attaching to a window moves the registry to RESUMED, installs the
 * BottomSheetBehavior and starts observing the view model's vehicle and route LiveData and its
 * paged photo flow. Detaching marks the registry DESTROYED and cancels the job. A null vehicle or
 * route hides the sheet, and the hidden callback then clears the shared SelectedVehicleLiveData.
 * photoAdapter is only assigned on attach, so setVehicle must not run before the view is attached.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.VehiclePhotoDetailsActivity
import com.welviria.public_transport.activity.VehiclePhotoSubmitActivity
import com.welviria.public_transport.adapter.StaggeredRetryAdapter
import com.welviria.public_transport.adapter.VehiclePhotosAdapter
import com.welviria.public_transport.databinding.BottomSheetVehicleInfoBinding
import com.welviria.public_transport.livedata.SelectedVehicleLiveData
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Vehicle
import com.welviria.public_transport.utils.ktx.ActivityUtils
import com.welviria.public_transport.utils.ktx.withImage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class VehicleInfoBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr), LifecycleOwner, CoroutineScope {
    /**
     * Both viewModel and activity read through this holder, so assigning viewModel replaces the
     * instance every later read and observer registration uses.
     */
    private val viewModelHolder = VehicleInfoProvider(context)
    override var viewModel: VehicleInfoViewModel
        get() = viewModelHolder.viewModel
        set(value) {
            viewModelHolder.viewModel = value
        }

    override val activity: FragmentActivity?
        get() = viewModelHolder.activity
    /**
     * The view creates its own behavior and only installs it into the parent's layout params on
     * attach, so the parent must be a CoordinatorLayout or that cast throws.
     */
    val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior<VehicleInfoBottomSheet>()

    private var routeDetailsClickListener: RouteDetailsClickListener? = null

    /**
     * attachToRoot is true, so the layout's views become children of this sheet at construction
     * time.
     */
    private val binding = BottomSheetVehicleInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is a var so onAttachedToWindow can swap in a fresh registry after an earlier detach
     * destroyed this one.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)
    /**
     * This is cancelled in onDetachedFromWindow; until then, coroutines on this scope run on the
     * main dispatcher.
     */
    private var job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun setOnRouteDetailsClickListener(listener: RouteDetailsClickListener?) {
        routeDetailsClickListener = listener
    }

    /**
     * toggleSelected reports the new tracking state. A false result hides the sheet, and the
     * hidden callback then also deselects the vehicle.
     */
    private fun hideUnlessAllowed() {
        val visible = viewModel.toggleSelected()
        if (!visible) hideSheet()
    }

    /**
     * The extra line always starts with the inventory number. The bullet and the icons are added
     * only when hasExtras is true; for example, a lowrider without a cooler gets " • " and a
     * single wheelchair image span.
     */
    private fun bindVehicle(data: Vehicle?) {
        if (data != null) {
            binding.typeImageView.setImageResource(data.type.icon)
            binding.numberTextView.text = data.routeNumber.toString()
            binding.numberTextView.setBackgroundResource(data.type.background)

            binding.timeTextView.setDateTime(getVehicleTime(data))
            binding.speedTextView.text = " • " + context.getString(R.string.f_km_h, data.speed)

            val extraText = SpannableStringBuilder(data.inventoryNumber)
            if (data.hasExtras()) {
                extraText.append(" • ")
                if (data.isLowrider) {
                    extraText.append(withImage(" ", context, R.drawable.ic_wheelchair_24))
                }
                if (data.hasCooler) {
                    extraText.append(withImage(" ", context, R.drawable.ic_airconditioner_24))
                }
            }
            binding.extraTextView.text = extraText
        } else {
            hideSheet()
        }
    }

    /**
     * In edit mode (layout preview) remote config is not consulted and the device zone is used.
     * Otherwise the zone ID comes from the "time_zone" remote config key.
     */
    private fun getVehicleTime(vehicle: Vehicle): DateTime {
        val zone = if (isInEditMode) DateTimeZone.getDefault()
        else DateTimeZone.forID(Firebase.remoteConfig.getString("time_zone"))

        return vehicle.timeStamp.withZone(zone)
    }

    private fun onAddPhotoClick() {
        // If no vehicle is loaded, nothing happens. Type and inventory number identify the vehicle
        // to the submit screen, and the activity is started from the base context, so the view's
        // context must be a ContextWrapper.
        val data = viewModel.vehicleData.value ?: return
        val intent = Intent(context, VehiclePhotoSubmitActivity::class.java)
        intent.putExtra("type", data.type)
        intent.putExtra("number", data.inventoryNumber)
        (context as ContextWrapper).baseContext.startActivity(intent)
        viewModel.logEvent("photo_add_click")
    }

    private lateinit var photoAdapter: VehiclePhotosAdapter

    private fun onPhotoClick(id: String) {
        val data = viewModel.vehicleData.value ?: return
        val list = photoAdapter.snapshot().items
        // Only photos already loaded into the adapter snapshot are searched. An unknown id gives
        // -1, and integer division then yields page 1; index 23 gives 1 + 2 = page 3.
        val index = list.indexOfFirst { it.id == id }
        // 1-based page holding the photo, ten photos per page
        val page = 1 + index / 10

        Intent(context, VehiclePhotoDetailsActivity::class.java).apply {
            putExtra("type", data.type)
            putExtra("number", data.inventoryNumber)
            putExtra("page", page)
            putExtra("photo_id", id)
            (context as ContextWrapper).baseContext.startActivity(this)
        }
        viewModel.logEvent("photo_click")
    }

    private fun openRouteInfo() {
        // Both route and vehicle must be present; otherwise no listener call and no event happen.
        val route = viewModel.selectedRoute.value ?: return
        val data = viewModel.vehicleData.value ?: return
        routeDetailsClickListener?.onRouteDetailsClick(this, route, data)
        viewModel.logEvent("route_info_click")
    }

    private fun vibrate() {
        // The favorite state is toggled on every click, but vibration (100) happens only when it
        // turns on, vibration is enabled in settings and an activity is available.
        val isSelected = viewModel.toggleFavorite()
        if (isSelected && SettingsLiveData.getInstance().value.isVibrator) {
            activity?.also { ActivityUtils.vibrate(it, 100) }
        }
    }

    private fun bindRoute(route: Route?) {
        if (route != null) {
            val data = viewModel.vehicleData.value

            // Direction 0 shows only the last stop and direction 1 only the first. Any other
            // direction, or no vehicle data yet, shows both stops on two lines.
            binding.nameTextView.text = if (data != null) when(data.direction) {
                0 -> route.lastStop
                1 -> route.firstStop
                else -> route.firstStop + "\n" + route.lastStop
            } else {
                route.firstStop + "\n" + route.lastStop
            }

            binding.trackButton.visibility = View.VISIBLE
            binding.trackButton.isChecked = route.isSelected

            binding.favoriteButton.visibility = View.VISIBLE
            binding.favoriteButton.isChecked = route.isFavorite

            // Posting defers the read until after layout, when the RecyclerView's top and height
            // are measured. For example, top 400 and height 300 give a peek height of 550, showing
            // half the photo list.
            binding.divider2.post {
                bottomSheetBehavior.peekHeight = binding.recyclerView.top + binding.recyclerView.height / 2
            }

            // This event is logged every time a non-null route is emitted, not only on the first
            // display.
            viewModel.logEvent("shown")
        } else {
            hideSheet()
        }
    }

    private fun hideSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers added below only receive values while the owner is at least STARTED, and
        // LiveData ignores an owner that is already DESTROYED, so this must run before observing.
        // A registry destroyed by an earlier detach cannot move up again, so a new one is made.
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        // The registry reaches RESUMED before the observers below are added, so they become active
        // immediately.
        lifecycleRegistry.markState(Lifecycle.State.RESUMED)

        (layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomSheetBehavior

        // Hideable must be true for STATE_HIDDEN to be accepted; the sheet starts each attach
        // hidden.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.swipeView.clearAnimation()
                    }
                    // The swipe hint animates only while the sheet is collapsed; expanding or
                    // hiding it stops the animation.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val slide = AnimationUtils.loadAnimation(context, R.anim.swipe_view)
                        binding.swipeView.startAnimation(slide)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Every way of hiding, whether null data, a track toggle or a swipe,
                        // clears the global vehicle selection.
                        SelectedVehicleLiveData.selectVehicle(null)
                        binding.swipeView.clearAnimation()
                    }
                }
            }

            override fun onSlide(view: View, slideOffset: Float) = Unit
        })

        binding.nameTextView.setOnClickListener { openRouteInfo() }
        binding.trackButton.setOnClickListener { hideUnlessAllowed() }
        binding.favoriteButton.setOnClickListener { vibrate() }

        photoAdapter = VehiclePhotosAdapter(::onPhotoClick, ::onAddPhotoClick)

        // The progress bar reflects only refresh loading; append loading and errors are handled by
        // the footer retry adapter.
        photoAdapter.addLoadStateListener {
            binding.progressBar.visibility = when (it.refresh) {
                is LoadState.Loading -> View.VISIBLE
                else -> View.GONE
            }
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = photoAdapter.withLoadStateFooter(
            StaggeredRetryAdapter { photoAdapter.retry() })

        viewModel.vehicleData.observe(this, ::bindVehicle)
        viewModel.selectedRoute.observe(this, ::bindRoute)

        // collectLatest cancels the previous submitData when a new PagingData arrives, so only the
        // latest vehicle's photos are paged in.
        lifecycleScope.launchWhenStarted {
            viewModel.pagedRoutes.collectLatest {
                photoAdapter.submitData(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED makes LiveData remove this owner's observers and cancels lifecycleScope, which
        // stops the photo collection.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED)

        job.cancel()
    }

    fun setVehicle(vehicle: Vehicle?) {
        // The photo list is cleared only when a different vehicle (by equality) is chosen, so old
        // photos are not shown while the new ones load; re-selecting the same vehicle keeps the
        // list.
        if (vehicle != viewModel.vehicleData.value) {
            photoAdapter.submitData(lifecycle, PagingData.empty())
        }
        viewModel.selectVehicle(vehicle)
    }

    /**
     * Receives this sheet, the current route and the current vehicle, and only when both are
     * non-null.
     */
    interface RouteDetailsClickListener {
        fun onRouteDetailsClick(view: View?, route: Route, vehicle: Vehicle)
    }
}
