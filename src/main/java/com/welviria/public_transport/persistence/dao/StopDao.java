/*
 * Declares stop access: inserts, deletes and the one-shot lookup by ids take a Continuation in the
 * suspend convention, while observeById emits through a Flow and observeAll through LiveData.
 */
package com.welviria.public_transport.persistence.dao;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Stop;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StopDao {
    Object insertAll(List<Stop> list, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getByIds(long[] ids, Continuation<? super List<Stop>> continuation);

    Flow<Stop> observeById(long id);

    LiveData<List<Stop>> observeAll();
}
