/*
 * Shows the relative time span between a given instant and now, refreshed once per second.
 * setDateTime cancels any earlier Timer, then starts a fixed-rate one whose task recomputes the
 * text on the main thread. Detaching from the window cancels the timer.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime

class TimerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var timer: Timer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimer()
    }

    fun setDateTime(dateTime: DateTime) {
        cancelTimer()

        val timer = Timer()
        // A zero delay sets the text immediately; the one-second period matches the
        // SECOND_IN_MILLIS resolution, so the seconds count moves on each tick.
        timer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // Timer threads can't touch views, so the text update is run on the main
                    // dispatcher.
                    runBlocking(Dispatchers.Main) {
                        text = DateUtils.getRelativeTimeSpanString(
                            dateTime.millis,
                            DateTime.now().millis,
                            DateUtils.SECOND_IN_MILLIS,
                            DateUtils.FORMAT_ABBREV_RELATIVE
                        )
                    }
                }
            }, 0, TimeUnit.SECONDS.toMillis(1)
        )
        this.timer = timer
    }

    private fun cancelTimer() {
        timer?.cancel()
    }
}
