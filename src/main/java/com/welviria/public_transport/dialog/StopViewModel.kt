/*
 * Supplies a stop view with the stop and its routes, both observed from repositories by the stop
 * id held in saved state. After startRefreshing, a java.util.Timer reloads the stop's trips from
 * the API every 30 seconds into trips. Each reload also restarts a main-thread CountDownTimer that
 * counts countdownTicks down in half-second steps toward the next reload. cancelTimers stops both
 * timers before a new cycle starts and when the view model is cleared.
 */
package com.welviria.public_transport.dialog

import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Stop
import com.welviria.public_transport.model.Trip
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.repository.StopRepository
import com.welviria.public_transport.viewmodel.BaseViewModel
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class StopViewModel(
    savedStateHandle: SavedStateHandle,
    private val routeRepository: RouteRepository,
    stopRepository: StopRepository,
    private val apiService: ApiService
) : BaseViewModel() {

    private var refreshTimer: Timer? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * A missing "stop_id" falls back to 0, and the flows below then emit only once the repository
     * yields a non-null stop for that id.
     */
    private val stopId: Long = savedStateHandle.get<Long>("stop_id") ?: 0

    val stop: LiveData<Stop> = stopRepository.observeById(stopId).filterNotNull().asLiveData()

    /**
     * transformLatest drops the previous route subscription whenever the stop re-emits, so the
     * list follows the stop's current route ids.
     */
    val routes: LiveData<List<Route>> =
        stopRepository.observeById(stopId).filterNotNull().transformLatest { stop: Stop ->
            emitAll(routeRepository.observeByIds(stop.routes).asFlow())
        }.asLiveData()

    val trips: MutableLiveData<Result<List<Trip>>> = MutableLiveData()
    /**
     * Starts at 0, the same value onFinish posts.
     */
    val countdownTicks: MutableLiveData<Int> = MutableLiveData(0)

    private fun cancelTimers() {
        refreshTimer?.cancel()
        countDownTimer?.cancel()
    }

    private fun loadTrips(stop: Stop) {
        val trackerId = stop.trackerId
        // A null or blank tracker id posts a failure without calling the API; postValue is used
        // because this runs on the Timer's thread.
        if (trackerId.isNullOrBlank()) {
            trips.postValue(Result.fromThrowable(NullPointerException("Stop with tracker is $trackerId not found")))
        } else {
            // Missing times give MAX_VALUE keys, so such trips sort after trips with times within
            // the same vehicle group; with equal time types, ETA 120 precedes ETA 300.
            loadIntoLiveData(
                data = trips,
                request = {
                    // Trips with a vehicle first, then by the first time's type, ETA, transport type and route number
                    apiService.getTrips("odessa", trackerId).sortedWith(
                        compareBy(
                            { it.vehicle == null },
                            { it.times?.firstOrNull()?.type?.ordinal ?: Integer.MAX_VALUE },
                            { it.times?.firstOrNull()?.eta ?: Long.MAX_VALUE },
                            { it.type },
                            { it.routeNumber }
                        )
                    )
                }
            )
        }
    }

    /**
     * Launched on Main because CountDownTimer delivers ticks through a Handler on the creating
     * thread's Looper, which the Timer thread lacks.
     */
    private fun startCountdown(): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            // Cancelling first keeps a single countdown running across repeated refreshes.
            countDownTimer?.cancel()
            // Ticks every 500 ms; countdownTicks holds the remaining half-second steps
            countDownTimer = object : CountDownTimer(
                REFRESH_INTERVAL_MS,
                500L
            ) {
                override fun onFinish() {
                    countdownTicks.postValue(0)
                }
                // With 29,500 ms left this posts 59; with 499 ms left it posts 0.
                override fun onTick(millisUntilFinished: Long) {
                    countdownTicks.postValue((millisUntilFinished / 500).toInt())
                }
            }.also(CountDownTimer::start)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimers()
    }

    /**
     * Calling again, for example with another stop, replaces both timers; the first reload runs at
     * once because the delay is 0.
     */
    fun startRefreshing(stop: Stop) {
        cancelTimers()
        refreshTimer = Timer().apply {
            // run executes on the Timer's own background thread, not the main thread.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    startCountdown()
                    loadTrips(stop)
                }
            }, 0, REFRESH_INTERVAL_MS)
        }
    }

    /**
     * Sends the route's id, its type name and its name under the key "number", with the fixed
     * category "stop_dialog", through BaseViewModel.trackEvent.
     */
    fun trackRouteOpened(action: String, route: Route) {
        trackEvent(
            category = "stop_dialog",
            action = action,
            bundle = bundleOf(
                "id" to route.id,
                "type" to route.type.name,
                "number" to route.name
            )
        )
    }

    companion object {
        /**
         * One value sets both the reload period and the countdown length, so the countdown reaches
         * 0 at about the time the next reload fires.
         */
        private val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)
    }
}
