/*
 * Helpers for search input and RecyclerView spacing. SearchDebouncer is built through attach and
 * wired by configure; it keeps one pending Runnable, cancelling and reposting it on every text
 * change, so only the last edit within the delay reaches the callback. The two decorations compute
 * offsets from each item's adapter position: the grid one shares the spacing among columns, and
 * the vertical one gives every item but the first a top gap.
 */
package com.welviria.public_transport.utils

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Passes an EditText's text on once typing has paused for the configured time. */
class SearchDebouncer private constructor(private val editText: EditText) {
    /**
     * The one callback waiting to run; it is replaced on each edit.
     */
    private var pending: Runnable? = null

    fun configure(onQuery: (String) -> Unit, delayMillis: Long) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Removing the earlier Runnable restarts the wait: with a 300 ms delay, typing "a"
                // then "b" drops the "a" callback, and only "ab" is passed on 300 ms after the
                // last key. The text is read when the callback runs, not when it is posted.
                pending?.let(editText::removeCallbacks)
                pending = Runnable { onQuery(editText.text.toString()) }.also { editText.postDelayed(it, delayMillis) }
            }
        })
    }

    companion object {
        /**
         * attach only builds the object; nothing listens until configure is called.
         */
        fun attach(editText: EditText) = SearchDebouncer(editText)
    }
}

/** Even spacing between the cells of a grid (span count from its GridLayoutManager, else 1). */
class GridSpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        if (includeEdge) {
            // Worked example with spacing 12 and 3 columns: column 0 gets left 12 and right 4,
            // column 1 gets 8 and 8, column 2 gets 4 and 12. Every cell loses 16, so widths match,
            // and neighbouring gaps add to 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // With spacing 12 and 3 columns: column 0 gets 0 and 8, column 1 gets 4 and 4, column
            // 2 gets 8 and 0. Cells lose 8 each, inner gaps are 12, and the outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}

/** Vertical gap between the items of a list. */
class VerticalSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION is -1, so such views fall through with no gap, just like the first item.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
    }
}
