/*
 * Unregisters the owner's lifecycleCallbacks from the given Application, undoing
 * LifecycleRegistrar while that property still holds the same object.
 */
package io.bravovia.lib.device

import android.app.Application

internal class LifecycleUnregistrar(private val owner: ForegroundMonitor) : (Application) -> Unit {
        override operator fun invoke(application: Application) {
            application.unregisterActivityLifecycleCallbacks(owner.lifecycleCallbacks)
        }
    }
