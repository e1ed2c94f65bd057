package com.brametro.melonticket.mobileticket.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ConverterLists;
import unnamed.DbCallback;
import unnamed.MobileTicketSuspendLambda;
import unnamed.FactorySupplier;
import unnamed.MobileTicketDbOpenCallback;
import unnamed.KotlinReflection;
import unnamed.DatabaseHolder;
import unnamed.CloseUtil;
import unnamed.ValueHolder;
import unnamed.SyncDao;

public final class AppDatabase_Impl extends AppDatabase {
    public final ValueHolder _syncDao = new ValueHolder(new FactorySupplier(this, 0));

    @Override // unnamed.SessionRepository
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap map = new LinkedHashMap();
        map.put(KotlinReflection.createKotlinClass(SyncDao.class), ConverterLists.EMPTY);
        return map;
    }

    @Override // unnamed.SessionRepository
    public final void clearAllTables() {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        CloseUtil.runBlocking(new MobileTicketSuspendLambda(this, new String[]{"SYNC", "META"}, null, 22));
    }

    @Override // unnamed.SessionRepository
    public final DbCallback createDbCallback() {
        return new MobileTicketDbOpenCallback(this);
    }

    @Override // unnamed.SessionRepository
    public final DatabaseHolder createDatabaseHolder() {
        return new DatabaseHolder(this, new LinkedHashMap(), new LinkedHashMap(), "SYNC", "META");
    }

    @Override // unnamed.SessionRepository
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override // unnamed.SessionRepository
    public final List createAutoMigrations(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // com.brametro.melonticket.mobileticket.db.AppDatabase
    public final SyncDao syncDao() {
        return (SyncDao) this._syncDao.getValue();
    }
}
