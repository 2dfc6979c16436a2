package com.welviria.public_transport.repository;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Stop;
import com.welviria.public_transport.persistence.dao.StopDao;

import java.util.List;

import kotlin.coroutines.d;
import kotlin.y;

import kotlinx.coroutines.flow.g;

/**
 * Thin layer over StopDao. Writes return the DAO result when it equals b.d() and y.a otherwise,
 * while reads pass the DAO result straight through.
 */
public final class StopRepository {
    private final StopDao stopDao;

    public StopRepository(StopDao stopDao) {
        this.stopDao = stopDao;
    }

    public final Object insertAll(List<Stop> list, d<? super y> continuation) {
        Object insertAll = this.stopDao.insertAll(list, continuation);
        return insertAll == kotlin.coroutines.intrinsics.b.d() ? insertAll : y.a;
    }

    public final Object deleteAll(d<? super y> continuation) {
        Object deleteAll = this.stopDao.deleteAll(continuation);
        return deleteAll == kotlin.coroutines.intrinsics.b.d() ? deleteAll : y.a;
    }

    public final Object getByIds(long[] ids, d<? super List<Stop>> continuation) {
        return this.stopDao.getByIds(ids, continuation);
    }

    public final LiveData<List<Stop>> observeAll() {
        return this.stopDao.observeAll();
    }

    public final g<Stop> observeById(long id) {
        return this.stopDao.observeById(id);
    }
}
