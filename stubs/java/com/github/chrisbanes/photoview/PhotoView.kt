// Stand-in for PhotoView (com.github.chrisbanes.photoview), served only by JitPack, not here. The
// layouts name it; the app uses it as a plain image view (Coil loads into it). This one zooms with a
// pinch (1x-3x, fitted to the view), pans while zoomed and resets on a double tap or a new image.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoom = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            zoom.postScale(target / scale, target / scale, detector.focusX - paddingLeft, detector.focusY - paddingTop)
            scale = target
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= MIN_SCALE) return false
            zoom.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent) = performClick()
    })

    // Declared last: it is still null while the super constructor sets an android:src drawable.
    private val baseScaleType: ScaleType? = scaleType

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (baseScaleType != null) resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed or pinched, a pager around the view must not take the drag as a page swipe.
        parent?.requestDisallowInterceptTouchEvent(scale > MIN_SCALE || event.pointerCount > 1)
        return true
    }

    private fun resetZoom() {
        zoom.reset()
        scale = MIN_SCALE
        baseScaleType?.let { scaleType = it }
    }

    /** Draws the image fitted to the view, then zoomed, kept centred or edge-to-edge when larger. */
    private fun applyZoom() {
        val image = drawable
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        if (image == null || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0 || scale <= MIN_SCALE) {
            resetZoom()
            return
        }
        val fitted = Matrix()
        fitted.setRectToRect(
            RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER
        )
        fitted.postConcat(zoom)
        val bounds = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        fitted.mapRect(bounds)
        val dx = shiftInto(bounds.left, bounds.right, viewWidth)
        val dy = shiftInto(bounds.top, bounds.bottom, viewHeight)
        zoom.postTranslate(dx, dy)
        fitted.postTranslate(dx, dy)
        scaleType = ScaleType.MATRIX
        imageMatrix = fitted
    }

    private fun shiftInto(start: Float, end: Float, size: Float): Float = when {
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
