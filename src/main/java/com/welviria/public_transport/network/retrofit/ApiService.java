package com.welviria.public_transport.network.retrofit;

import com.welviria.public_transport.model.FeedbackBody;
import com.welviria.public_transport.model.News;
import com.welviria.public_transport.model.Route;
import com.welviria.public_transport.model.Stop;
import com.welviria.public_transport.model.SuccessResponse;
import com.welviria.public_transport.model.TeamResponse;
import com.welviria.public_transport.model.TokenBody;
import com.welviria.public_transport.model.Trip;
import com.welviria.public_transport.model.Vehicle;
import com.welviria.public_transport.model.VehicleOut;
import com.welviria.public_transport.model.VehiclePhoto;
import com.welviria.public_transport.model.VehiclePhotoBody;
import com.welviria.public_transport.model.VehiclePhotoRoute;
import com.welviria.public_transport.model.Weather;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

import retrofit2.c0;
import retrofit2.http.f;
import retrofit2.http.i;
import retrofit2.http.o;
import retrofit2.http.s;
import retrofit2.http.t;
import retrofit2.http.w;

/**
 * Paths are relative to the base URL of whichever client builds this interface. Methods taking a
 * Continuation are Kotlin suspend calls; the others return io.reactivex.s values.
 */
public interface ApiService {
    @o("v2/photo/{city}/submit")
    Object submitPhoto(@s("city") String city, @retrofit2.http.a VehiclePhotoBody body, Continuation<? super SuccessResponse> continuation);

    @o("register/token")
    Object registerToken(@retrofit2.http.a TokenBody body, Continuation<? super SuccessResponse> continuation);

    /**
     * The If-Modified-Since value lets the server answer without a body when stops are unchanged,
     * so callers must handle an empty result.
     */
    @f("v2/stops")
    @w
    Object getStops(@i("download-identifier") String downloadIdentifier, @i("If-Modified-Since") String ifModifiedSince, @t("city") String city, Continuation<? super List<Stop>> continuation);

    @f("v2/states")
    io.reactivex.s<c0<Set<Vehicle>>> getVehicleStates(@t("city") String city, @t("route[]") Set<Long> routeIds);

    @f("v2/news/{city}/fresh")
    io.reactivex.s<List<News>> getFreshNews(@s("city") String city);

    @f("v2/nearby")
    io.reactivex.s<c0<Set<Vehicle>>> getNearbyVehicles(@t("city") String city, @t("lat") double lat, @t("lng") double lng, @t("radius") double radius);

    @f("weather")
    Object getWeather(@t("city") String city, Continuation<? super Weather> continuation);

    @f("news")
    Object getNews(@t("id") String id, Continuation<? super News> continuation);

    @o("feedback")
    Object sendFeedback(@retrofit2.http.a FeedbackBody feedbackBody, Continuation<? super SuccessResponse> continuation);

    @f("v2/trips/{city}/{id}")
    Object getTrips(@s("city") String city, @s("id") String id, Continuation<? super List<Trip>> continuation);

    @f("v2/news/{city}/{page}")
    Object getNewsPage(@s("city") String city, @s("page") int page, @t("size") int size, Continuation<? super List<News>> continuation);

    @f("photo/routes/{city}/{type}/{page}")
    Object getPhotoRoutes(@s("city") String city, @s("type") String type, @s("page") int page, @t("size") int size, Continuation<? super List<VehiclePhotoRoute>> continuation);

    /**
     * Uses the same conditional-download headers as getStops.
     */
    @f("v2/routes")
    @w
    Object getRoutes(@i("download-identifier") String downloadIdentifier, @i("If-Modified-Since") String ifModifiedSince, @t("city") String city, Continuation<? super List<? extends Route>> continuation);

    /**
     * The whole list is sent as one request body, and the server acknowledges it with a
     * SuccessResponse.
     */
    @o("states_encoded")
    Object uploadStates(@retrofit2.http.a List<VehicleOut> list, Continuation<? super SuccessResponse> continuation);

    @f("photo/{city}/{type}/{number}/{page}")
    Object getPhotos(@s("city") String city, @s("type") String type, @s("number") String number, @s("page") int page, @t("size") int size, Continuation<? super List<VehiclePhoto>> continuation);

    @f("team")
    Object getTeam(Continuation<? super TeamResponse> continuation);
}
