/*
 * Keeps live vehicle positions flowing while clients are bound. It subscribes one STOMP websocket
 * topic per stored route, polls the same states over HTTP whenever the websocket has been silent
 * for 30 seconds, and, when the nearby setting is on, polls vehicles around the current location.
 * Results go to VehicleSetLiveData and RouteSetLiveData, and connection status goes to
 * ServiceStateLiveData. Route, network and settings observers registered in onCreate drive
 * refreshAll, which starts all three paths. Each HTTP path then reschedules itself through
 * one-shot timers, which are not armed once clientCount drops to zero. Timers, requests and
 * subscriptions share one CompositeDisposable that onDestroy clears, and synchronized methods
 * serialize access to the client, timers and timestamps.
 */
package com.welviria.public_transport.service;

import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.welviria.public_transport.livedata.LocationLiveData;
import com.welviria.public_transport.livedata.NetworkLiveData;
import com.welviria.public_transport.livedata.RouteSetLiveData;
import com.welviria.public_transport.livedata.ServiceStateLiveData;
import com.welviria.public_transport.livedata.SettingsLiveData;
import com.welviria.public_transport.livedata.VehicleSetLiveData;
import com.welviria.public_transport.model.NetworkType;
import com.welviria.public_transport.model.Route;
import com.welviria.public_transport.model.ServiceState;
import com.welviria.public_transport.model.Settings;
import com.welviria.public_transport.model.Vehicle;
import com.welviria.public_transport.network.retrofit.RetrofitClient;
import com.welviria.public_transport.persistence.AppDatabase;
import com.welviria.public_transport.repository.RouteRepository;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

import retrofit2.Response;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

public class VehicleStatesSyncService extends InjectableService {

    private static final String logTag = VehicleStatesSyncService.class.getSimpleName();
    private static final String nearbyLogTag = "Nearby" + VehicleStatesSyncService.class.getSimpleName();

    /**
     * The binder carries no methods; binding only serves to count clients through onBind and
     * onUnbind.
     */
    private final IBinder binder = new LocalBinder();
    /**
     * Number of bound clients. Every scheduler returns without arming a timer while it is zero or
     * below, so polling and websocket retries stop after the last unbind.
     */
    private final AtomicLong clientCount = new AtomicLong();

    /**
     * Set by ServiceFieldInjector during InjectableService.onCreate, before onCreate here reads
     * it.
     */
    RouteRepository routeRepository;

    AppDatabase database;

    /**
     * Maps each route id to its STOMP topic subscription. It is concurrent because
     * updateTopicSubscriptions is not synchronized and runs on an io thread, while
     * connectWebSocket may clear the map.
     */
    private final Map<Long, Disposable> topicSubscriptions =
            new ConcurrentHashMap<>();
    private StompClient stompClient;

    private Disposable httpReconnectTimer;
    private Disposable httpStatesRequest;
    private Disposable wsReconnectTimer;
    private Disposable nearbyReconnectTimer;
    private Disposable nearbyRequest;
    /**
     * Both stamps start 30 seconds in the past, so the first unforced checks are not throttled.
     */
    private DateTime lastWsEventTime = DateTime.now().minusSeconds(30);
    private DateTime lastNearbyRequestTime = DateTime.now().minusSeconds(30);

    private final CompositeDisposable disposables = new CompositeDisposable();

    public class LocalBinder extends Binder {
    }

