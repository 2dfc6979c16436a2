/*
 * A checkable button that shows a favorite icon on a circular background and redraws both whenever
 * its checked flag changes. The flag is held in an AtomicBoolean. setChecked stores it and swaps
 * the icon and background together. toggle assigns through the isChecked property, which calls
 * setChecked, so a toggle always redraws as well.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.FavoriteButtonBinding
import java.util.concurrent.atomic.AtomicBoolean

class FavoriteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    Checkable {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
     */
    private val binding = FavoriteButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val checkedState = AtomicBoolean()

    override fun setChecked(checked: Boolean) {
        checkedState.set(checked)
        // Checked shows a white icon on red; unchecked shows a blue icon on white.
        binding.imageView.setImageResource(if (checked) R.drawable.ic_favorite_white_24 else R.drawable.ic_favorite_blue_24)
        binding.root.setBackgroundResource(if (checked) R.drawable.background_circle_red else R.drawable.background_circle_white)
    }

    override fun isChecked(): Boolean {
        return checkedState.get()
    }

    override fun toggle() {
        isChecked = !isChecked
    }
}
