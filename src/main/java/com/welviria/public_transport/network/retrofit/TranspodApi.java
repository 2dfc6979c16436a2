/*
 * Retrofit interface for a separate vehicle host; its one call sends a fixed X-AUTH header and
 * returns the raw, unconverted body.
 */
package com.welviria.public_transport.network.retrofit;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface TranspodApi {
    @GET("gtfs/api/vehicles")
    @Headers({"X-AUTH: API_KEY_PLACEHOLDER"})
    Object getGtfsVehicles(@Query("id") String id, Continuation<? super ResponseBody> continuation);
}
