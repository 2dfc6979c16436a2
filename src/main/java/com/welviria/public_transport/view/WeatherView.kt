/*
 * Shows the current weather, fetched each time the view is attached to a window. The view is its
 * own coroutine scope on IO, under a SupervisorJob that is cancelled on detach. The content stays
 * hidden until a fetch succeeds, except in the layout editor.
 */
package com.welviria.public_transport.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.load
import com.welviria.public_transport.databinding.ViewWeatherBinding
import com.welviria.public_transport.model.Weather
import com.welviria.public_transport.network.retrofit.RetrofitClient
import com.welviria.public_transport.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class WeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope {

    private val binding = ViewWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    private var job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    init {
        binding.root.visibility = if (isInEditMode) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Coroutines launched under a cancelled job never run, so a job cancelled by an earlier
        // detach is replaced here.
        if (!job.isActive) job = SupervisorJob()

        launch {
            try {
                val weather = RetrofitClient.getApiService().getWeather("odessa")

                showWeather(weather)
            } catch (exc: Exception) {
                // Failures are only logged, and the view stays hidden.
                Log.e(TAG, "Error loading weather info", exc)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
    }

    /**
     * Switches to Main because the fetch runs on IO and views must be touched on the UI thread.
     */
    private fun showWeather(weather: Weather) = launch(Dispatchers.Main) {
        binding.root.visibility = View.VISIBLE
        binding.imageView.load(weather.icon) {
            placeholder(AppUtils.instance.createLoadingIndicator(binding.root.context))
        }
        binding.textView.text = String.format("%s\u00b0", weather.temp)
    }


    companion object {
        private val TAG = WeatherView::class.java.simpleName
    }
}
