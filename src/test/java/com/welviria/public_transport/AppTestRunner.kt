package com.welviria.public_transport

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import stubs.maps.MapRenderer

/**
 * Starts the app as Android does: the manifest's content providers (Firebase's init provider among
 * them) are installed before the Application's onCreate, which Robolectric skips by default. The
 * device has Google Play services' map renderer (the stand-in in stubs/java/stubs/maps).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Each test starts a new process: the app's LiveData singletons begin empty. A value that an
        // earlier test posted and never delivered would otherwise swallow every later post.
        // The selection is made anew at once: its static readers count on MapFragment having made it, as it
        // has on a device before any vehicle comes, and an earlier test's map tab may still be fed vehicles.
        for (name in listOf("Location", "Network", "News", "RouteSet", "SelectedVehicle", "ServiceState", "Settings", "VehicleSet")) {
            val type = sandbox.bootstrappedClass<Any>(Class.forName("com.welviria.public_transport.livedata.${name}LiveData"))
            type.getDeclaredField("instance").apply { isAccessible = true }
                .set(null, if (name == "SelectedVehicle") type.getDeclaredConstructor().newInstance() else null)
        }
        // The maps library keeps the creator it loads from Play services here; with it set, it loads none.
        sandbox.bootstrappedClass<Any>(Class.forName("com.google.android.gms.maps.internal.zzca")).getDeclaredField("zzc")
            .apply { isAccessible = true }.set(null, sandbox.bootstrappedClass<Any>(MapRenderer::class.java).getDeclaredConstructor().newInstance())
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
