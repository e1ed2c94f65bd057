package unnamed;

import com.brametro.melonticket.mobileticket.db.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Creates, opens and validates a version 1 schema with the SYNC and META tables.
 */
public final class MobileTicketDbOpenCallback extends DbCallback {
    public final AppDatabase_Impl _database;

    public MobileTicketDbOpenCallback(AppDatabase_Impl _database) {

        // The first identity string is the same one written into room_master_table in
        // createAllTables.
        super(1, "447b70e8e2ad48797285a86414761b09", "9171a123791ee88ac14e07e216ad4eb2");
        this._database = _database;
    }

    @Override
    public final void createAllTables(SupportDb db) {
        // Column types and NOT NULL flags here must match onValidateSchema, or validation reports
        // a mismatch.
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS `SYNC` (`rsrvSeq` INTEGER NOT NULL, `metaModifiedDate` TEXT NOT NULL, `msgInfos` TEXT, `tickets` TEXT, `memberKey` INTEGER NOT NULL, PRIMARY KEY(`rsrvSeq`))");
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS `META` (`prodId` INTEGER, `ticketImg` TEXT, `themeColor` TEXT, `perfName` TEXT, `placeName` TEXT, `transferable` INTEGER, `posterImg` TEXT, PRIMARY KEY(`prodId`))");
        SqlHelpers.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id, so creating the tables again updates
        // the row instead of adding another.
        SqlHelpers.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '447b70e8e2ad48797285a86414761b09')");
    }

    @Override
    public final void dropAllTables(SupportDb db) {
        // Only the entity tables are dropped, and room_master_table stays.
        SqlHelpers.execSql(db, "DROP TABLE IF EXISTS `SYNC`");
        SqlHelpers.execSql(db, "DROP TABLE IF EXISTS `META`");
    }

    @Override
    public final void onPreMigrate(SupportDb db) {
    }

    @Override
    public final void onOpen(SupportDb db) {
        SqliteDriver_jvmAndroid connection = this._database.getHolder();
        DaoHelper daoHelper = connection.daoHelper;
        boolean queryOnly;
        // Reads whether the connection is query-only. The statement is closed on both the normal
        // and the exception paths.
        SqliteStatement statement = db.query("PRAGMA query_only");
        try {
            statement.moveToNext();
            queryOnly = statement.getBoolean();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AppUtils.closeFinally(statement, e);
            }
        }
        AppUtils.closeFinally(statement, null);
        // Set up the modification log only on writable connections
        if (!queryOnly) {
            SqlHelpers.execSql(db, "PRAGMA temp_store = MEMORY");
            SqlHelpers.execSql(db, "PRAGMA recursive_triggers = 1");
            // Each open starts with a newly created, empty modification log.
            SqlHelpers.execSql(db, "DROP TABLE IF EXISTS room_table_modification_log");
            if (daoHelper.useTempTrigger) {
                SqlHelpers.execSql(db, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Without temp triggers, removing the TEMP keyword creates the same table as a
                // regular table.
                SqlHelpers.execSql(db, StringUtils2.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            InvalidationTrackerState invalidationTrackerState = (InvalidationTrackerState) daoHelper.state;
            ReentrantLock lock = invalidationTrackerState.lock;
            lock.lock();
            try {
                // Set while holding the tracker's lock, so other holders of that lock see the flag
                // consistently.
                invalidationTrackerState.pendingRefresh = true;
            } finally {
                lock.unlock();
            }
        }
        synchronized (connection.lock) {
        }
    }

    @Override
    public final void onPostMigrate(SupportDb db) {
    }

    @Override
    public final void dropFtsSyncTriggers(SupportDb db) {
        // All names are collected first and dropped afterwards, so no DROP runs while the
        // sqlite_master query is still open.
        StringList triggerNames = new StringList(10);
        SqliteStatement statement = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.moveToNext()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AppUtils.closeFinally(statement, e);
            }
        }
        AppUtils.closeFinally(statement, null);
        ListIterator iterator = ListSupport.copyOf(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers whose names start with room_fts_content_sync_ are dropped; other
            // triggers stay.
            if (StringUtils2.startsWith(triggerName, "room_fts_content_sync_", false)) {
                SqlHelpers.execSql(db, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final ValidationResult2 onValidateSchema(SupportDb db) {
        Map linkedHashMap = new LinkedHashMap();
        // Each entry mirrors the CREATE TABLE statement. NOT NULL columns pass true, and the
        // primary key column passes 1 in the fourth argument.
        linkedHashMap.put("rsrvSeq", new ColumnSchema("rsrvSeq", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("metaModifiedDate", new ColumnSchema("metaModifiedDate", "TEXT", true, 0, null, 1));
        linkedHashMap.put("msgInfos", new ColumnSchema("msgInfos", "TEXT", false, 0, null, 1));
        linkedHashMap.put("tickets", new ColumnSchema("tickets", "TEXT", false, 0, null, 1));
        linkedHashMap.put("memberKey", new ColumnSchema("memberKey", "INTEGER", true, 0, null, 1));
        TableSchema expectedSync = new TableSchema("SYNC", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        TableSchema foundSync = ListenerBase.readTableInfo(db, "SYNC");
        if (!expectedSync.equals(foundSync)) {
            // Returns at the first mismatch, so META is not checked when SYNC already differs.
            // Both schemas go into the message.
            return new ValidationResult2("SYNC(com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto).\n Expected:\n" + expectedSync + "\n Found:\n" + foundSync, false);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        // Unlike rsrvSeq, prodId passes false because the META statement declares it without NOT
        // NULL.
        linkedHashMap2.put("prodId", new ColumnSchema("prodId", "INTEGER", false, 1, null, 1));
        linkedHashMap2.put("ticketImg", new ColumnSchema("ticketImg", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("themeColor", new ColumnSchema("themeColor", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("perfName", new ColumnSchema("perfName", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("placeName", new ColumnSchema("placeName", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("transferable", new ColumnSchema("transferable", "INTEGER", false, 0, null, 1));
        linkedHashMap2.put("posterImg", new ColumnSchema("posterImg", "TEXT", false, 0, null, 1));
        TableSchema expectedMeta = new TableSchema("META", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
        TableSchema foundMeta = ListenerBase.readTableInfo(db, "META");
        if (!expectedMeta.equals(foundMeta)) {
            return new ValidationResult2("META(com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto).\n Expected:\n" + expectedMeta + "\n Found:\n" + foundMeta, false);
        }
        return new ValidationResult2((String) null, true);
    }
}
