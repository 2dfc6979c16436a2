/*
 * A checkable button that toggles between track and untrack. Its checked flag is not kept in a
 * field but on the inner text view. setChecked writes the flag there and switches the label
 * between untrack and track and the background between white and blue. toggle goes through
 * setChecked, so the label and background follow the flag.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.TrackButtonBinding

class TrackButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    Checkable {

    private val binding = TrackButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setChecked(checked: Boolean) {
        // This inner view holds the only copy of the state; isChecked reads it back from here.
        binding.textView.isChecked = checked
        binding.textView.setText(if (checked) R.string.untrack else R.string.track)
        binding.root.setBackgroundResource(if (checked) R.drawable.rectangle_white else R.drawable.rectangle_blue)
    }

    override fun isChecked(): Boolean {
        return binding.textView.isChecked
    }

    override fun toggle() {
        isChecked = !isChecked
    }
}
