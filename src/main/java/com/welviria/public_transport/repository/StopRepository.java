/*
 * Forwards stop reads and writes from callers to the one StopDao it is given. No caching or
 * reshaping happens here, so transactions, ordering and re-querying all come from the DAO.
 */
package com.welviria.public_transport.repository;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Stop;
import com.welviria.public_transport.persistence.dao.StopDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

/**
 * Thin layer over StopDao. Writes return the DAO result when it equals COROUTINE_SUSPENDED and
 * Unit.INSTANCE otherwise, while reads pass the DAO result straight through.
 */
public final class StopRepository {
    /**
     * The only dependency; every call is forwarded to it.
     */
    private final StopDao stopDao;

    public StopRepository(StopDao stopDao) {
        this.stopDao = stopDao;
    }

    public final Object insertAll(List<Stop> list, Continuation<? super Unit> continuation) {
        Object insertAll = this.stopDao.insertAll(list, continuation);
        return insertAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? insertAll : Unit.INSTANCE;
    }

    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object deleteAll = this.stopDao.deleteAll(continuation);
        return deleteAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? deleteAll : Unit.INSTANCE;
    }

    public final Object getByIds(long[] ids, Continuation<? super List<Stop>> continuation) {
        return this.stopDao.getByIds(ids, continuation);
    }

    public final LiveData<List<Stop>> observeAll() {
        return this.stopDao.observeAll();
    }

    /**
     * With StopDaoImpl, the Flow reruns its query after each change to stops and emits null while
     * no stop has this id.
     */
    public final Flow<Stop> observeById(long id) {
        return this.stopDao.observeById(id);
    }
}
