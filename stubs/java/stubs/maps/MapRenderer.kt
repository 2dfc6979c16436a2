// Stand-in for Google Maps' renderer, the part of Google Play services that draws maps on a device
// (not served; a renderer isn't rebuilt here). The real play-services-maps classes ask Play services
// for a creator; with this one in its place (installed as a device has it, beside the tests'
// PlayServicesPresent), SupportMapFragment.getMapAsync hands the app a map (RenderedMap) that keeps
// what the app puts on it and answers what the app reads back. It draws a plain surface: no tiles,
// no shapes. A caller taps a marker or the map as a user would (RenderedMap.tap).
package stubs.maps

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzf

/** The creator that the maps library loads from Play services: map fragments, camera updates and icons. */
class MapRenderer : zzf {
    override fun asBinder(): IBinder? = null

    /** The renderer's kind, as the library asks for it: the latest. */
    override fun zzd() = 2

    override fun zze(): ICameraUpdateFactoryDelegate = CameraUpdates

    override fun zzf(activity: IObjectWrapper): IMapFragmentDelegate = MapFragmentDelegate(ObjectWrapper.unwrap(activity) as Activity)

    override fun zzg(context: IObjectWrapper?, options: GoogleMapOptions?): IMapViewDelegate =
        throw UnsupportedOperationException("MapView isn't part of the stand-in; the app uses SupportMapFragment")

    override fun zzh(activity: IObjectWrapper?): IStreetViewPanoramaFragmentDelegate =
        throw UnsupportedOperationException("Street View isn't part of the stand-in")

    override fun zzi(context: IObjectWrapper?, options: StreetViewPanoramaOptions?): IStreetViewPanoramaViewDelegate =
        throw UnsupportedOperationException("Street View isn't part of the stand-in")

    override fun zzj(): com.google.android.gms.internal.maps.zzi = Icons

    /** Play services hands its own resources here; the stand-in has none. */
    override fun zzk(resources: IObjectWrapper?, version: Int) {}

    /** Play services logs the library's start here. */
    override fun zzl(context: IObjectWrapper?, version: Int) {}
}

/** What SupportMapFragment drives: the map, its surface and its lifecycle. */
internal class MapFragmentDelegate(private val activity: Activity) : IMapFragmentDelegate {
    private val map = RenderedMap(activity)

    override fun asBinder(): IBinder? = null

    override fun onInflate(activity: IObjectWrapper, options: GoogleMapOptions?, state: Bundle) {
        options?.let(map::apply)
    }

    /** The fragment's arguments come in as "MapOptions" inside "map_state" (the initial camera, the map type). */
    override fun onCreate(state: Bundle) {
        val mapState = state.getBundle("map_state") ?: return
        mapState.classLoader = GoogleMapOptions::class.java.classLoader
        @Suppress("DEPRECATION")
        mapState.getParcelable<GoogleMapOptions>("MapOptions")?.let(map::apply)
    }

    override fun onCreateView(inflater: IObjectWrapper, container: IObjectWrapper, state: Bundle): IObjectWrapper =
        ObjectWrapper.wrap(MapSurface(activity, map))

    override fun getMap() = map

    override fun isReady() = true

    /** As on a device, the map comes on a later turn of the main thread, then it reports its first load. */
    override fun getMapAsync(callback: zzar) {
        map.getMapAsync(callback)
        map.loaded()
    }

    /** A gone fragment's map takes no more location fixes. */
    override fun onDestroy() = map.setMyLocationEnabled(false)
    override fun onDestroyView() {}
    override fun onEnterAmbient(state: Bundle) {}
    override fun onExitAmbient() {}
    override fun onLowMemory() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onSaveInstanceState(state: Bundle) {}
    override fun onStart() {}
    override fun onStop() {}
}

/** The map's place on screen: a plain surface (nothing is drawn on it) whose size the camera uses. */
class MapSurface(context: Context, val map: RenderedMap) : View(context) {
    init {
        setBackgroundColor(0xFFE9E5DC.toInt())
        contentDescription = "Map"
        map.surface = this
    }
}
