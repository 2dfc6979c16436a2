/*
 * Declares the backend's HTTP endpoints for Retrofit, which RetrofitClient.getApiService turns
 * into one cached implementation using Gson with the Joda date adapters and the RxJava2 adapter
 * for the Single-returning calls. Most calls take the city as a path or query value, and every
 * request passes through the header, progress and logging interceptors of the client built there.
 */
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

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Paths are relative to the base URL of whichever client builds this interface. Methods taking a
 * Continuation are Kotlin suspend calls; the others return Single values.
 */
public interface ApiService {
    @POST("v2/photo/{city}/submit")
    Object submitPhoto(@Path("city") String city, @Body VehiclePhotoBody body, Continuation<? super SuccessResponse> continuation);

    @POST("register/token")
    Object registerToken(@Body TokenBody body, Continuation<? super SuccessResponse> continuation);

    /**
     * Streamed, so the body is not buffered whole in memory before conversion. Retrofit omits a
     * header whose value is null, so passing null for If-Modified-Since requests the full list. A
     * non-2xx reply such as 304 makes the suspend call throw HttpException instead of returning.
     */
    @GET("v2/stops")
    @Streaming
    Object getStops(@Header("download-identifier") String downloadIdentifier, @Header("If-Modified-Since") String ifModifiedSince, @Query("city") String city, Continuation<? super List<Stop>> continuation);

    /**
     * Each id in the set becomes its own route[] query parameter, so ids 3 and 7 send two route[]
     * values and an empty set sends none. The Response wrapper lets the caller check status and
     * headers before using the body.
     */
    @GET("v2/states")
    Single<Response<Set<Vehicle>>> getVehicleStates(@Query("city") String city, @Query("route[]") Set<Long> routeIds);

    @GET("v2/news/{city}/fresh")
    Single<List<News>> getFreshNews(@Path("city") String city);

    @GET("v2/nearby")
    Single<Response<Set<Vehicle>>> getNearbyVehicles(@Query("city") String city, @Query("lat") double lat, @Query("lng") double lng, @Query("radius") double radius);

    @GET("weather")
    Object getWeather(@Query("city") String city, Continuation<? super Weather> continuation);

    @GET("news")
    Object getNews(@Query("id") String id, Continuation<? super News> continuation);

    @POST("feedback")
    Object sendFeedback(@Body FeedbackBody feedbackBody, Continuation<? super SuccessResponse> continuation);

    @GET("v2/trips/{city}/{id}")
    Object getTrips(@Path("city") String city, @Path("id") String id, Continuation<? super List<Trip>> continuation);

    /**
     * The page number goes in the path and the page size in the query, so page 2 with size 20
     * requests v2/news/{city}/2?size=20; getPhotoRoutes and getPhotos page the same way.
     */
    @GET("v2/news/{city}/{page}")
    Object getNewsPage(@Path("city") String city, @Path("page") int page, @Query("size") int size, Continuation<? super List<News>> continuation);

    @GET("photo/routes/{city}/{type}/{page}")
    Object getPhotoRoutes(@Path("city") String city, @Path("type") String type, @Path("page") int page, @Query("size") int size, Continuation<? super List<VehiclePhotoRoute>> continuation);

    /**
     * Follows the same streaming, header and conditional-request rules as getStops.
     */
    @GET("v2/routes")
    @Streaming
    Object getRoutes(@Header("download-identifier") String downloadIdentifier, @Header("If-Modified-Since") String ifModifiedSince, @Query("city") String city, Continuation<? super List<? extends Route>> continuation);

    @POST("states_encoded")
    Object uploadStates(@Body List<VehicleOut> list, Continuation<? super SuccessResponse> continuation);

    /**
     * Path values are URL-encoded, so a number containing a slash stays one segment instead of
     * adding a path level.
     */
    @GET("photo/{city}/{type}/{number}/{page}")
    Object getPhotos(@Path("city") String city, @Path("type") String type, @Path("number") String number, @Path("page") int page, @Query("size") int size, Continuation<? super List<VehiclePhoto>> continuation);

    @GET("team")
    Object getTeam(Continuation<? super TeamResponse> continuation);
}
