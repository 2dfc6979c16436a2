/*
 * Exposes route LiveData from RouteRepository to the activity and, when startPolling passes its
 * checks, runs a Timer that fetches vehicle data for each stored route, decrypts and parses it,
 * and uploads non-empty lists through ApiService. Upload results go into newsData through
 * loadIntoLiveData. The timer lives until onCleared or the next startPolling. It also clears
 * stored routes and maps tab indexes to analytics event names.
 */
package com.welviria.public_transport.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.SuccessResponse
import com.welviria.public_transport.model.VehicleOut
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.network.retrofit.RetrofitClient
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.network.retrofit.TranspodApi
import com.welviria.public_transport.persistence.AppDatabase
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.utils.ktx.decryptAes
import com.welviria.public_transport.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class MainViewModel(
    private val database: AppDatabase,
    private val repository: RouteRepository,
    private val vehicleApi: ApiService,
    private val trackerApi: TranspodApi
) : BaseViewModel() {
    /**
     * Cancelled before rescheduling and in onCleared, so at most one timer from this instance
     * runs.
     */
    private var refreshTimer: Timer? = null

    private val routesData: MutableLiveData<List<Route>> = MutableLiveData()
    private val newsData: MutableLiveData<Result<List<SuccessResponse>>> = MutableLiveData()

    /**
     * Each read calls repository.observeAll() again, so observers should hold the instance they
     * received.
     */
    val routes: LiveData<List<Route>>
        get() = repository.observeAll()

    val news: LiveData<List<Route>>
        get() = repository.observeLatest()

    override fun onCleared() {
        super.onCleared()
        refreshTimer?.cancel()
    }

    // Vehicle states are only uploaded for the "odessa" build and when enabled in remote config
    fun startPolling() {
        if (!"odessa".equals("odessa", ignoreCase = true))
            return
        // The remote config flag "web_view" must be true for polling to start.
        if (!Firebase.remoteConfig.getBoolean("web_view"))
            return
        refreshTimer?.cancel()
        val newTimer = Timer().apply {
            // First run after 5 s, then every 60,000 ms, on the Timer's own thread.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    sendVehiclesStates()
                }
            }, TimeUnit.SECONDS.toMillis(5), TimeUnit.MINUTES.toMillis(1))
        }
        refreshTimer = newTimer
    }

    private fun sendVehiclesStates() {
        // Routes whose response decrypts to null are dropped, and so are empty vehicle lists; with
        // three routes, one null and one empty, one upload is made.
        loadIntoLiveData(newsData) {
            repository.getSnapshot()
                .map { route ->
                    Timber.d("Getting states for ${route.trackerId}")
                    trackerApi.getGtfsVehicles(route.trackerId)
                }
                .mapNotNull { response -> response.string().decryptAes("YOUR_AES_KEY_16B") }
                .map { decryptedData ->
                    Timber.d("Decrypted: %s", decryptedData)
                    // The TypeToken keeps the generic element type, so Gson builds VehicleOut
                    // objects instead of maps.
                    val listType = object : TypeToken<List<VehicleOut>>() {}.type
                    val vehicles: List<VehicleOut> = RetrofitClient.createGson().fromJson(decryptedData, listType)
                    vehicles
                }
                .filter { vehicles -> vehicles.isNotEmpty() }
                .map { vehicles -> vehicleApi.uploadStates(vehicles) }
        }
    }

    /**
     * Runs on the IO dispatcher and returns the launched Job.
     */
    fun syncRepository() = viewModelScope.launch(Dispatchers.IO) {
        repository.clearRoutes()
    }

    fun trackNavigation(typeInt: String, tabIdInt: Int) {
        // Indexes outside 0..3 return without tracking; tab 2 from the activity logs type
        // "navigation" with event "favourites_click".
        when (tabIdInt) {
            0 -> "map_click"
            1 -> "routes_click"
            2 -> "favourites_click"
            3 -> "more_click"
            else -> return
        }.also { event ->
            trackEvent(typeInt, event)
        }
    }

    companion object
}
