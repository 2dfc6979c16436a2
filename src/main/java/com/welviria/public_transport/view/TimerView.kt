/*
 * Counts down a Time's eta once per second and renders it as bold minutes with a small unit label,
 * as a "now" icon when isNow is true, or as the zzz icon for a null or non-NORMAL time. setETA
 * replaces any running Timer with one that drives CountdownTask. Each tick, the task decrements
 * eta on the main thread and calls updateBinding. The Time is changed in place, so any other
 * holder of it sees the falling eta.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.TimerViewBinding
import com.welviria.public_transport.model.Time
import com.welviria.public_transport.utils.ktx.absoluteSize
import com.welviria.public_transport.utils.ktx.bold
import com.welviria.public_transport.utils.ktx.colored
import com.welviria.public_transport.utils.ktx.setTextOrHide
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var timer: Timer? = null
    private val binding = TimerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun buildEtaText(time: Time): CharSequence? {
        // No text for the current time; updateBinding shows nowImageView instead.
        if (time.isNow) return null

        val text = SpannableStringBuilder()

        val eta = time.eta

        // eta is in seconds, since the countdown subtracts one each tick. Hours are counted as
        // minutes: 3725 gives 3725 / 60 = 62, shown as "62 min". Under a minute
        // leaves the builder empty.
        val min = eta / 60
        if (min > 0) {
            text.append(min.toString().bold)
            text.append(" ".absoluteSize(14))
            text.append(context.getString(R.string.min).absoluteSize(14))
        }

        return text.colored(context, time.color)
    }

    private fun updateBinding(time: Time?): TimerViewBinding {
        with(binding) {
            // A null time has a null type and falls into the else branch, showing only the zzz
            // icon.
            when (time?.type) {
                Time.TimeType.NORMAL -> {
                    // time is non-null here because its type matched NORMAL.
                    timeTextView.setTextOrHide(buildEtaText(time!!))
                    nowImageView.visibility = if (time.isNow) VISIBLE else GONE
                    zzzImageView.visibility = GONE
                }
                else -> {
                    timeTextView.visibility = GONE
                    nowImageView.visibility = GONE
                    zzzImageView.visibility = VISIBLE
                }
            }
        }
        return binding
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    fun setETA(time: Time?) {
        cancelTimer()

        val timer = Timer()
        // With a zero delay the first tick runs at once and already decrements, so an eta of 120
        // is first shown as 119 / 60 = 1, giving "1 min".
        timer.scheduleAtFixedRate(CountdownTask(time, this), 0, TimeUnit.SECONDS.toMillis(1))
        this.timer = timer
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * Keeps a reference to the view and keeps running until cancelTimer is called or the view
     * detaches.
     */
    class CountdownTask(private val time: Time?, private val view: TimerView) : TimerTask() {
        override fun run() {
            runBlocking(Dispatchers.Main) {
                // When time is null, the safe-call assignment skips its right side, so the !! is
                // never evaluated; a null time simply redraws the zzz state each second.
                time?.eta = time!!.eta - 1

                view.updateBinding(time)
            }
        }
    }
}