    /**
     * Connects to the websocket server if network is connected and there is no live
     * connection yet.
     */
    private synchronized void connectWebSocket() {
        if (NetworkLiveData.isNetworkConnected() == false) return;
        // A connected client is reused; a missing or disconnected one is replaced below.
        if (stompClient != null && stompClient.isConnected()) return;
        Log.d(logTag, "[WS] Connecting to WS");
        if (stompClient != null) stompClient.disconnect();
        // Topics of the old client die with it; dropping them lets OPENED subscribe them anew.
        for (final Disposable sub : topicSubscriptions.values()) sub.dispose();
        topicSubscriptions.clear();
        stompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP,
                RetrofitClient.getBaseUrl() + "websocket/websocket");
        // Lifecycle events arrive on an io thread and go to onWsLifecycleEvent, which reports
        // status and either resubscribes topics or schedules a retry.
        disposables.add(stompClient.lifecycle()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onWsLifecycleEvent, VehicleStatesSyncService::logWsError));
        stompClient.connect();
        // Reported as connecting until the OPENED event switches the state to connected.
        ServiceStateLiveData.getInstance().postState(ServiceState.CONNECTING);
    }

    /**
     * @param force Always sends request if true, else only if last request was at least
     *              30 sec ago.
     */
    private synchronized void requestNearbyStates(final boolean force) {
        if (!NetworkLiveData.isNetworkConnected()) return;
        if (!SettingsLiveData.getInstance().getValue().isNearby()) return;
        final Location location = (Location) LocationLiveData.getInstance().getValue();
        if (location == null) {
            Log.d(nearbyLogTag, "[HTTP] Nearby location == null");
            return;
        }
        // Example: a request succeeded 12 seconds ago and force is false. Since 12 < 30, nothing
        // is sent and the next attempt is scheduled in 30 - 12 = 18 seconds.
        final Seconds seconds = Seconds.secondsBetween(lastNearbyRequestTime, DateTime.now());
        if (force == false && seconds.isLessThan(Seconds.seconds(30))) {
            Log.d(logTag, "[HTTP] Last nearby request was " + seconds.getSeconds()
                    + " secs ago, skipping HTTP request");
            scheduleNearbyReconnect(30 - seconds.getSeconds());
            return;
        }
        // CompositeDisposable.remove also disposes, so the pending timer and any in-flight request
        // are cancelled and only one nearby chain runs.
        if (nearbyReconnectTimer != null) disposables.remove(nearbyReconnectTimer);
        if (nearbyRequest != null) disposables.remove(nearbyRequest);
        // The time stamp moves only on success. doFinally runs after success, error or disposal
        // and arms the next attempt 30 seconds later.
        final Disposable nearbySub = RetrofitClient.getApiService().getNearbyVehicles("odessa",
                location.getLatitude(), location.getLongitude(), 1.0)
                .map(this::handleNearbyResponse)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VehicleStatesSyncService::logNearbyRequestStarted)
                .doOnSuccess(this::updateLastNearbyRequestTime)
                .doFinally(this::onNearbyRequestEnded)
                .subscribe(RouteSetLiveData::postRoutes, VehicleStatesSyncService::logNearbyError);
        nearbyRequest = nearbySub;
        disposables.add(nearbySub);
    }

    private static void logNearbyRequestStarted(final Disposable subscription) {
        Log.d(logTag, "[HTTP] Nearby request started");
    }

    /**
     * Failed requests leave the stamp unchanged, so an unforced retry after an error is not held
     * back by the 30 second gate.
     */
    private void updateLastNearbyRequestTime(Set vehicles) {
        lastNearbyRequestTime = DateTime.now();
    }

    private void onNearbyRequestEnded() {
        Log.d(nearbyLogTag, "[HTTP] Nearby request ended");
        scheduleNearbyReconnect(30);
    }

    /**
     * A missing body becomes an empty set, so subscribers never receive null. The status code
     * updates the service state, and the log lists each distinct route as id(name).
     */
    private Set<Vehicle> handleNearbyResponse(final Response<Set<Vehicle>> response) {
        final Set<Vehicle> stringVehicleSet = response.body() == null ? Collections.<Vehicle>emptySet() : response.body();
        updateStatusFromCode(response.code());
        final StringBuilder logBuilder = new StringBuilder()
                .append("[HTTP] Nearby got states for ")
                .append(stringVehicleSet.size())
                .append(" vehicles");
        if (!stringVehicleSet.isEmpty()) {
            final Set<String> routes = new HashSet<>();
            for (final Vehicle vehicle : stringVehicleSet) {
                routes.add(vehicle.getRouteId() + "(" + vehicle.getRouteName() + ")");
            }
            logBuilder.append(", routes[")
                    .append(TextUtils.join(",", routes))
                    .append("]");
        }
        Log.d(nearbyLogTag, logBuilder.toString());
        return stringVehicleSet;
    }

    private static Set<Long> extractRouteIds(final List<Route> routes) {
        final Set<Long> ids = new HashSet<>();
        for (final Route route : routes) ids.add(route.getId());
        return ids;
    }

    /**
     * With no stored routes, no HTTP call is made. The empty Maybe emits nothing, so that emission
     * produces no vehicle update.
     */
    private static MaybeSource<Response<Set<Vehicle>>> fetchVehicleStates(final Set<Long> selectedRouteIds) {
        return selectedRouteIds.isEmpty()
                ? Maybe.<Response<Set<Vehicle>>>empty()
                : RetrofitClient.getApiService().getVehicleStates("odessa", selectedRouteIds).toMaybe();
    }

    /**
     * Same null-body, status and logging handling as handleNearbyResponse, applied to the
     * per-route states.
     */
    private Set<Vehicle> handleStatesResponse(final Response<Set<Vehicle>> response) {
        final Set<Vehicle> vehicles = response.body() == null ? Collections.<Vehicle>emptySet() : response.body();
        updateStatusFromCode(response.code());
        final StringBuilder logBuilder = new StringBuilder()
                .append("[HTTP] Got states for ").append(vehicles.size()).append(" vehicles");
        if (!vehicles.isEmpty()) {
            final Set<String> routes = new HashSet<>();
            for (final Vehicle vehicle : vehicles)
                routes.add(vehicle.getRouteId() + "(" + vehicle.getRouteName() + ")");
            logBuilder.append(", routes[").append(TextUtils.join(",", routes)).append("]");
        }
        Log.d(logTag, logBuilder.toString());
        return vehicles;
    }

    /**
     * Runs when the states chain terminates or is disposed, and arms the next poll in 30 seconds.
     */
    private void onRequestEnded() {
        Log.d(logTag, "[HTTP] Request ended");
        scheduleHttpReconnect(30);
    }

    /**
     * @param force Always sends request if true, else only if last notification
     *              from web socket was at least 30 sec ago.
     */
    private synchronized void requestStates(final boolean force) {
        if (!NetworkLiveData.isNetworkConnected()) return;
        // Example: the last websocket message came 5 seconds ago and force is false. No request is
        // sent, and a recheck is scheduled in a full 30 seconds rather than the 25 remaining.
        final Seconds seconds = Seconds.secondsBetween(lastWsEventTime, DateTime.now());
        if (force == false && seconds.isLessThan(Seconds.seconds(30))) {
            Log.d(logTag, "[HTTP] Last WS event was " + seconds.getSeconds()
                    + " secs ago, skipping HTTP request");
            scheduleHttpReconnect(30);
            return;
        }
        // Disposing the old timer and request before subscribing keeps one states chain at a time.
        if (httpReconnectTimer != null) disposables.remove(httpReconnectTimer);
        if (httpStatesRequest != null) disposables.remove(httpStatesRequest);
        // Each route list emitted by the DAO becomes a set of ids and then one states request; the
        // parsed set is posted to VehicleSetLiveData.
        final Disposable subscription = database.routeDao()
                .observeAllFlowable()
                .map(VehicleStatesSyncService::extractRouteIds)
                .flatMap(VehicleStatesSyncService::fetchVehicleStates)
                .map(this::handleStatesResponse)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VehicleStatesSyncService::logRequestStarted)
                .doFinally(this::onRequestEnded)
                .subscribe(VehicleSetLiveData::postVehicles, VehicleStatesSyncService::logHttpError);
        httpStatesRequest = subscription;
        disposables.add(subscription);
    }

    private static void logRequestStarted(final Disposable disposable) {
        Log.d(logTag, "[HTTP] Request started");
    }

    private static void logHttpError(final Throwable throwable) {
        Log.e(logTag, "[HTTP] Error getting states", throwable);
    }

    private static void logNearbyError(final Throwable throwable) {
        Log.e(nearbyLogTag, "[HTTP] Nearby error getting states", throwable);
    }

    private void onLocationChanged(final Location location) {
        requestNearbyStates(false);
    }

    private void onHttpReconnectTick(final Long tick) {
        requestStates(false);
    }

    private void onNearbyReconnectTick(final Long tick) {
        requestNearbyStates(false);
    }

    private void onWsReconnectTick(final Long tick) {
        connectWebSocket();
    }

    private static void logWsError(final Throwable throwable) {
        Log.e(logTag, "[WS] Error", throwable);
    }

    /**
     * Schedules the next states request in the given number of seconds.
     */
    private synchronized void scheduleHttpReconnect(final long inSeconds) {
        final long clientCount = this.clientCount.get();
        // Without bound clients the timer is not armed, so polling resumes only through
        // refreshAll.
        if (clientCount <= 0) {
            Log.d(nearbyLogTag, "[HTTP] Clients count == " + clientCount);
            return;
        }
        Log.d(logTag, "[HTTP] Reconnect scheduled in " + inSeconds + " sec");
        if (httpReconnectTimer != null) disposables.remove(httpReconnectTimer);
        // One-shot timer on the computation scheduler. Its tick calls requestStates(false), which
        // may skip again and reschedule.
        final Disposable subscription = Observable.timer(inSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onHttpReconnectTick);
        httpReconnectTimer = subscription;
        disposables.add(subscription);
    }

    /**
     * Schedules the next nearby states request in the given number of seconds.
     */
    private synchronized void scheduleNearbyReconnect(final long inSeconds) {
        // Nothing is armed while the nearby setting is off or no client is bound.
        if (!SettingsLiveData.getInstance().getValue().isNearby()) return;
        final long clientCount = this.clientCount.get();
        if (clientCount <= 0) {
            Log.d(nearbyLogTag, "[HTTP] Nearby clients count == " + clientCount);
            return;
        }
        Log.d(nearbyLogTag, "[HTTP] Nearby reconnect scheduled in " + inSeconds + " sec");
        if (nearbyReconnectTimer != null) disposables.remove(nearbyReconnectTimer);
        final Disposable nearbySub = Observable.timer(inSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onNearbyReconnectTick);
        nearbyReconnectTimer = nearbySub;
        disposables.add(nearbySub);
    }

    /**
     * Schedules a websocket reconnect in 10 seconds.
     */
    private synchronized void scheduleWsReconnect() {
        // The retry delay is fixed at 10 seconds. The tick calls connectWebSocket, which returns
        // early if the network is down or a connection already exists.
        if (clientCount.get() <= 0) return;
        Log.d(logTag, "[WS] Reconnect scheduled");
        if (wsReconnectTimer != null) disposables.remove(wsReconnectTimer);
        wsReconnectTimer = Observable.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(this::onWsReconnectTick);
        disposables.add(wsReconnectTimer);
    }

    private void updateTopicSubscriptions(final Set<Long> selectedRoutes) {
        // Example: subscribed to {1, 2} with selected {2, 3}, so topic 1 is disposed, 2 is kept
        // and 3 is subscribed. ConcurrentHashMap iteration tolerates removal inside the loop. A
        // null from remove means another thread already took the entry, so it is not disposed
        // twice.
        for (final Map.Entry<Long, Disposable> entry : topicSubscriptions.entrySet()) {
            if (!selectedRoutes.contains(entry.getKey())) {
                final Disposable sub = topicSubscriptions.remove(entry.getKey());
                if (sub != null) {
                    sub.dispose();
                    final String removedTopic = "/topic/vehicles/odessa/" + entry.getKey();
                    Log.d(logTag, "[WS] Unsubscribed from: " + removedTopic);
                }
            }
        }
        for (final Long routeId : selectedRoutes) {
            if (topicSubscriptions.containsKey(routeId)) continue;
            final String topic = "/topic/vehicles/odessa/" + routeId;
            topicSubscriptions.put(routeId, subscribeToTopic(topic));
        }
    }

    /**
     * Synchronized so it reads the same stompClient that connectWebSocket may be replacing.
     */
    private synchronized Disposable subscribeToTopic(final String topic) {
        if (stompClient == null) return null;
        Log.d(logTag, "[WS] Subscribing to: " + topic);
        // Each message payload is turned into a JSON array and parsed with the app's Gson into a
        // Vehicle.Set, then handled on an io thread.
        return stompClient.topic(topic)
                .map(VehicleStatesSyncService::toJsonArray)
                .map(VehicleStatesSyncService::parseVehicles)
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleWsStates, VehicleStatesSyncService::logWsSubscribeError);
    }

    private void handleWsStates(final Vehicle.Set vehicles) {
        final StringBuilder logBuilder = new StringBuilder()
                .append("[WS] Got states for ").append(vehicles.size()).append(" vehicles");
        if (!vehicles.isEmpty()) {
            final Vehicle vehicle = (Vehicle) vehicles.iterator().next();
            logBuilder.append(", route: ")
                    .append(vehicle.getRouteId())
                    .append("(")
                    .append(vehicle.getRouteName())
                    .append(")");
        }
        Log.d(logTag, logBuilder.toString());
        // Stamping the time here is what makes requestStates skip HTTP polling for 30 seconds
        // after any websocket message.
        lastWsEventTime = DateTime.now();
        VehicleSetLiveData.postVehicles(vehicles);
    }

    private static Vehicle.Set parseVehicles(String json) {
        return RetrofitClient.createGson().fromJson(json, Vehicle.Set.class);
    }

    private static String toJsonArray(StompMessage stompMessage) {
        final String payload = stompMessage.getPayload();
        // Example: a payload {...} becomes [{...}], while a payload already starting with [ passes
        // unchanged, so single objects and arrays both parse as a set.
        return payload.startsWith("[") ? payload : "[" + payload + "]";
    }

    private static void logWsSubscribeError(final Throwable throwable) {
        Log.e(logTag, "[WS] Error", throwable);
    }

    private static void logSubscriptionUpdateError(final Throwable throwable) {
        Log.e(logTag, "[WS] Error on updating subscriptions", throwable);
    }

    /**
     * Reads the stored routes and updates the websocket topic subscriptions.
     */
    private synchronized void refreshStatesOnConnect() {
        // The subscription stays in disposables and calls updateTopicSubscriptions for each route
        // list the DAO emits.
        final Disposable sub = database.routeDao()
                .observeAllFlowable()
                .map(VehicleStatesSyncService::extractRouteIdSet)
                .subscribeOn(Schedulers.io())
                .subscribe(this::updateTopicSubscriptions, VehicleStatesSyncService::logSubscriptionUpdateError);
        disposables.add(sub);
    }

    private static Set<Long> extractRouteIdSet(final List<Route> routes) {
        final Set<Long> ids = new HashSet<>();
        for (final Route route : routes) ids.add(route.getId());
        return ids;
    }

    private void refreshAll() {
        // Both HTTP requests are forced past their 30 second gates. Then the websocket is
        // connected, or, if it is already connected, its topics are resynced with the stored
        // routes.
        requestStates(true);
        requestNearbyStates(true);
        if (stompClient == null || !stompClient.isConnected()) {
            connectWebSocket();
        } else {
            refreshStatesOnConnect();
        }
    }

    /**
     * The list itself is unused; any change of the latest routes triggers a full refresh.
     */
    private void onRoutesChanged(final List<Route> nothing) {
        refreshAll();
    }

    private void onSettingsChanged(final Settings settings) {
        if (settings.isNearby()) {
            // Observers are removed before observing, so repeated enabled settings leave a single
            // location observer.
            LocationLiveData.getInstance().removeObservers(this);
            LocationLiveData.getInstance().observe(this, this::onLocationChanged);
        } else {
            // Turning nearby off cancels its request and timer and posts an empty set, so shown
            // nearby routes are cleared.
            if (nearbyRequest != null) nearbyRequest.dispose();
            if (nearbyReconnectTimer != null) nearbyReconnectTimer.dispose();
            RouteSetLiveData.postRoutes(Collections.emptySet());
            LocationLiveData.getInstance().removeObservers(this);
        }
    }

    private void onNetworkTypeChanged(final NetworkType networkType) {
        // Losing the network does nothing here, because each request and connect path checks
        // connectivity itself. Any other network type triggers a full refresh.
        switch (networkType) {
            case NONE:
                break;
            default:
                refreshAll();
                break;
        }
    }

    private synchronized void onWsLifecycleEvent(final LifecycleEvent event) {
        Log.d(logTag, "[WS] Connection changed, type: " + event.getType());
        // OPENED reports connected and resubscribes topics, since the old ones were dropped in
        // connectWebSocket. CLOSED and ERROR report their status and retry in 10 seconds. Other
        // event types change nothing.
        switch (event.getType()) {
            case OPENED:
                ServiceStateLiveData.getInstance().postState(ServiceState.CONNECTED);
                refreshStatesOnConnect();
                break;
            case CLOSED:
                ServiceStateLiveData.getInstance().postState(ServiceState.DISCONNECTED);
                scheduleWsReconnect();
                break;
            case ERROR:
                ServiceStateLiveData.getInstance().postState(ServiceState.ERROR);
                scheduleWsReconnect();
                break;
        }
    }

    @Override
    public void onCreate() {
        // super.onCreate runs field injection, so it must come before the use of routeRepository
        // below.
        super.onCreate();
        Log.d(logTag, "Service created");
        // These observers are tied to this service's lifecycle and are removed when it is
        // destroyed.
        routeRepository.observeLatest().observe(this, this::onRoutesChanged);
        NetworkLiveData.getInstance().observe(this, this::onNetworkTypeChanged);
        SettingsLiveData.getInstance().observe(this, this::onSettingsChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "Service destroyed");
        // Disposes everything held in disposables (timers, requests, DAO and lifecycle
        // subscriptions), then disconnects the websocket client.
        disposables.clear();
        if (stompClient != null) stompClient.disconnect();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        super.onBind(intent);
        Log.d(logTag, "Client bound");
        // Counted so the schedulers know whether anyone still needs updates.
        clientCount.incrementAndGet();
        return binder;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        Log.d(logTag, "Client unbound");
        clientCount.decrementAndGet();
        return super.onUnbind(intent);
    }

    /**
     * 200 reports connected, 203 and 204 report their error states, and any other code leaves the
     * state as it was.
     */
    private static void updateStatusFromCode(final int code) {
        switch (code) {
            case 200:
                ServiceStateLiveData.getInstance().postState(ServiceState.CONNECTED);
                break;
            case 203:
                ServiceStateLiveData.getInstance().postState(ServiceState.ERROR_OGET);
                break;
            case 204:
                ServiceStateLiveData.getInstance().postState(ServiceState.ERROR_BLOCKED);
                break;
        }
    }

}
