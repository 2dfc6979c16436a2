package com.welviria.public_transport.repository;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Route;
import com.welviria.public_transport.model.TransportType;
import com.welviria.public_transport.persistence.dao.RouteDao;
import com.welviria.public_transport.repository.utils.RouteListMediator;

import java.util.List;

import kotlin.coroutines.d;
import kotlin.y;

/**
 * Thin layer over RouteDao. Each write returns the DAO result only when it equals b.d(); otherwise
 * it returns y.a.
 */
public final class RouteRepository {
    private final RouteDao routeDao;

    public RouteRepository(RouteDao routeDao) {
        this.routeDao = routeDao;
    }

    public final Object clearRoutes(d<? super y> continuation) {
        Object deleteRoutes = this.routeDao.deleteRoutes(continuation);
        return deleteRoutes == kotlin.coroutines.intrinsics.b.d() ? deleteRoutes : y.a;
    }

    public final Object deleteAll(d<? super y> continuation) {
        Object deleteAll = this.routeDao.deleteAll(continuation);
        return deleteAll == kotlin.coroutines.intrinsics.b.d() ? deleteAll : y.a;
    }

    public final Object getAll(d<? super List<Route>> continuation) {
        // The continuation is not used; the DAO list is built and returned within this call.
        return this.routeDao.getAll();
    }

    public final LiveData<List<Route>> observeAll() {
        // Unlike the id and type observers, the full and latest lists are passed through
        // RouteListMediator.
        return new RouteListMediator(this.routeDao.observeAll());
    }

    public final Object getById(long id, d<? super Route> continuation) {
        return this.routeDao.getById(id, continuation);
    }

    public final LiveData<Route> observeById(long id) {
        return this.routeDao.observeById(id);
    }

    public final LiveData<List<Route>> observeByType(TransportType transportType) {
        // Routes are matched by the enum constant's name. A null transportType throws before the
        // DAO is called.
        return this.routeDao.observeByType(transportType.name());
    }

    public final Object getByIds(long[] ids, d<? super List<Route>> continuation) {
        return this.routeDao.getByIds(ids, continuation);
    }

    public final LiveData<List<Route>> observeByIds(long[] ids) {
        return this.routeDao.observeByIds(ids);
    }

    public final Object getSnapshot(d<? super List<Route>> continuation) {
        // As with getAll, the continuation is unused and the snapshot is returned directly.
        return this.routeDao.getSnapshot();
    }

    public final LiveData<List<Route>> observeLatest() {
        return new RouteListMediator(this.routeDao.observeLatest());
    }

    public final Object insertAll(List<Route> list, d<? super y> continuation) {
        Object insertAll = this.routeDao.insertAll(list, continuation);
        return insertAll == kotlin.coroutines.intrinsics.b.d() ? insertAll : y.a;
    }

    public final Object insert(Route route, d<? super y> continuation) {
        Object insert = this.routeDao.insert(route, continuation);
        return insert == kotlin.coroutines.intrinsics.b.d() ? insert : y.a;
    }
}
