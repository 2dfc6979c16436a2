/*
 * Declares route access for RouteRepository. Methods that take a Continuation follow the Kotlin
 * suspend convention and return either their result or COROUTINE_SUSPENDED. getAll and getSnapshot
 * return their lists directly, so the read happens on the calling thread, and the observe methods
 * hand route data to observers through LiveData.
 */
package com.welviria.public_transport.persistence.dao;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Route;

import io.reactivex.Maybe;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RouteDao {
    Object insert(Route route, Continuation<? super Unit> continuation);

    Object insertAll(List<Route> list, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Takes the type as text, and RouteRepository passes the enum constant's name.
     */
    LiveData<List<Route>> observeByType(String type);

    Object getByIds(long[] ids, Continuation<? super List<Route>> continuation);

    LiveData<List<Route>> observeByIds(long[] ids);

    Object getById(long id, Continuation<? super Route> continuation);

    LiveData<Route> observeById(long id);

    List<Route> getAll();

    LiveData<List<Route>> observeAll();

    LiveData<List<Route>> observeLatest();

    /**
     * Same route list as the other observers, exposed through Maybe instead of LiveData.
     */
    Maybe<List<Route>> observeAllFlowable();

    List<Route> getSnapshot();

    Object deleteRoutes(Continuation<? super Unit> continuation);
}
