package com.welviria.public_transport

import com.welviria.public_transport.network.retrofit.RetrofitClient

/** The app's own Gson, as its Retrofit clients use it. */
object RetrofitClientGson {
    val gson = RetrofitClient.createGson()
}
