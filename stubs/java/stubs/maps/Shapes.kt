// Part of the stand-in for Google Maps' renderer (see MapRenderer.kt): icons, and what the app puts on
// the map (markers, polylines, polygons, circles), each keeping what it is given and answering it back.
package stubs.maps

import android.graphics.Bitmap
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaa
import com.google.android.gms.internal.maps.zzad
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.internal.maps.zzl
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

/** What a BitmapDescriptor stands for: the icon as the app made it ([source]: a bitmap, a resource id, a hue...). */
class Icon internal constructor(val kind: String, val source: Any?) {
    val bitmap get() = source as? Bitmap

    override fun toString() = if (source is Bitmap) "$kind ${source.width}x${source.height}" else "$kind $source"
}

/** null where the maps library's interfaces, written for Play services' binder, declare a value that can be absent. */
@Suppress("UNCHECKED_CAST")
internal fun <T> none(): T = null as T

internal fun BitmapDescriptor?.icon() = this?.let { ObjectWrapper.unwrap(it.zza()) as Icon }

/** BitmapDescriptorFactory's source. */
internal object Icons : zzi {
    private fun icon(kind: String, source: Any?): IObjectWrapper = ObjectWrapper.wrap(Icon(kind, source))

    override fun asBinder(): IBinder? = null
    override fun zzd() = icon("default marker", null)
    override fun zze(hue: Float) = icon("default marker", hue)
    override fun zzf(asset: String?) = icon("asset", asset)
    override fun zzg(bitmap: Bitmap?) = icon("bitmap", bitmap)
    override fun zzh(file: String?) = icon("file", file)
    override fun zzi(path: String?) = icon("path", path)
    override fun zzj(resource: Int) = icon("resource", resource)
}

/** What every shape on the map has; [remove] takes it off. */
abstract class Shape internal constructor(private val map: RenderedMap, kind: String, visible: Boolean, zIndex: Float) {
    val id = map.nextId(kind)
    var tag: Any? = null
        protected set
    var visible = visible
        protected set
    var zIndex = zIndex
        protected set
    var clickable = false
        protected set

    fun remove() = map.remove(this)

    protected fun keepTag(tag: IObjectWrapper?) {
        this.tag = tag?.let { ObjectWrapper.unwrap(it) }
    }

    override fun toString() = "$id${tag?.let { " ($it)" } ?: ""}"
}

class RenderedMarker internal constructor(map: RenderedMap, options: MarkerOptions) :
    Shape(map, "m", options.isVisible, options.zIndex), zzx {
    var position: LatLng = options.position
        private set
    /** null: the default marker. */
    var icon = options.icon.icon()
        private set
    var rotation = options.rotation
        private set
    var alpha = options.alpha
        private set
    var anchor = options.anchorU to options.anchorV
        private set
    var flat = options.isFlat
        private set
    var title: String? = options.title
        private set
    var snippet: String? = options.snippet
        private set
    private var draggable = options.isDraggable
    private var infoWindowAnchor = options.infoWindowAnchorU to options.infoWindowAnchorV
    private var infoWindowShown = false

    override fun asBinder(): IBinder? = null
    override fun zzd() = alpha
    override fun zze() = rotation
    override fun zzf() = zIndex
    override fun zzg() = id.hashCode()
    override fun zzh(): IObjectWrapper = ObjectWrapper.wrap(tag ?: none())
    override fun zzi() = position
    override fun zzj() = id
    override fun zzk() = snippet
    override fun zzl() = title
    override fun zzm() { infoWindowShown = false }
    override fun zzn() = remove()
    override fun zzo(alpha: Float) { this.alpha = alpha }
    override fun zzp(u: Float, v: Float) { anchor = u to v }
    override fun zzq(draggable: Boolean) { this.draggable = draggable }
    override fun zzr(flat: Boolean) { this.flat = flat }
    override fun zzs(icon: IObjectWrapper?) { this.icon = icon?.let { ObjectWrapper.unwrap(it) as Icon } }
    override fun zzt(u: Float, v: Float) { infoWindowAnchor = u to v }
    override fun zzu(position: LatLng) { this.position = position }
    override fun zzv(rotation: Float) { this.rotation = rotation }
    override fun zzw(snippet: String?) { this.snippet = snippet }
    override fun zzx(tag: IObjectWrapper?) = keepTag(tag)
    override fun zzy(title: String?) { this.title = title }
    override fun zzz(visible: Boolean) { this.visible = visible }
    override fun zzA(zIndex: Float) { this.zIndex = zIndex }
    /** A marker's info window shows its title; without one there is nothing to show. */
    override fun zzB() { infoWindowShown = title != null }
    override fun zzC(other: zzx?) = other === this
    override fun zzD() = draggable
    override fun zzE() = flat
    override fun zzF() = infoWindowShown
    override fun zzG() = visible
}

