package com.welviria.public_transport.network.retrofit;

import kotlin.coroutines.Continuation;

import okhttp3.e0;

import retrofit2.http.f;
import retrofit2.http.k;
import retrofit2.http.t;

/**
 * A separate service whose only endpoint sends a constant X-AUTH value.
 */
public interface TranspodApi {
    @f("gtfs/api/vehicles")
    @k({"X-AUTH: API_KEY_PLACEHOLDER"})
    Object getGtfsVehicles(@t("id") String id, Continuation<? super e0> continuation);
}
