package com.welviria.public_transport.view

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel line under each item across the item's own width, so it also suits grids
 * (news photo grid).
 */
class DividerItemDecoration2 : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0x1F000000 }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val top = child.bottom + child.translationY
            canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + 1f, paint)
        }
    }
}