class RenderedPolyline internal constructor(map: RenderedMap, options: PolylineOptions) :
    Shape(map, "pl", options.isVisible, options.zIndex), zzad {
    var points: List<LatLng> = options.points.toList()
        private set
    var width = options.width
        private set
    var color = options.color
        private set
    var jointType = options.jointType
        private set
    private var startCap = options.startCap
    private var endCap = options.endCap
    private var pattern: List<PatternItem>? = options.pattern
    private var geodesic = options.isGeodesic

    init {
        clickable = options.isClickable
    }

    override fun asBinder(): IBinder? = null
    override fun zzd() = width
    override fun zze() = zIndex
    override fun zzf() = color
    override fun zzg() = jointType
    override fun zzh() = id.hashCode()
    override fun zzi(): IObjectWrapper = ObjectWrapper.wrap(tag ?: none())
    override fun zzj() = endCap
    override fun zzk() = startCap
    override fun zzl() = id
    override fun zzm() = pattern
    override fun zzn() = points
    override fun zzo() = remove()
    override fun zzp(clickable: Boolean) { this.clickable = clickable }
    override fun zzq(color: Int) { this.color = color }
    override fun zzr(cap: Cap) { endCap = cap }
    override fun zzs(geodesic: Boolean) { this.geodesic = geodesic }
    override fun zzt(jointType: Int) { this.jointType = jointType }
    override fun zzu(pattern: List<PatternItem>?) { this.pattern = pattern }
    override fun zzv(points: List<LatLng>) { this.points = points.toList() }
    override fun zzw(cap: Cap) { startCap = cap }
    override fun zzx(tag: IObjectWrapper?) = keepTag(tag)
    override fun zzy(visible: Boolean) { this.visible = visible }
    override fun zzz(width: Float) { this.width = width }
    override fun zzA(zIndex: Float) { this.zIndex = zIndex }
    override fun zzB(other: zzad?) = other === this
    override fun zzC() = clickable
    override fun zzD() = geodesic
    override fun zzE() = visible
}

class RenderedPolygon internal constructor(map: RenderedMap, options: PolygonOptions) :
    Shape(map, "pg", options.isVisible, options.zIndex), zzaa {
    var points: List<LatLng> = options.points.toList()
        private set
    var holes: List<List<LatLng>> = options.holes.map { it.toList() }
        private set
    var fillColor = options.fillColor
        private set
    var strokeColor = options.strokeColor
        private set
    var strokeWidth = options.strokeWidth
        private set
    private var jointType = options.strokeJointType
    private var pattern: List<PatternItem>? = options.strokePattern
    private var geodesic = options.isGeodesic

    init {
        clickable = options.isClickable
    }

    override fun asBinder(): IBinder? = null
    override fun zzd() = strokeWidth
    override fun zze() = zIndex
    override fun zzf() = fillColor
    override fun zzg() = strokeColor
    override fun zzh() = jointType
    override fun zzi() = id.hashCode()
    override fun zzj(): IObjectWrapper = ObjectWrapper.wrap(tag ?: none())
    override fun zzk() = id
    override fun zzl(): List<*> = holes
    override fun zzm() = points
    override fun zzn() = pattern
    override fun zzo() = remove()
    override fun zzp(clickable: Boolean) { this.clickable = clickable }
    override fun zzq(color: Int) { fillColor = color }
    override fun zzr(geodesic: Boolean) { this.geodesic = geodesic }
    @Suppress("UNCHECKED_CAST")
    override fun zzs(holes: List<*>) { this.holes = (holes as List<List<LatLng>>).map { it.toList() } }
    override fun zzt(points: List<LatLng>) { this.points = points.toList() }
    override fun zzu(color: Int) { strokeColor = color }
    override fun zzv(jointType: Int) { this.jointType = jointType }
    override fun zzw(pattern: List<PatternItem>?) { this.pattern = pattern }
    override fun zzx(width: Float) { strokeWidth = width }
    override fun zzy(tag: IObjectWrapper?) = keepTag(tag)
    override fun zzz(visible: Boolean) { this.visible = visible }
    override fun zzA(zIndex: Float) { this.zIndex = zIndex }
    override fun zzB(other: zzaa?) = other === this
    override fun zzC() = clickable
    override fun zzD() = geodesic
    override fun zzE() = visible
}

class RenderedCircle internal constructor(map: RenderedMap, options: CircleOptions) :
    Shape(map, "c", options.isVisible, options.zIndex), zzl {
    var center: LatLng = options.center!!
        private set
    /** In metres. */
    var radius = options.radius
        private set
    var fillColor = options.fillColor
        private set
    var strokeColor = options.strokeColor
        private set
    var strokeWidth = options.strokeWidth
        private set
    private var pattern: List<PatternItem>? = options.strokePattern

    init {
        clickable = options.isClickable
    }

    override fun asBinder(): IBinder? = null
    override fun zzd() = radius
    override fun zze() = strokeWidth
    override fun zzf() = zIndex
    override fun zzg() = fillColor
    override fun zzh() = strokeColor
    override fun zzi() = id.hashCode()
    override fun zzj(): IObjectWrapper = ObjectWrapper.wrap(tag ?: none())
    override fun zzk() = center
    override fun zzl() = id
    override fun zzm() = pattern
    override fun zzn() = remove()
    override fun zzo(center: LatLng) { this.center = center }
    override fun zzp(clickable: Boolean) { this.clickable = clickable }
    override fun zzq(color: Int) { fillColor = color }
    override fun zzr(radius: Double) { this.radius = radius }
    override fun zzs(color: Int) { strokeColor = color }
    override fun zzt(pattern: List<PatternItem>?) { this.pattern = pattern }
    override fun zzu(width: Float) { strokeWidth = width }
    override fun zzv(tag: IObjectWrapper?) = keepTag(tag)
    override fun zzw(visible: Boolean) { this.visible = visible }
    override fun zzx(zIndex: Float) { this.zIndex = zIndex }
    override fun zzy(other: zzl?) = other === this
    override fun zzz() = clickable
    override fun zzA() = visible
}
