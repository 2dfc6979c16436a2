/*
 * Adds client metadata headers to each outgoing OkHttp request: locale language, platform, a fixed
 * app version, device and OS descriptions, a stored client id and an MD5 signature. The device, OS
 * and client-id strings are built once in the companion object and shared by every instance.
 */
package com.welviria.public_transport.network.retrofit.interceptor

import android.os.Build
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.utils.ktx.md5
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("Locale", Locale.getDefault().language)
        request.addHeader("Platform", "Android")
        request.addHeader("App-Version", "3.3.6.131")
        request.addHeader("Device", deviceInfo)
        request.addHeader("OS-Version", osVersion)
        request.addHeader("Client-Id", clientId)
        // The signature is taken from the unmodified request, so only its body length enters the
        // hash, not the headers added above.
        request.addHeader("Request-Signature", computeSignature(chain.request()))
        return chain.proceed(request.build())
    }

    // MD5 over platform, app version, OS version, client id and body length (-1 without body)
    private fun computeSignature(request: Request): String {
        var signature = ""
        signature += "Android"
        signature += "3.3.6.131"
        signature += osVersion
        signature += clientId
        // Appending the Long adds its decimal text, so a 42-byte body appends "42". OkHttp also
        // reports -1 when a body's length is unknown.
        signature += request.body?.contentLength() ?: -1L
        return md5(signature)
    }

    companion object {
        private val deviceInfo = Build.BRAND + " " + Build.DEVICE + " " + Build.MODEL + " (" + Build.DISPLAY + ")"
        private val osVersion: String = Build.VERSION.SDK_INT.toString() + " (" + Build.VERSION.RELEASE + ")"
        private val clientId: String

        init {
            // Read once when the class is first loaded, so a client id saved to Prefs later is not
            // picked up in this process.
            clientId = Prefs.getString("client_id", "") ?: ""
        }
    }
}
