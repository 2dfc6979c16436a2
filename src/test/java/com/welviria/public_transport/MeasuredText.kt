package com.welviria.public_transport

import android.graphics.Paint
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowPaint

/**
 * Text as a device measures it, roughly: Robolectric's legacy graphics give every text empty
 * bounds (its native text engine isn't available on every machine here).
 */
@Implements(Paint::class)
class MeasuredText : ShadowPaint() {
    @RealObject
    private lateinit var paint: Paint

    @Implementation
    protected fun getTextBounds(text: String, start: Int, end: Int, bounds: Rect) {
        bounds.set(0, -paint.textSize.toInt(), ((end - start) * paint.textSize * 0.6f).toInt(), 0)
    }
}
