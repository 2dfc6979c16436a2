/*
 * Draws a drawable divider under each visible RecyclerView row. getItemOffsets reserves a gap
 * below every item equal to the drawable's intrinsic height. onDraw then paints the drawable into
 * that gap, across the list's width inside its horizontal padding.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context, resId: Int) : RecyclerView.ItemDecoration() {
    companion object {
        private val listDividerAttrs = intArrayOf(android.R.attr.listDivider)
    }

    private val divider: Drawable? = ContextCompat.getDrawable(context, resId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // If the resource can't be loaded, the divider is null, so no space is reserved and
        // nothing is drawn.
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        (0 until parent.childCount).forEach { index ->
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Starting below the bottom margin lands in the reserved gap: a child ending at 200
            // with margin 8 and a 2px divider gets bounds 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
