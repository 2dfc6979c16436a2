/*
 * Tests the app's network layer. They call the Retrofit API against the shared stub server, parse
 * the server's date and enum forms with the app's own Gson, and use a MockWebServer to check the
 * headers and signature that the app's OkHttp client adds to every request. The first test also
 * verifies that state written through one call (a photo submission) shows up in a later read.
 */
package com.welviria.public_transport.network

import com.google.gson.reflect.TypeToken
import com.welviria.public_transport.AppTestRunner
import com.welviria.public_transport.TestServer
import com.welviria.public_transport.helper.Prefs
import com.welviria.public_transport.model.FileBody
import com.welviria.public_transport.model.News
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.model.Vehicle
import com.welviria.public_transport.model.VehicleOut
import com.welviria.public_transport.model.VehiclePhotoBody
import com.welviria.public_transport.network.retrofit.RetrofitClient
import com.welviria.public_transport.utils.ktx.decryptAes
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException

@RunWith(AppTestRunner::class)
class NetworkLayerTest {

    /**
     * Built by the app's own factory, so it carries the same type adapters the network calls use.
     */
    private val gson = RetrofitClient.createGson()

    @Test
    fun appCallsGetTheServersAnswers() = runBlocking {
        TestServer.server
        val api = RetrofitClient.getApiService()
        val routes = api.getRoutes("routes", null, "odessa")
        // Routes come back in the server's order, not sorted.
        assertEquals(listOf(5L, 18L, 7L, 185L), routes.map { it.id })
        // nothing new since the last download: 304, which the splash handles as an error
        val notModified = runCatching { api.getStops("stops", "Wed, 16 Dec 2026 10:00:00 GMT", "odessa") }
        // Retrofit reports the 304 as an HttpException carrying that code.
        assertEquals(304, (notModified.exceptionOrNull() as HttpException).code())

        // getVehicleStates returns an RxJava single; blockingGet waits for it, and every returned
        // state belongs to a requested route.
        val states = api.getVehicleStates("odessa", setOf(5L)).blockingGet().body()!!
        assertTrue(states.isNotEmpty() && states.all { it.routeId == 5L })
        val arrivals = api.getTrips("odessa", "s103")
        // Every arrival for the stop belongs to that stop, and the first time of each has a
        // non-negative ETA.
        assertTrue(arrivals.isNotEmpty() && arrivals.all { it.stop?.id == 103L && it.times!![0].eta >= 0 })

        // submitted photos wait for review, and the gallery counts them
        val before = api.getPhotoRoutes("odessa", "tram", 1, 20).first { it.id == "4011" }.forReview
        api.submitPhoto("odessa", VehiclePhotoBody("Olena", "olena@example.com", TransportType.TRAM, "4011",
            listOf(FileBody("a.jpg", "front", "aGVsbG8="))))
        assertEquals(before + 1, api.getPhotoRoutes("odessa", "tram", 1, 20).first { it.id == "4011" }.forReview)

        // the tracker feed's body is encrypted; the app's key opens it
        val body = RetrofitClient.getTranspodService().getGtfsVehicles("tram-5").string()
        val vehicles: List<VehicleOut> = gson.fromJson(body.decryptAes("YOUR_AES_KEY_16B"),
            object : TypeToken<List<VehicleOut>>() {}.type)
        // The decrypted feed for tram 5 holds as many vehicles as the vehicle states returned for
        // route 5.
        assertEquals(states.size, vehicles.size)
    }

    @Test
    fun gsonReadsTheServersDateForms() {
        val vehicle = """{"id":1,"lat":46.4,"lng":30.7,"speed":0,"azimut":0,"inventory_number":"1","route_id":5,
            "route_number":5,"route_name":"5","type":"tram","ts":"%s"}"""
        // The ts field is accepted both as epoch milliseconds and as an ISO date-time with an
        // offset.
        assertEquals(1797400000000L, gson.fromJson(vehicle.format("1797400000000"), Vehicle::class.java).timeStamp.millis)
        assertEquals(DateTime.parse("2026-12-16T10:00:00.000+02:00").millis,
            gson.fromJson(vehicle.format("2026-12-16T10:00:00.000+02:00"), Vehicle::class.java).timeStamp.millis)
        // News dates arrive in day.month.year form and are parsed into a LocalDate.
        val news = gson.fromJson("""{"id":"n1","date":"14.12.2026","is_fresh":true}""", News::class.java)
        assertEquals(LocalDate(2026, 12, 14), news.date)
        // The server's plural word for trolleybuses maps to TROLLEY.
        assertEquals(TransportType.TROLLEY, gson.fromJson("\"trolleybuses\"", TransportType::class.java))
    }

    @Test
    fun requestsCarryTheAppHeadersAndSignature() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        val body = """{"token":"t"}"""
        // Only the OkHttp client from createHttpClient is used, without Retrofit, so the request
        // carries just what its interceptors add.
        RetrofitClient.createHttpClient().build().newCall(Request.Builder().url(server.url("/register/token"))
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val request = server.takeRequest()
        server.shutdown()
        // The Client-Id header must equal the client id stored in Prefs, or an empty string when
        // none is stored.
        val clientId = Prefs.getString("client_id", "") ?: ""
        val os = request.getHeader("OS-Version")!!
        assertEquals("Android", request.getHeader("Platform"))
        assertEquals("3.3.6.131", request.getHeader("App-Version"))
        assertEquals(clientId, request.getHeader("Client-Id"))
        // The signature is the MD5 of "Android", the app version, the OS version, the client id
        // and the body length concatenated. For this body the length is 13. Each byte becomes two
        // lowercase hex digits.
        val expected = MessageDigest.getInstance("MD5").digest("Android3.3.6.131$os$clientId${body.length}".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, request.getHeader("Request-Signature"))
    }
}
