/*
 * Downloads the route and stop lists on the splash screen, stores them and reports progress and
 * status through LiveData. loadInitialData drives the flow: it listens for download progress,
 * fetches both lists with the saved timestamp, keeps the user's route flags, replaces the stored
 * tables and then saves a new timestamp. The timestamp in Prefs is read by getSavedToken and
 * hasSavedToken and written only by saveLastUpdated.
 */
package com.welviria.public_transport.activity

import android.content.Context
import android.text.format.Formatter
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.draredex.downloadprogressinterceptor.DownloadProgress
import com.welviria.public_transport.R
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Stop
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.network.retrofit.RetrofitClient
import com.welviria.public_transport.repository.RouteRepository
import com.welviria.public_transport.repository.StopRepository
import com.welviria.public_transport.viewmodel.BaseViewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SplashViewModel(
    private val context: Context,
    private val transportApi: ApiService,
    private val routeRepository: RouteRepository,
    private val routeStore: StopRepository
) : BaseViewModel() {
    companion object {
        const val DEFAULT_LIMIT = 8
    }

    /**
     * Text such as "<routes label>: 42%" built by updateProgress; it is posted from the download
     * flow, not the main thread.
     */
    val progressData = MutableLiveData<String>()
    val statusData = MutableLiveData<Result<Unit>>()

    /**
     * The stored timestamp, with an empty string treated as no timestamp at all.
     */
    private fun getSavedToken(): String? {
        val savedToken = Prefs.getString(Prefs.getLastModifyDateKey(), null)
        return if (!savedToken.isNullOrEmpty()) savedToken else null
    }

    private fun updateProgress(event: DownloadProgress) {
        val type = when(event.identifier){
            "routes" -> context.getString(R.string.routes)
            "stops" -> context.getString(R.string.stops)
            else -> context.getString(R.string.downloading)
        }

        // The percent is shown only when the total size is known; otherwise the bytes read so far
        // are shown as a short size.
        val progressSize = if (event.isPercentKnown){
            "${event.percent}%"
        }else{
            Formatter.formatShortFileSize(context, event.bytesRead)
        }
        progressData.postValue("$type: $progressSize")
    }

    /**
     * The timestamp is written as an English, GMT, RFC 1123 style date, so it is the same whatever
     * the device locale or zone.
     */
    private fun saveLastUpdated() {
        val rfc1123 = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
        rfc1123.timeZone = TimeZone.getTimeZone("GMT")
        Prefs.putString(Prefs.getLastModifyDateKey(), rfc1123.format(Date()))
    }

    /**
     * Selected and favorite flags are copied from the stored routes onto the fresh list by
     * equality, so they survive the full table replace.
     */
    private suspend fun loadRoutes(loadedRoutes: List<Route>) {
        // Both reads must come before deleteAll, or every flag would be lost.
        val selectedRoutes = routeRepository.getSnapshot()
        val favoriteRoutes = routeRepository.getAll()

        val firstLaunch = Prefs.getBoolean("first_launch", true)
        loadedRoutes.forEach { route ->
            route.setIsSelected(selectedRoutes.contains(route))
            route.setIsFavorite(favoriteRoutes.contains(route))
            // route 5 is preselected on the first launch
            if (firstLaunch && route.nameNumeric == 5) route.setIsSelected(true)
        }
        routeRepository.deleteAll()
        routeRepository.insertAll(loadedRoutes)
    }

    private suspend fun saveRoutes(stopList: List<Stop>) {
        routeStore.deleteAll()
        routeStore.insertAll(stopList)
    }

    /**
     * Progress is observed only while the requests run, and the outcome goes to statusData.
     */
    fun loadInitialData(){
        loadIntoLiveData(statusData) {
            val progressDisposable = RetrofitClient.progressInterceptor.observe().subscribe({
                updateProgress(it)
            }, {
                Timber.d(it, "ProgressEvent error")
            })

            try {
                val lastUpdated = getSavedToken()
                // Both lists are fetched before any write, so a failed stops request leaves the
                // stored data untouched.
                val mTransportInfo = transportApi.getRoutes("routes", lastUpdated, "odessa")
                val mTransportStops = transportApi.getStops("stops", lastUpdated, "odessa")

                loadRoutes(mTransportInfo)
                saveRoutes(mTransportStops)
                // The timestamp is saved only after both saves succeed, so a failed load sends the
                // old timestamp again next time.
                saveLastUpdated()
            } finally {
                // Runs on success and on failure, so the progress subscription never outlives the
                // load.
                if (!progressDisposable.isDisposed){
                    progressDisposable.dispose()
                }
            }
        }
    }

    fun logSplashClosed(time: Long) {
        // Integer division, so 2500 becomes 2.
        trackEvent("splash", "closed", bundleOf("time" to time / 1000))
    }

    fun getSplashIcon() = R.drawable.splash_tram
    fun hasSavedToken() = getSavedToken()!=null
}
