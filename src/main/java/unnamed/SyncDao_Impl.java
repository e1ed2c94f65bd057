/*
 * Implements SyncDao with Room's connection API. Each method passes a lambda to
 * DBUtil.performBlocking, which blocks the caller until the lambda has run on a database
 * connection. Writes ask for a writable connection inside a transaction, and reads ask for a
 * read-only one without a transaction. Inserts and the list delete go through adapters built once
 * in the constructor. The single-row delete and all queries prepare their SQL inline and close the
 * statement in a finally block. Rows are mapped back to DTOs by column name.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;
import com.brametro.melonticket.mobileticket.db.ListConverter;
import com.brametro.melonticket.mobileticket.db.MsgInfoConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * SyncDao in the shape Room 2.7 generates: each call runs on a pooled connection of the database
 * (executor). msgInfos and tickets are stored as JSON through the two converters.
 */
public final class SyncDao_Impl implements SyncDao {
    /**
     * The database that performBlocking takes its connections from.
     */
    public final RoomDatabase executor;
    public final EntityInsertAdapter<MobileTicketMetaResDto> metaWriter;
    public final EntityInsertAdapter<MobileTicketSyncResDto> syncWriter;
    /**
     * Deletes SYNC rows by rsrvSeq. deleteSyncList is its only user.
     */
    public final EntityDeleteOrUpdateAdapter<MobileTicketSyncResDto> emojiDeleteHelper;
    /**
     * Shared by bind and readSync, so writing and reading msgInfos use the same format.
     */
    public final MsgInfoConverter listConverter = new MsgInfoConverter();
    public final ListConverter ticketConverter = new ListConverter();

