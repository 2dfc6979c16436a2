/*
 * Registers the owner's lifecycleCallbacks object on the given Application, and
 * LifecycleUnregistrar removes that same object.
 */
package io.bravovia.lib.device

import android.app.Application

internal class LifecycleRegistrar(private val owner: ForegroundMonitor) : (Application) -> Unit {
        override operator fun invoke(application: Application) {
            application.registerActivityLifecycleCallbacks(owner.lifecycleCallbacks)
        }
    }
