package io.bravovia.lib.device

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import io.bravovia.lib.core2.ConsentType
import io.bravovia.lib.location2.CallbackHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks whether the app is in the foreground. Activity start/stop events refresh [foregroundState]
 * (StateRefresher); each new state goes to every listener (ProviderCollector, EventCollector).
 */
internal class ForegroundMonitor(val context: Context) {
    val listeners = CopyOnWriteArrayList<CallbackHolder>()
    val foregroundState = MutableStateFlow<ConsentType?>(null)
    val mutex = Mutex()
    val stateTracker: (Application) -> Unit = LifecycleRegistrar(this)
    val pollingTracker: (Application) -> Unit = LifecycleUnregistrar(this)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) { scope.launch { StateRefresher(this@ForegroundMonitor).refresh() } }
        override fun onActivityStopped(activity: Activity) { scope.launch { StateRefresher(this@ForegroundMonitor).refresh() } }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Asks the system how important this process is now. */
    fun resolveState(): ConsentType {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return if (info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) ConsentType.FOREGROUND else ConsentType.BACKGROUND
    }
}