    public SyncDao_Impl(RoomDatabase database) {
        this.executor = database;
        this.metaWriter = new EntityInsertAdapter<MobileTicketMetaResDto>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `META` (`prodId`,`ticketImg`,`themeColor`,`perfName`,`placeName`,`transferable`,`posterImg`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, MobileTicketMetaResDto entity) {
                // A null prodId becomes SQL NULL. Otherwise the boxed Long is unboxed into an
                // integer column.
                if (entity.getProdId() == null) statement.bindNull(1); else statement.bindLong(1, entity.getProdId());
                bindText(statement, 2, entity.getTicketImg());
                bindText(statement, 3, entity.getThemeColor());
                bindText(statement, 4, entity.getPerfName());
                bindText(statement, 5, entity.getPlaceName());
                // The Boolean is stored as an integer: true as 1, false as 0, null as NULL.
                if (entity.getTransferable() == null) statement.bindNull(6); else statement.bindLong(6, entity.getTransferable() ? 1 : 0);
                bindText(statement, 7, entity.getPosterImg());
            }
        };
        this.syncWriter = new EntityInsertAdapter<MobileTicketSyncResDto>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `SYNC` (`rsrvSeq`,`metaModifiedDate`,`msgInfos`,`tickets`,`memberKey`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, MobileTicketSyncResDto entity) {
                statement.bindLong(1, entity.getRsrvSeq());
                // Unlike the nullable columns, metaModifiedDate is bound with no null branch.
                statement.bindText(2, entity.getMetaModifiedDate());
                // A null list is stored as NULL rather than serialized, and readSync turns that
                // NULL back into null.
                bindText(statement, 3, entity.getMsgInfos() == null ? null : listConverter.serializeList(entity.getMsgInfos()));
                bindText(statement, 4, entity.getTickets() == null ? null : ticketConverter.serializeList(entity.getTickets()));
                statement.bindLong(5, entity.getMemberKey());
            }
        };
        this.emojiDeleteHelper = new EntityDeleteOrUpdateAdapter<MobileTicketSyncResDto>() {
            @Override
            protected String createQuery() {
                return "DELETE FROM `SYNC` WHERE `rsrvSeq` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, MobileTicketSyncResDto entity) {
                statement.bindLong(1, entity.getRsrvSeq());
            }
        };
    }

    /**
     * Binds NULL for a null string, because the nullable text columns must not receive null
     * through bindText.
     */
    static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindText(index, value);
    }

    @Override
    public void insertMeta(MobileTicketMetaResDto meta) {
        // The arguments are read-only false and in-transaction true. INSERT OR REPLACE makes an
        // insert that clashes on a unique key overwrite the existing row.
        DBUtil.performBlocking(executor, false, true, connection -> {
            metaWriter.insert(connection, meta);
            return null;
        });
    }

    @Override
    public void insertSync(MobileTicketSyncResDto sync) {
        DBUtil.performBlocking(executor, false, true, connection -> {
            syncWriter.insert(connection, sync);
            return null;
        });
    }

    @Override
    public void deleteSyncList(List<MobileTicketSyncResDto> list) {
        // Runs one DELETE per entity in the list, all inside a single transaction.
        DBUtil.performBlocking(executor, false, true, connection -> emojiDeleteHelper.handleMultiple(connection, list));
    }

    @Override
    public void deleteSync(String rsrvSeq) {
        DBUtil.performBlocking(executor, false, true, connection -> {
            // rsrvSeq is bound as text, while the insert adapter binds it as a long.
            SQLiteStatement statement = connection.prepare("DELETE FROM SYNC WHERE rsrvSeq = ?");
            try {
                statement.bindText(1, rsrvSeq);
                return statement.step();
            } finally {
                // Closes the statement even when binding or stepping throws, so the connection
                // does not keep an open statement.
                statement.close();
            }
        });
    }

    @Override
    public MobileTicketSyncResDto getSync(String rsrvSeq) {
        // Read-only and outside a transaction, unlike the writes.
        return DBUtil.performBlocking(executor, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM SYNC WHERE rsrvSeq = ?");
            try {
                statement.bindText(1, rsrvSeq);
                // Only the first matching row is read. With no match the result is null.
                return statement.step() ? readSync(statement) : null;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public List<MobileTicketSyncResDto> getSyncList() {
        return DBUtil.performBlocking(executor, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM SYNC");
            try {
                List<MobileTicketSyncResDto> list = new ArrayList<>();
                // step returns false after the last row, so an empty table gives an empty list,
                // never null.
                while (statement.step()) {
                    list.add(readSync(statement));
                }
                return list;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public MobileTicketMetaResDto getMeta(String prodId) {
        return DBUtil.performBlocking(executor, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM META WHERE prodId = ?");
            try {
                statement.bindText(1, prodId);
                return statement.step() ? readMeta(statement) : null;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public List<MobileTicketMetaResDto> getMetaList() {
        return DBUtil.performBlocking(executor, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM META");
            try {
                List<MobileTicketMetaResDto> list = new ArrayList<>();
                while (statement.step()) {
                    list.add(readMeta(statement));
                }
                return list;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Columns are looked up by name, so the order of columns in SELECT * does not matter. A
     * missing column throws.
     */
    private MobileTicketSyncResDto readSync(SQLiteStatement statement) {
        int msgInfos = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "msgInfos");
        int tickets = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tickets");
        return new MobileTicketSyncResDto(
                statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rsrvSeq")),
                statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metaModifiedDate")),
                statement.isNull(msgInfos) ? null : listConverter.deserializeList(statement.getText(msgInfos)),
                statement.isNull(tickets) ? null : ticketConverter.deserializeList(statement.getText(tickets)),
                statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberKey")));
    }

    private static MobileTicketMetaResDto readMeta(SQLiteStatement statement) {
        int prodId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prodId");
        int transferable = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transferable");
        return new MobileTicketMetaResDto(
                statement.isNull(prodId) ? null : statement.getLong(prodId),
                text(statement, "ticketImg"),
                text(statement, "themeColor"),
                text(statement, "perfName"),
                text(statement, "placeName"),
                statement.isNull(transferable) ? null : statement.getLong(transferable) != 0,
                text(statement, "posterImg"));
    }

    /**
     * Returns null for a NULL column and the stored text otherwise.
     */
    private static String text(SQLiteStatement statement, String column) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, column);
        return statement.isNull(index) ? null : statement.getText(index);
    }
}
