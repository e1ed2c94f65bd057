/*
 * Concrete Room database that fills in the hooks RoomDatabase calls while opening and running the
 * database. Those hooks are the two tables it clears and tracks (SYNC and META), the open
 * delegate, and empty sets of auto-migrations and migration specs. The DAO is built on the first
 * syncDao call and reused afterwards. The open delegate is handed this instance so it can call
 * initInvalidationTracker on each new connection.
 */
package com.brametro.melonticket.mobileticket.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.MobileTicketDbOpenCallback;
import unnamed.SyncDao;
import unnamed.SyncDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Lazy, so the DAO is built once, on first access, and is bound to this database instance.
     */
    public final Lazy<SyncDao_Impl> _syncDao = LazyKt.lazy(() -> new SyncDao_Impl(this));

    @Override // androidx.room.RoomDatabase
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap();
        // The DAO maps to an empty list because it declares no type converters.
        map.put(Reflection.getOrCreateKotlinClass(SyncDao.class), CollectionsKt.emptyList());
        return map;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // The table names here must match the ones given to the invalidation tracker so clearing
        // and change tracking cover the same tables.
        performClear(false, "SYNC", "META");
    }

    @Override // androidx.room.RoomDatabase
    public final RoomOpenDelegate createOpenDelegate() {
        return new MobileTicketDbOpenCallback(this);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to SYNC and META; the two empty maps mean there are no shadow tables and
        // no views to watch.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "SYNC", "META");
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecClasses() {
        // No auto-migrations are declared, so Room gets empty collections here and from
        // createAutoMigrations.
        return new LinkedHashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final List createAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    /** Lets the open delegate set up the invalidation tracker on each opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override // com.brametro.melonticket.mobileticket.db.AppDatabase
    public final SyncDao syncDao() {
        return (SyncDao) this._syncDao.getValue();
    }
}
