// Part of the stand-in for Google Maps' renderer (see MapRenderer.kt): the map behind GoogleMap. It
// keeps the shapes, the camera and the settings the app gives it, tells the camera listeners of each
// move on the main thread, as a device does, and lets its caller tap a marker or the map. While its
// my-location layer is on, it takes the device's location fixes from LocationManager.
package stubs.maps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzag
import com.google.android.gms.internal.maps.zzo
import com.google.android.gms.internal.maps.zzr
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.ILocationSourceDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzab
import com.google.android.gms.maps.internal.zzad
import com.google.android.gms.maps.internal.zzaf
import com.google.android.gms.maps.internal.zzah
import com.google.android.gms.maps.internal.zzal
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzax
import com.google.android.gms.maps.internal.zzaz
import com.google.android.gms.maps.internal.zzbb
import com.google.android.gms.maps.internal.zzbd
import com.google.android.gms.maps.internal.zzbf
import com.google.android.gms.maps.internal.zzbh
import com.google.android.gms.maps.internal.zzbu
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.internal.zzz
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import java.util.concurrent.CopyOnWriteArrayList
import com.google.android.gms.maps.internal.zzi as InfoWindowAdapter
import com.google.android.gms.maps.internal.zzr as CameraMoveCanceledListener
import com.google.android.gms.maps.internal.zzx as CircleClickListener

/**
 * Keeps what the app sets (camera, shapes, zoom limits, map type, style, UI settings) as plain
 * fields and draws none of it; each camera change lands at once, and its listeners are told
 * afterwards on the main thread. Unlike Google Maps, animations take no time, padding and location
 * sources are ignored, and a missing location permission is passed over where Google Maps raises
 * SecurityException.
 */
class RenderedMap internal constructor(private val context: Context) : IGoogleMapDelegate {
    internal var surface: View? = null
    private val main = Handler(Looper.getMainLooper())
    private var lastId = 0
    private val shapes = CopyOnWriteArrayList<Shape>()

