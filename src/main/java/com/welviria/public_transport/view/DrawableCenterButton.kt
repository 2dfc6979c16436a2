package com.welviria.public_transport.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/**
 * Button whose left compound drawable stays beside its text, the two centred together (a plain
 * Button keeps the drawable at its left edge).
 */
class DrawableCenterButton : AppCompatButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        if (leftDrawable() != null) gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    private fun leftDrawable(): Drawable? = compoundDrawables[0] ?: compoundDrawablesRelative[0]

    override fun onDraw(canvas: Canvas) {
        val drawable = leftDrawable()
        if (drawable == null) {
            super.onDraw(canvas)
            return
        }
        val shown = transformationMethod?.getTransformation(text, this) ?: text
        val bodyWidth = paint.measureText(shown.toString()) + compoundDrawablePadding + drawable.intrinsicWidth
        canvas.save()
        // Text and drawable are drawn from the left padding; shift them to the middle.
        canvas.translate((width - paddingLeft - paddingRight - bodyWidth) / 2f, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
