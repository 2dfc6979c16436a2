package com.welviria.public_transport.utils.map

import android.animation.TypeEvaluator
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.welviria.public_transport.helper.MapMarkerHelper
import com.welviria.public_transport.model.Route
import com.welviria.public_transport.model.Stop

/**
 * Clusters the stop markers. It is the map's camera-idle listener: it re-clusters, then passes the
 * idle event on to the listener. Every MarkerManager (the one inside ClusterManager, and those of
 * the KML layers MapFragment creates right after setListener) takes over the map's marker-click
 * listener on the next main-loop turn; setListener hands marker clicks back to the listener after
 * all of them, and the listener tells stops (marker tag set by [MapClusterRenderer]) from vehicles.
 */
class MapClusterManager(activity: Activity, private val map: GoogleMap) : ClusterManager<Stop>(activity, map) {
    private var idleListener: GoogleMap.OnCameraIdleListener? = null

    fun <L> setListener(listener: L) where L : GoogleMap.OnCameraIdleListener, L : GoogleMap.OnMarkerClickListener {
        idleListener = listener
        val main = Handler(Looper.getMainLooper())
        main.post { main.post { map.setOnMarkerClickListener(listener) } }
    }

    override fun onCameraIdle() {
        super.onCameraIdle()
        idleListener?.onCameraIdle()
    }
}

/**
 * Draws single stops with the zoom-dependent stop icon and tags each stop marker with its stop.
 * MapFragment hands it the selected routes whenever they change.
 */
class MapClusterRenderer(activity: Activity, private val map: GoogleMap, manager: MapClusterManager) :
    DefaultClusterRenderer<Stop>(activity, map, manager) {
    var routes: List<Route> = emptyList()

    private fun stopIcon(): BitmapDescriptor = MapMarkerHelper.getStopIcon(map.cameraPosition.zoom)

    override fun onBeforeClusterItemRendered(item: Stop, markerOptions: MarkerOptions) {
        markerOptions.icon(stopIcon()).anchor(0.5f, 0.5f)
    }

    override fun onClusterItemRendered(item: Stop, marker: Marker) {
        marker.tag = item
    }

    override fun onClusterItemUpdated(item: Stop, marker: Marker) {
        super.onClusterItemUpdated(item, marker)
        marker.setIcon(stopIcon())
    }
}

/** Linear interpolation between two positions, for marker move animations. */
object PositionEvaluator : TypeEvaluator<LatLng> {
    override fun evaluate(fraction: Float, startValue: LatLng, endValue: LatLng) = LatLng(
        startValue.latitude + (endValue.latitude - startValue.latitude) * fraction,
        startValue.longitude + (endValue.longitude - startValue.longitude) * fraction
    )
}

/** Interpolates a bearing in degrees along the shorter way round. */
object RotationEvaluator : TypeEvaluator<Float> {
    override fun evaluate(fraction: Float, startValue: Float, endValue: Float): Float {
        val delta = ((endValue - startValue) % 360 + 540) % 360 - 180
        return startValue + delta * fraction
    }
}
