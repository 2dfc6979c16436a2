/*
 * Room database over the routes and stops tables; each abstract accessor returns the DAO for one
 * table.
 */
package com.welviria.public_transport.persistence;

import androidx.room.RoomDatabase;

import com.welviria.public_transport.persistence.dao.RouteDao;
import com.welviria.public_transport.persistence.dao.StopDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RouteDao routeDao();

    public abstract StopDao stopDao();
}
