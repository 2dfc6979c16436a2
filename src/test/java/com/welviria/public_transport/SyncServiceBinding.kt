package com.welviria.public_transport

import android.content.ComponentName
import android.content.Intent
import com.welviria.public_transport.service.VehicleStatesSyncService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does for MainActivity's bindService what the platform does: the real VehicleStatesSyncService is
 * created and its binder handed to the connection.
 */
object SyncServiceBinding {
    fun install(): VehicleStatesSyncService {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, VehicleStatesSyncService::class.java)
        val service = Robolectric.buildService(VehicleStatesSyncService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, VehicleStatesSyncService::class.java), service.onBind(intent))
        return service
    }
}
