package com.welviria.public_transport.persistence.dao;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Route;

import io.reactivex.j;

import java.util.List;

import kotlin.coroutines.d;
import kotlin.y;

/**
 * Methods with a continuation parameter hand their result back through it. getAll and getSnapshot
 * return their lists directly.
 */
public interface RouteDao {
    Object insert(Route route, d<? super y> continuation);

    Object insertAll(List<Route> list, d<? super y> continuation);

    Object deleteAll(d<? super y> continuation);

    LiveData<List<Route>> observeByType(String type);

    Object getByIds(long[] ids, d<? super List<Route>> continuation);

    LiveData<List<Route>> observeByIds(long[] ids);

    Object getById(long id, d<? super Route> continuation);

    LiveData<Route> observeById(long id);

    List<Route> getAll();

    LiveData<List<Route>> observeAll();

    LiveData<List<Route>> observeLatest();

    /**
     * Same route list as the other observers, exposed through j instead of LiveData.
     */
    j<List<Route>> observeAllFlowable();

    List<Route> getSnapshot();

    Object deleteRoutes(d<? super y> continuation);
}
