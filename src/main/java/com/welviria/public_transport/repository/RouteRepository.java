/*
 * Gives the rest of the app access to routes through one RouteDao. Reads that take a Continuation
 * go straight to the DAO, and getAll and getSnapshot wrap the DAO's blocking calls in withContext.
 * observeAll and observeLatest wrap the DAO's LiveData in a RouteListMediator, while observeById,
 * observeByIds and observeByType return the DAO's LiveData unchanged.
 */
package com.welviria.public_transport.repository;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Route;
import com.welviria.public_transport.model.TransportType;
import com.welviria.public_transport.persistence.dao.RouteDao;
import com.welviria.public_transport.repository.utils.RouteListMediator;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Thin layer over RouteDao. Each write returns the DAO result only when it equals
 * COROUTINE_SUSPENDED; otherwise it returns Unit.INSTANCE.
 */
public final class RouteRepository {
    /**
     * The only dependency; every method delegates to it.
     */
    private final RouteDao routeDao;

    public RouteRepository(RouteDao routeDao) {
        this.routeDao = routeDao;
    }

    /**
     * Under the suspend convention, COROUTINE_SUSPENDED means the DAO will resume the caller later
     * through the continuation, so it must be returned as is; any other value means the delete has
     * already finished.
     */
    public final Object clearRoutes(Continuation<? super Unit> continuation) {
        Object deleteRoutes = this.routeDao.deleteRoutes(continuation);
        return deleteRoutes == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? deleteRoutes : Unit.INSTANCE;
    }

    /**
     * Calls the DAO's deleteAll, a separate query from the deleteRoutes that clearRoutes uses, and
     * handles its result the same way.
     */
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object deleteAll = this.routeDao.deleteAll(continuation);
        return deleteAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? deleteAll : Unit.INSTANCE;
    }

    /**
     * The lambda ignores its scope and continuation arguments and returns the DAO's list, which
     * withContext hands back as this method's result.
     */
    public final Object getAll(Continuation<? super List<Route>> continuation) {
        // The DAO read blocks, so it runs on the IO dispatcher (Room refuses the main thread).
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> this.routeDao.getAll(), continuation);
    }

    public final LiveData<List<Route>> observeAll() {
        return new RouteListMediator(this.routeDao.observeAll());
    }

    public final Object getById(long id, Continuation<? super Route> continuation) {
        return this.routeDao.getById(id, continuation);
    }

    public final LiveData<Route> observeById(long id) {
        return this.routeDao.observeById(id);
    }

    public final LiveData<List<Route>> observeByType(TransportType transportType) {
        // Passes the enum constant's name, the same text TransportTypeConverter.toName produces; a
        // null transportType throws NullPointerException here.
        return this.routeDao.observeByType(transportType.name());
    }

    public final Object getByIds(long[] ids, Continuation<? super List<Route>> continuation) {
        return this.routeDao.getByIds(ids, continuation);
    }

    /**
     * Returned as is, unlike the mediator-wrapped lists from observeAll and observeLatest.
     */
    public final LiveData<List<Route>> observeByIds(long[] ids) {
        return this.routeDao.observeByIds(ids);
    }

    public final Object getSnapshot(Continuation<? super List<Route>> continuation) {
        // As with getAll, the blocking read runs on the IO dispatcher.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> this.routeDao.getSnapshot(), continuation);
    }

    public final LiveData<List<Route>> observeLatest() {
        return new RouteListMediator(this.routeDao.observeLatest());
    }

    public final Object insertAll(List<Route> list, Continuation<? super Unit> continuation) {
        Object insertAll = this.routeDao.insertAll(list, continuation);
        return insertAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insertAll : Unit.INSTANCE;
    }

    public final Object insert(Route route, Continuation<? super Unit> continuation) {
        Object insert = this.routeDao.insert(route, continuation);
        return insert == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insert : Unit.INSTANCE;
    }
}