    var camera = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f)
        private set
    private var minZoom = MIN_ZOOM
    private var maxZoom = MAX_ZOOM
    private var cameraBounds: LatLngBounds? = null
    private var mapType = GoogleMap.MAP_TYPE_NORMAL
    private var traffic = false
    private var buildings = true
    private var indoor = true
    private var myLocation = false
    /** The style last set; null: the default look. */
    var style: MapStyleOptions? = null
        private set
    private val uiSettings = UiSettings()

    private var onMarkerClick: zzat? = null
    private var onMapClick: zzal? = null
    private var onMoveStarted: zzv? = null
    private var onMove: zzt? = null
    private var onIdle: zzp? = null
    private var onCameraChange: zzn? = null
    private var onLoaded: zzan? = null
    private var onMyLocationChange: zzaz? = null

    /** The device's last location fix since the my-location layer was turned on; null before the first. */
    private var fix: Location? = null
    private val locations get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val onFix = LocationListener { location ->
        fix = location
        onMyLocationChange?.zzb(ObjectWrapper.wrap(location))
    }

    val markers get() = shapes.filterIsInstance<RenderedMarker>()
    val polylines get() = shapes.filterIsInstance<RenderedPolyline>()
    val polygons get() = shapes.filterIsInstance<RenderedPolygon>()
    val circles get() = shapes.filterIsInstance<RenderedCircle>()

    internal fun nextId(kind: String) = kind + lastId++

    internal fun remove(shape: Shape) {
        shapes.remove(shape)
    }

    private fun <T : Shape> add(shape: T) = shape.also { shapes += it }

    internal fun apply(options: GoogleMapOptions) {
        options.camera?.let { camera = it }
        if (options.mapType != -1) mapType = options.mapType
    }

    /**
     * Posted straight after the map is handed over, since no tiles load here; Google Maps calls
     * its loaded callback only once the map has finished rendering.
     */
    internal fun loaded() = main.post {
        onLoaded?.zzb()
        onIdle?.zzb()
    }

    /**
     * A user's tap on [marker]: the marker-click listener hears of it first; unless it takes the tap,
     * the map centres on the marker and shows its info window, as a device does.
     */
    fun tap(marker: RenderedMarker): Boolean {
        check(marker in shapes && marker.visible) { "$marker isn't shown on the map" }
        if (onMarkerClick?.zzb(marker) == true) return true
        marker.zzB()
        moveCamera(CameraUpdates.newLatLng(marker.position), GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION, null)
        return false
    }

    /** A user's tap on the map where no marker is. */
    fun tap(point: LatLng) {
        onMapClick?.zzb(point)
    }

    private fun projection(): MapProjection {
        val metrics = context.resources.displayMetrics
        val width = surface?.width?.takeIf { it > 0 } ?: metrics.widthPixels
        val height = surface?.height?.takeIf { it > 0 } ?: metrics.heightPixels
        return MapProjection(camera, width, height, metrics.density)
    }

    /** The camera moves at once; its listeners hear of the move, then of the camera coming to rest. */
    private fun moveCamera(update: IObjectWrapper, reason: Int, callback: zzd?) {
        val next = (ObjectWrapper.unwrap(update) as CameraMove).from(projection())
        val target = cameraBounds?.let { bounds ->
            LatLng(next.target.latitude.coerceIn(bounds.southwest.latitude, bounds.northeast.latitude),
                next.target.longitude.coerceIn(bounds.southwest.longitude, bounds.northeast.longitude))
        } ?: next.target
        camera = CameraPosition(target, next.zoom.coerceIn(minZoom, maxZoom), next.tilt.coerceIn(0f, 90f), next.bearing)
        val now = camera
        main.post {
            onMoveStarted?.zzb(reason)
            onMove?.zzb()
            onCameraChange?.zzb(now)
            callback?.zzc()
            onIdle?.zzb()
        }
    }

    override fun asBinder(): IBinder? = null

    override fun getCameraPosition() = camera
    override fun moveCamera(update: IObjectWrapper) =
        moveCamera(update, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null)
    override fun animateCamera(update: IObjectWrapper) =
        moveCamera(update, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null)
    override fun animateCameraWithCallback(update: IObjectWrapper, callback: zzd?) =
        moveCamera(update, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback)
    /**
     * The duration is ignored: getCameraPosition gives the final camera at once and the callback
     * is told on the next main-thread turn, whereas Google Maps moves the camera over that time.
     */
    override fun animateCameraWithDurationAndCallback(update: IObjectWrapper, millis: Int, callback: zzd?) =
        moveCamera(update, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback)
    /** Moves are made at once: none is under way. */
    override fun stopAnimation() {}
    override fun getProjection(): IProjectionDelegate = projection()
    override fun getMaxZoomLevel() = maxZoom
    override fun getMinZoomLevel() = minZoom
    override fun setMaxZoomPreference(zoom: Float) { maxZoom = zoom }
    override fun setMinZoomPreference(zoom: Float) { minZoom = zoom }
    override fun resetMinMaxZoomPreference() {
        minZoom = MIN_ZOOM
        maxZoom = MAX_ZOOM
    }
    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) { cameraBounds = bounds }

    override fun addMarker(options: MarkerOptions) = add(RenderedMarker(this, options))
    override fun addPolyline(options: PolylineOptions) = add(RenderedPolyline(this, options))
    override fun addPolygon(options: PolygonOptions) = add(RenderedPolygon(this, options))
    override fun addCircle(options: CircleOptions) = add(RenderedCircle(this, options))
    override fun addGroundOverlay(options: GroundOverlayOptions?): zzo =
        throw UnsupportedOperationException("ground overlays aren't part of the stand-in")
    override fun addTileOverlay(options: TileOverlayOptions?): zzag =
        throw UnsupportedOperationException("tile overlays aren't part of the stand-in")
    override fun clear() = shapes.clear()

    override fun getMapType() = mapType
    override fun setMapType(type: Int) { mapType = type }
    override fun isTrafficEnabled() = traffic
    override fun setTrafficEnabled(enabled: Boolean) { traffic = enabled }
    override fun isBuildingsEnabled() = buildings
    override fun setBuildingsEnabled(enabled: Boolean) { buildings = enabled }
    override fun isIndoorEnabled() = indoor
    override fun setIndoorEnabled(enabled: Boolean): Boolean {
        indoor = enabled
        return true
    }
    /** The stand-in shows no buildings' floors. */
    override fun getFocusedBuilding(): zzr? = null
    /**
     * Always true, because the style is stored but never parsed; Google Maps returns false when it
     * finds problems in the style.
     */
    override fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        return true
    }
    override fun isMyLocationEnabled() = myLocation
    /**
     * On, and with a location permission held, the layer takes fixes from the device's best fine
     * provider on the main thread; off, it stops them and forgets the last fix.
     */
    override fun setMyLocationEnabled(enabled: Boolean) {
        // The layer counts as on even with neither location permission held; it then simply takes
        // no fixes and nothing is thrown, whereas Google Maps throws SecurityException there.
        myLocation = enabled
        if (!enabled) {
            locations.removeUpdates(onFix)
            fix = null
        } else if (LOCATION_PERMISSIONS.any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            locations.getBestProvider(Criteria().apply { accuracy = Criteria.ACCURACY_FINE }, true)
                ?.let { locations.requestLocationUpdates(it, 0L, 0f, onFix, Looper.getMainLooper()) }
        }
    }
    /** Before the first fix GoogleMap.getMyLocation answers null. */
    override fun getMyLocation(): Location = fix ?: none()
    /**
     * The given source is dropped and fixes keep coming from LocationManager, whereas Google Maps
     * takes my-location fixes from the source set here.
     */
    override fun setLocationSource(source: ILocationSourceDelegate?) {}
    override fun getUiSettings(): IUiSettingsDelegate = uiSettings
    /**
     * Padding is dropped, so the projection keeps the camera target at the surface's centre;
     * Google Maps shifts the centre and controls into the padded area.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
    override fun setContentDescription(description: String?) { surface?.contentDescription = description }
    override fun setWatermarkEnabled(enabled: Boolean) {}
    override fun useViewLifecycleWhenInFragment() = false
    override fun getMapAsync(callback: zzar) {
        main.post { callback.zzb(this) }
    }
    override fun snapshot(callback: zzbu?, bitmap: IObjectWrapper?) =
        throw UnsupportedOperationException("the stand-in draws no map to take a snapshot of")
    override fun snapshotForTest(callback: zzbu?) =
        throw UnsupportedOperationException("the stand-in draws no map to take a snapshot of")

    override fun setOnMarkerClickListener(listener: zzat?) { onMarkerClick = listener }
    override fun setOnMapClickListener(listener: zzal?) { onMapClick = listener }
    override fun setOnCameraMoveStartedListener(listener: zzv?) { onMoveStarted = listener }
    override fun setOnCameraMoveListener(listener: zzt?) { onMove = listener }
    override fun setOnCameraIdleListener(listener: zzp?) { onIdle = listener }
    override fun setOnCameraChangeListener(listener: zzn?) { onCameraChange = listener }
    override fun setOnMapLoadedCallback(callback: zzan?) { onLoaded = callback }
    override fun setOnMyLocationChangeListener(listener: zzaz?) { onMyLocationChange = listener }

    // Events the stand-in never raises: camera moves aren't cancelled, and there are no info
    // windows to touch, no drags, no taps on the location dot, no shape or POI taps and no indoor maps.
    override fun setOnCameraMoveCanceledListener(listener: CameraMoveCanceledListener?) {}
    override fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {}
    override fun setOnInfoWindowClickListener(listener: zzad?) {}
    override fun setOnInfoWindowCloseListener(listener: zzaf?) {}
    override fun setOnInfoWindowLongClickListener(listener: zzah?) {}
    override fun setOnMapLongClickListener(listener: zzap?) {}
    override fun setOnMarkerDragListener(listener: zzav?) {}
    override fun setOnMyLocationButtonClickListener(listener: zzax?) {}
    override fun setOnMyLocationClickListener(listener: zzbb?) {}
    override fun setOnCircleClickListener(listener: CircleClickListener?) {}
    override fun setOnGroundOverlayClickListener(listener: zzz?) {}
    override fun setOnPolygonClickListener(listener: zzbf?) {}
    override fun setOnPolylineClickListener(listener: zzbh?) {}
    override fun setOnPoiClickListener(listener: zzbd?) {}
    override fun setOnIndoorStateChangeListener(listener: zzab?) {}

    // A MapView's lifecycle, passed on to its map; SupportMapFragment's map has none of its own.
    override fun onCreate(state: Bundle) {}
    override fun onDestroy() {}
    override fun onEnterAmbient(state: Bundle) {}
    override fun onExitAmbient() {}
    override fun onLowMemory() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onSaveInstanceState(state: Bundle) {}
    override fun onStart() {}
    override fun onStop() {}

    private companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        val LOCATION_PERMISSIONS = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

/** The map's UI settings: every control and gesture is on until the app turns it off. */
internal class UiSettings : IUiSettingsDelegate {
    /**
     * Only the getters read this set: the surface handles no touches, so turning a gesture off
     * changes nothing here, unlike Google Maps, where it stops that gesture.
     */
    private val off = HashSet<String>()

