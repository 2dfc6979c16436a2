package com.welviria.public_transport.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * Base of the map's vehicle sheet: a FrameLayout placed as a direct child of a CoordinatorLayout,
 * whose subclass supplies the view model and the hosting activity.
 */
abstract class BaseBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract var viewModel: VehicleInfoViewModel

    abstract val activity: FragmentActivity?
}
