/*
 * Shows a stop's name, its routes and its upcoming trips in a bottom sheet, with a progress bar
 * driven by countdown ticks. create stores the stop id in the arguments. Adapters are built in
 * onCreate, and in onViewCreated they are attached to the lists before the observers start feeding
 * them. StopViewModel supplies the stop, routes, ticks and trips, and each stop it delivers
 * triggers startRefreshing with that stop.
 */
package com.welviria.public_transport.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welviria.public_transport.R
import com.welviria.public_transport.activity.RouteViewModel
import com.welviria.public_transport.adapter.RouteAdapter
import com.welviria.public_transport.adapter.TripAdapter
import com.welviria.public_transport.databinding.StopInfoDialogBinding
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Trip
import com.welviria.public_transport.network.ResultObserver
import com.welviria.public_transport.utils.GridSpacingItemDecoration
import com.welviria.public_transport.utils.ktx.dpToPx

class StopDialog : HiltDialogFragment2<StopInfoDialogBinding>() {

    companion object {

        @JvmField
        val TAG: String = StopDialog::class.java.simpleName

        @JvmStatic
        fun create(id: Long): StopDialog {
            return StopDialog().apply {
                arguments = Bundle().apply {
                    // The id is stored as a Serializable under "stop_id", so any reader must use
                    // that key and type.
                    putSerializable("stop_id", id)
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so it outlives view recreation and configuration
     * changes but not the dialog itself.
     */
    private val viewModel by viewModels<StopViewModel>()
    private lateinit var routeAdapter: RouteAdapter
    private lateinit var tripAdapter: TripAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit adapters must exist before onViewCreated attaches them; reading them
        // earlier would throw.
        setupAdapters()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet(view)
        observeViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): StopInfoDialogBinding? {
        return StopInfoDialogBinding.inflate(inflater, container, false)
    }

    private fun setupAdapters() {
        routeAdapter = RouteAdapter(::onDetailsClick)
        tripAdapter = TripAdapter(::onVehicleClick)
    }

    private fun observeViewModel() {
        // Every emission of stop updates the name and calls startRefreshing again with that stop.
        viewModel.stop.observe(viewLifecycleOwner) { stop ->
            binding?.nameTextView?.text = stop.name
            viewModel.startRefreshing(stop)
        }
        viewModel.routes.observe(viewLifecycleOwner) { routes ->
            routeAdapter.setRoutes(routes)
        }
        viewModel.countdownTicks.observe(viewLifecycleOwner) { progress ->
            binding?.timeProgressBar?.setProgress(progress, true)
        }
        // On error only the empty text is revealed. The spinner shown in onLoading is hidden again
        // in onFinish.
        viewModel.trips.observe(viewLifecycleOwner, object : ResultObserver<List<Trip>>() {
            override fun onError(e: String) {
                binding?.emptyTextView?.visibility = View.VISIBLE
            }

            override fun onFinish() {
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onLoading() {
                binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onSuccess(trips: List<Trip>) {
                tripAdapter.setTrips(trips)
                binding?.emptyTextView?.visibility = if (trips.isEmpty()) View.VISIBLE else View.GONE
                // The dialog must be a BottomSheetDialog here, otherwise the cast throws.
                val dialog = dialog as BottomSheetDialog
                val behavior = dialog.behavior
                // A sheet the user left collapsed stays collapsed, and any other state is pushed
                // to expanded. For example, three trips arriving while the sheet settles expand
                // it, while an empty list never changes the state.
                if (trips.isNotEmpty() && behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    /**
     * The body runs only when binding is non-null. The swipe hint starts at once, and the callback
     * below then stops or restarts it as the sheet moves.
     */
    private fun setupBottomSheet(view: View) = binding?.apply {
        playSwipeAnimation()

        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior
        // The swipe hint pulses only while the sheet rests collapsed
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging and settling states leave the current animation running or stopped as
                // it was.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> clearSwipeAnimation()
                    BottomSheetBehavior.STATE_EXPANDED -> clearSwipeAnimation()
                    BottomSheetBehavior.STATE_COLLAPSED -> playSwipeAnimation()
                    else -> Unit
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        behavior.addBottomSheetCallback(callback)

        transfersRecyclerView.run {
            adapter = routeAdapter
            // 5 dp is converted to pixels so the spacing scales with screen density.
            addItemDecoration(GridSpacingItemDecoration(5.dpToPx(), false))
        }
        tripsRecyclerView.run {
            adapter = tripAdapter
            val verticalDividerItemDecoration = DividerItemDecoration(
                view.context,
                DividerItemDecoration.VERTICAL
            )
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(view.context, R.drawable.horizontal_divider)?.let {
                verticalDividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(verticalDividerItemDecoration)
        }

        // The post delays the work until after layout, because before that headerLayout.bottom is
        // still 0. The peek height then equals the header's bottom edge, so a header ending at 180
        // px gives a 180 px collapsed sheet showing only the header.
        headerLayout.post {
            behavior.peekHeight = headerLayout.bottom
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // This event is sent each time the view is set up, including after view recreation.
        viewModel.trackEvent("stop_dialog", "shown")
    }

    private fun onDetailsClick(route: Route) {
        // The route screen opens only while the fragment is attached to an activity, but the
        // tracking call below runs either way.
        activity?.also { activity ->
            startActivity(RouteViewModel.createIntent(activity, route.id))
        }
        viewModel.trackRouteOpened("route_info_click", route)
    }

    private fun onVehicleClick(trip: Trip) {
        viewModel.trackEvent("stop_dialog", "vehicle_click")
    }

    /**
     * Each call loads a fresh animation, and startAnimation replaces any animation already running
     * on swipeView.
     */
    private fun playSwipeAnimation() = binding?.swipeView?.startAnimation(
        AnimationUtils.loadAnimation(context, R.anim.swipe_view)
    )

    private fun clearSwipeAnimation() = binding?.swipeView?.clearAnimation()

}
