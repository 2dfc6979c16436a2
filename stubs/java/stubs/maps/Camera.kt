// Part of the stand-in for Google Maps' renderer (see MapRenderer.kt): camera updates and the
// projection between the map and its surface, in Web Mercator with 256 dp tiles, north up.
package stubs.maps

import android.graphics.Point
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh

/** What a CameraUpdate holds: the camera it leads to from the one the map shows now. */
internal fun interface CameraMove {
    fun from(now: MapProjection): CameraPosition
}

internal fun CameraPosition.moved(target: LatLng = this.target, zoom: Float = this.zoom) = CameraPosition(target, zoom, tilt, bearing)

/** CameraUpdateFactory's source: each update is worked out against the map it is applied to. */
internal object CameraUpdates : ICameraUpdateFactoryDelegate {
    override fun asBinder(): IBinder? = null

    private fun update(move: CameraMove): IObjectWrapper = ObjectWrapper.wrap(move)

    override fun newCameraPosition(position: CameraPosition) = update { position }

    override fun newLatLng(target: LatLng) = update { it.camera.moved(target) }

    override fun newLatLngZoom(target: LatLng, zoom: Float) = update { it.camera.moved(target, zoom) }

    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = update { it.fit(bounds, it.width, it.height, padding) }

    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        update { it.fit(bounds, width, height, padding) }

    override fun scrollBy(x: Float, y: Float) = update { it.camera.moved(it.at(it.width / 2.0 + x, it.height / 2.0 + y)) }

    override fun zoomBy(amount: Float) = update { it.camera.moved(zoom = it.camera.zoom + amount) }

    /** The place under the focus stays where it is on the surface. */
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = update {
        val kept = 1 - 2.0.pow(-amount.toDouble())
        it.camera.moved(it.at(it.width / 2.0 + (x - it.width / 2.0) * kept, it.height / 2.0 + (y - it.height / 2.0) * kept),
            it.camera.zoom + amount)
    }

    override fun zoomIn() = zoomBy(1f)

    override fun zoomOut() = zoomBy(-1f)

    override fun zoomTo(zoom: Float) = update { it.camera.moved(zoom = zoom) }
}

/** The camera as seen on a surface of [width] x [height] px: the camera's target is at its centre. */
internal class MapProjection(val camera: CameraPosition, val width: Int, val height: Int, private val density: Float) :
    IProjectionDelegate {
    private val scale = worldSize(camera.zoom)
    private val centre = world(camera.target, scale)

    private fun worldSize(zoom: Float) = TILE_DP * density * 2.0.pow(zoom.toDouble())

    private fun world(point: LatLng, scale: Double): DoubleArray {
        val sinLat = sin(Math.toRadians(point.latitude)).coerceIn(-0.9999, 0.9999)
        return doubleArrayOf((point.longitude + 180) / 360 * scale, (0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI)) * scale)
    }

    private fun latLng(x: Double, y: Double, scale: Double) =
        LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * y / scale)))), x / scale * 360 - 180)

    /** The place shown at surface point ([x], [y]). */
    fun at(x: Double, y: Double) = latLng(centre[0] + x - width / 2.0, centre[1] + y - height / 2.0, scale)

    /** The camera that shows [bounds] whole on [width] x [height] px, [padding] px from each edge. */
    fun fit(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraPosition {
        val base = worldSize(0f)
        val southWest = world(bounds.southwest, base)
        val northEast = world(bounds.northeast, base)
        val spanX = (northEast[0] - southWest[0]).let { if (it < 0) it + base else it }
        val spanY = southWest[1] - northEast[1]
        val zoom = log2(min(max(width - 2.0 * padding, 1.0) / spanX, max(height - 2.0 * padding, 1.0) / spanY))
        return CameraPosition(latLng(southWest[0] + spanX / 2, northEast[1] + spanY / 2, base), zoom.toFloat(), 0f, 0f)
    }

    override fun asBinder(): IBinder? = null

    override fun toScreenLocation(point: LatLng): IObjectWrapper = world(point, scale).let {
        ObjectWrapper.wrap(Point((it[0] - centre[0] + width / 2.0).roundToInt(), (it[1] - centre[1] + height / 2.0).roundToInt()))
    }

    override fun fromScreenLocation(point: IObjectWrapper): LatLng =
        (ObjectWrapper.unwrap(point) as Point).let { at(it.x.toDouble(), it.y.toDouble()) }

    override fun getVisibleRegion(): VisibleRegion {
        val nearLeft = at(0.0, height.toDouble())
        val nearRight = at(width.toDouble(), height.toDouble())
        val farLeft = at(0.0, 0.0)
        val farRight = at(width.toDouble(), 0.0)
        return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
    }

    private companion object {
        const val TILE_DP = 256.0
    }
}
