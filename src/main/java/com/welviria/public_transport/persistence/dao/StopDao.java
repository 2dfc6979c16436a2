package com.welviria.public_transport.persistence.dao;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.Stop;

import java.util.List;

import kotlin.coroutines.d;
import kotlin.y;

import kotlinx.coroutines.flow.g;

/**
 * Implemented by StopDaoImpl, which stores each stop's route ids as comma-separated text.
 */
public interface StopDao {
    Object insertAll(List<Stop> list, d<? super y> continuation);

    Object deleteAll(d<? super y> continuation);

    Object getByIds(long[] ids, d<? super List<Stop>> continuation);

    g<Stop> observeById(long id);

    LiveData<List<Stop>> observeAll();
}
