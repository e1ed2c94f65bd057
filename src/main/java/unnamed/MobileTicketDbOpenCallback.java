/*
 * Describes the Room schema at version 1 with the SYNC and META tables: it creates and drops them,
 * removes FTS content-sync triggers before a migration, and validates that each table's columns,
 * types, nullability and primary keys match the expected layout. The identity hash written into
 * room_master_table in createAllTables is the same string passed as the first hash to the
 * superclass, and the columns created there must agree with those listed in onValidateSchema, or
 * validation reports a mismatch.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.brametro.melonticket.mobileticket.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;

public final class MobileTicketDbOpenCallback extends RoomOpenDelegate {
    public final AppDatabase_Impl _database;

    public MobileTicketDbOpenCallback(AppDatabase_Impl _database) {

        // Arguments are the schema version, the identity hash and the legacy identity hash.
        super(1, "447b70e8e2ad48797285a86414761b09", "9189478a965facf0003e328a6a087802");
        this._database = _database;
    }

    @Override
    public final void createAllTables(SQLiteConnection db) {
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `SYNC` (`rsrvSeq` INTEGER NOT NULL, `metaModifiedDate` TEXT NOT NULL, `msgInfos` TEXT, `tickets` TEXT, `memberKey` INTEGER NOT NULL, PRIMARY KEY(`rsrvSeq`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `META` (`prodId` INTEGER, `ticketImg` TEXT, `themeColor` TEXT, `perfName` TEXT, `placeName` TEXT, `transferable` INTEGER, `posterImg` TEXT, PRIMARY KEY(`prodId`))");
        // Row 42 of room_master_table stores the identity hash that Room compares with the one
        // given to the constructor.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '447b70e8e2ad48797285a86414761b09')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection db) {
        // Only the entity tables are dropped; room_master_table is left in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `SYNC`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `META`");
    }

    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    @Override
    public final void onOpen(SQLiteConnection db) {
        // Sets the PRAGMAs and the table modification log of the invalidation tracker.
        this._database.initInvalidationTracker(db);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection db) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        // Trigger names are read into a list and the statement closed before any DROP runs, so no
        // statement executes while the sqlite_master query is still open.
        ArrayList<String> triggerNames = new ArrayList<>(10);
        SQLiteStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            // On failure the statement is closed with e as the primary error and e propagates, so
            // the normal close below is reached only after every row was read.
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        ListIterator iterator = triggerNames.listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers with the FTS content-sync prefix are dropped; the false argument makes
            // the prefix match case-sensitive.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                SQLite.execSQL(db, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        Map syncColumns = new LinkedHashMap();
        // Column arguments are name, type affinity, not-null flag, primary-key position (0 when
        // not part of the key), default value and origin; rsrvSeq is the single-column primary key
        // and must be non-null.
        syncColumns.put("rsrvSeq", new TableInfo.Column("rsrvSeq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        syncColumns.put("metaModifiedDate", new TableInfo.Column("metaModifiedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        syncColumns.put("msgInfos", new TableInfo.Column("msgInfos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        syncColumns.put("tickets", new TableInfo.Column("tickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        syncColumns.put("memberKey", new TableInfo.Column("memberKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are declared for SYNC.
        TableInfo expectedSync = new TableInfo("SYNC", syncColumns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo foundSync = TableInfo.read(db, "SYNC");
        // SYNC is checked first, so a broken META table is reported only once SYNC matches; the
        // message puts the expected and found descriptions side by side.
        if (!expectedSync.equals(foundSync)) {
            return new RoomOpenDelegate.ValidationResult(false, "SYNC(com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto).\n Expected:\n" + expectedSync + "\n Found:\n" + foundSync);
        }
        Map metaColumns = new LinkedHashMap();
        // prodId is the primary key but nullable, unlike rsrvSeq in SYNC.
        metaColumns.put("prodId", new TableInfo.Column("prodId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        metaColumns.put("ticketImg", new TableInfo.Column("ticketImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        metaColumns.put("themeColor", new TableInfo.Column("themeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        metaColumns.put("perfName", new TableInfo.Column("perfName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        metaColumns.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        metaColumns.put("transferable", new TableInfo.Column("transferable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        metaColumns.put("posterImg", new TableInfo.Column("posterImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expectedMeta = new TableInfo("META", metaColumns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo foundMeta = TableInfo.read(db, "META");
        if (!expectedMeta.equals(foundMeta)) {
            return new RoomOpenDelegate.ValidationResult(false, "META(com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto).\n Expected:\n" + expectedMeta + "\n Found:\n" + foundMeta);
        }
        // Reached only when both tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
