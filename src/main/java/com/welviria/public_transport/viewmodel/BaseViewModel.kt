/*
 * Runs suspend requests for subclasses, publishes each request's progress into LiveData as Result
 * values, and sends each tracked event to two analytics trackers. The class is its own main-thread
 * coroutine scope, and its supervisor job is cancelled in onCleared.
 */
package com.welviria.public_transport.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welviria.public_transport.analytics.AmplitudeTracker
import com.welviria.public_transport.analytics.FirebaseTracker
import com.welviria.public_transport.network.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(), CoroutineScope {

  private val supervisorJob = SupervisorJob()
  private val scopeContext: CoroutineContext = Dispatchers.Main + supervisorJob
  override val coroutineContext: CoroutineContext get() = scopeContext

  override fun onCleared() {
    super.onCleared()
    supervisorJob.cancel()
  }

  fun <T> loadIntoLiveData(data: MutableLiveData<Result<T>>, request: suspend () -> T) {
    // Passing this scope's context replaces the parent job with the supervisor job, so onCleared
    // cancels the request. The main dispatcher keeps every assignment to data.value, from loading
    // through success or failure, on the main thread.
    viewModelScope.launch(this@BaseViewModel.coroutineContext) {
      data.value = Result.loading()
      try {
        data.value = Result.success(request())
      } catch (e: Exception) {
        data.value = Result.fromThrowable(e)
      }
    }
  }

  fun trackEvent(category: String, action: String, bundle: Bundle? = null) {
    FirebaseTracker.instance.logItemSelected(category, action, bundle)
    AmplitudeTracker.instance.trackEvent(category, action, bundle)
  }
}
