/*
 * A status banner that shows the connection state as text, an icon and a scale-and-fade animation.
 * setState is the single entry point. It cancels any pending hide, stores the state and then
 * animates the view in, hides it at once for UNKNOWN, or schedules a delayed hide for CONNECTED.
 * While attached, outside the layout editor, it observes NetworkLiveData with observeForever and
 * maps a NONE network type to ERROR_INTERNET. Because that observer has no lifecycle, it is
 * removed on detach. Taps open a dialog only in the ERROR_OGET and ERROR_BLOCKED states.
 */
package com.welviria.public_transport.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.welviria.public_transport.R
import com.welviria.public_transport.dialog.ServiceBlockedDialog
import com.welviria.public_transport.livedata.NetworkLiveData
import com.welviria.public_transport.model.NetworkType
import com.welviria.public_transport.model.ServiceState
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ServiceStateTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), Observer<Any?>, View.OnClickListener {

    /**
     * Kept across detach and attach so onAttachedToWindow can reapply it; it starts as UNKNOWN,
     * which leaves the view hidden.
     */
    private var state: ServiceState = ServiceState.UNKNOWN
    /**
     * The pending delayed hide from CONNECTED; it is cancelled on each state change and on detach.
     */
    private var refreshTask: TimerTask? = null

    /**
     * The reverse of animateIn: fades and shrinks to zero on both axes using an
     * anticipate-overshoot curve.
     */
    private fun animateOut() {
        animate().alpha(0f).scaleX(0f).scaleY(0f).setInterpolator(AnticipateOvershootInterpolator()).start()
    }

    // Walks the wrapped contexts up to the first activity, which is expected to be an AppCompatActivity.
    private fun getActivity(): AppCompatActivity? = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.takeWhile { it is ContextWrapper }.firstOrNull { it is Activity } as AppCompatActivity?

    private fun animateIn() {
        animate().alpha(1f).scaleX(1f).scaleY(1f).setInterpolator(AnticipateOvershootInterpolator()).start()
    }

    private fun showBlockedDialog() {
        // Does nothing when no activity is found in the context chain.
        val activity = getActivity() ?: return
        ServiceBlockedDialog.newInstance().show(activity.supportFragmentManager, ServiceBlockedDialog.TAG)
    }

    private fun showErrorDialog() {
        // A plain alert whose OK button only dismisses it, since the listener is null.
        AlertDialog.Builder(context).setTitle(R.string.title_oget_error).setMessage(R.string.message_oget_error).setPositiveButton(android.R.string.ok, null).show()
    }

    fun onNetworkTypeChanged(it: NetworkType?) {
        // Only NONE changes the state; any other type, including null, leaves the current state
        // untouched.
        when (it) {
            NetworkType.NONE -> setState(ServiceState.ERROR_INTERNET)
            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor it shows CONNECTING so the view is visible; otherwise it replays
        // the saved state, including its animation.
        setState(if (isInEditMode) ServiceState.CONNECTING else state)
        setOnClickListener(this)
        if (!isInEditMode) {
            NetworkLiveData.getInstance().observeForever(this)
        }
    }

    override fun onClick(v: View) {
        when (state) {
            ServiceState.ERROR_OGET -> showErrorDialog()
            ServiceState.ERROR_BLOCKED -> showBlockedDialog()
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            NetworkLiveData.getInstance().removeObserver(this)
        }
        // Stops a pending hide so the timer thread does not animate a detached view.
        refreshTask?.cancel()
    }

    fun setState(state: ServiceState) {
        // Cancelling first keeps a hide scheduled by an earlier CONNECTED from firing after the
        // switch to another state.
        refreshTask?.cancel()

        this.state = state
        when (state) {
            ServiceState.ERROR_INTERNET -> {
                setText(R.string.connection_error_internet)
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connection_error, 0, 0, 0)
                animateIn()
            }
            ServiceState.CONNECTED -> {
                setText(R.string.connected)
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connected, 0, 0, 0)
                // CONNECTED does not animate in, so a view that was hidden, for example after
                // UNKNOWN, stays invisible until the hide runs.
                scheduleRefresh()
            }
            ServiceState.CONNECTING -> {
                setText(R.string.connecting)
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connection, 0, 0, 0)
                animateIn()
            }
            ServiceState.UNKNOWN -> {
                // Set directly rather than animated, so the view disappears immediately.
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
            }
            ServiceState.ERROR_BLOCKED -> {
                setText(R.string.connection_error_blocked)
                gravity = Gravity.LEFT
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_boris_sucks, 0, 0, 0)
                animateIn()
            }
            ServiceState.ERROR_OGET -> {
                setText(R.string.connection_error_oget)
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_oget_sucks, 0, 0, 0)
                animateIn()
            }
            else -> {
                setText(R.string.connection_error)
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_connection_error, 0, 0, 0)
                animateIn()
            }
        }
    }

    // Hides the view three seconds after the connection is established.
    private fun scheduleRefresh() {
        // A fresh Timer is made for each scheduling; both run and cancel stop it, so its thread
        // does not linger.
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread; runBlocking on Dispatchers.Main moves
                // the animation call to the UI thread.
                runBlocking(Dispatchers.Main) {
                    animateOut()
                }
                timer.cancel()
            }

            // Overridden so that cancelling through refreshTask also shuts down the owning Timer.
            override fun cancel(): Boolean {
                timer.cancel()
                return super.cancel()
            }
        }
        timer.schedule(task, TimeUnit.SECONDS.toMillis(3))
        refreshTask = task
    }


    override fun onChanged(value: Any?) {
        // The observer is typed Any?, so the value is cast; a value that is not a NetworkType
        // would throw ClassCastException.
        onNetworkTypeChanged(value as NetworkType?)
    }
}