    private fun set(name: String, enabled: Boolean) {
        if (enabled) off -= name else off += name
    }

    override fun asBinder(): IBinder? = null
    override fun setAllGesturesEnabled(enabled: Boolean) =
        listOf("rotate", "scroll", "tilt", "zoom").forEach { set(it, enabled) }
    override fun setCompassEnabled(enabled: Boolean) = set("compass", enabled)
    override fun setIndoorLevelPickerEnabled(enabled: Boolean) = set("indoorLevelPicker", enabled)
    override fun setMapToolbarEnabled(enabled: Boolean) = set("mapToolbar", enabled)
    override fun setMyLocationButtonEnabled(enabled: Boolean) = set("myLocationButton", enabled)
    override fun setRotateGesturesEnabled(enabled: Boolean) = set("rotate", enabled)
    override fun setScrollGesturesEnabled(enabled: Boolean) = set("scroll", enabled)
    override fun setScrollGesturesEnabledDuringRotateOrZoom(enabled: Boolean) = set("scrollDuringRotateOrZoom", enabled)
    override fun setTiltGesturesEnabled(enabled: Boolean) = set("tilt", enabled)
    override fun setZoomControlsEnabled(enabled: Boolean) = set("zoomControls", enabled)
    override fun setZoomGesturesEnabled(enabled: Boolean) = set("zoom", enabled)
    override fun isCompassEnabled() = "compass" !in off
    override fun isIndoorLevelPickerEnabled() = "indoorLevelPicker" !in off
    override fun isMapToolbarEnabled() = "mapToolbar" !in off
    override fun isMyLocationButtonEnabled() = "myLocationButton" !in off
    override fun isRotateGesturesEnabled() = "rotate" !in off
    override fun isScrollGesturesEnabled() = "scroll" !in off
    override fun isScrollGesturesEnabledDuringRotateOrZoom() = "scrollDuringRotateOrZoom" !in off
    override fun isTiltGesturesEnabled() = "tilt" !in off
    override fun isZoomControlsEnabled() = "zoomControls" !in off
    override fun isZoomGesturesEnabled() = "zoom" !in off
}
