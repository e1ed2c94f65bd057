/*
 * Packs several unrelated callbacks into one ResultHandler, with the type code choosing the branch
 * and first and second holding two captured values. Types 3 and 4 pass a sync or meta DTO to the
 * DAO's writer on the given connection. Type 2 reads a SYNC row by rsrvSeq back into a
 * MobileTicketSyncResDto. Type 1 fills a map with key and value descriptions, and type 0 removes a
 * pending callback. Any other code deletes SYNC rows for a list of DTOs. Type 2 returns the DTO or
 * null, and every other branch returns UnitValue.UNIT.
 */
package unnamed;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;

import java.util.ArrayList;
import java.util.List;

public final class TicketSyncOperation implements ResultHandler {
    /**
     * Codes outside 0 to 4 all run the delete branch.
     */
    public final int type;
    /**
     * Its type depends on the code: a SyncDao for 3, 4 and the delete branch, the rsrvSeq string
     * for 2, a SerializerConfig for 1 and a HandlerOwner for 0.
     */
    public final Object first;
    public final Object second;

    public TicketSyncOperation(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
            default: {
                break;
            }
            case 4: {
                SyncDao syncDao = (SyncDao)this.first;
                MobileTicketMetaResDto metaDto = (MobileTicketMetaResDto)this.second;
                DatabaseConnection connection = (DatabaseConnection)object;
                // Calling getClass on a null connection throws NullPointerException, so a null
                // argument fails here before anything is written.
                connection.getClass();
                syncDao.metaWriter.write(connection, metaDto);
                UnitValue unit = UnitValue.UNIT;
                return unit;
            }
            case 3: {
                SyncDao syncDao = (SyncDao)this.first;
                MobileTicketSyncResDto syncDto = (MobileTicketSyncResDto)this.second;
                DatabaseConnection connection = (DatabaseConnection)object;
                connection.getClass();
                syncDao.syncWriter.write(connection, syncDto);
                UnitValue unit = UnitValue.UNIT;
                return unit;
            }
            case 2: {
                String rsrvSeq = (String)this.first;
                SyncDao syncDao = (SyncDao)this.second;
                DatabaseConnection connection = (DatabaseConnection)object;
                connection.getClass();
                SqliteStatement statement = connection.prepare("SELECT * FROM SYNC WHERE rsrvSeq = ?");
                try {
                    statement.bindString(1, rsrvSeq);
                    // Columns are found by name, so the order of columns in the result does not
                    // matter.
                    int rsrvSeqIndex = StringTable.getColumnIndex(statement, "rsrvSeq");
                    int metaModifiedDateIndex = StringTable.getColumnIndex(statement, "metaModifiedDate");
                    int msgInfosIndex = StringTable.getColumnIndex(statement, "msgInfos");
                    int ticketsIndex = StringTable.getColumnIndex(statement, "tickets");
                    int memberKeyIndex = StringTable.getColumnIndex(statement, "memberKey");
                    // When no row matches, null is returned, and the finally block still closes
                    // the statement.
                    if (!statement.moveToNext()) {
                        return null;
                    }
                    // Only the first matching row is read.
                    long seq = statement.getLong(rsrvSeqIndex);
                    String metaModifiedDate = statement.getString(metaModifiedDateIndex);
                    // A null msgInfos or tickets column leaves that list null instead of parsing
                    // it.
                    String msgInfosJson = statement.isNull(msgInfosIndex) ? null : statement.getString(msgInfosIndex);
                    List msgInfos = null;
                    if (msgInfosJson != null) {
                        ListConverter listConverter = syncDao.listConverter;
                        // The stored text is parsed into a list by the static parseList.
                        msgInfos = ListConverter.parseList(msgInfosJson);
                    }
                    String ticketsJson = statement.isNull(ticketsIndex) ? null : statement.getString(ticketsIndex);
                    List tickets = null;
                    if (ticketsJson != null) {
                        EmojiDeleteHelper ticketConverter = syncDao.ticketConverter;
                        tickets = EmojiDeleteHelper.parseTickets(ticketsJson);
                    }
                    long memberKey = statement.getLong(memberKeyIndex);
                    MobileTicketSyncResDto syncDto = new MobileTicketSyncResDto(seq, metaModifiedDate, msgInfos, tickets, memberKey);
                    return syncDto;
                }
                finally {
                    // Runs on every exit, including the null return and any parse failure.
                    statement.close();
                }
            }
            case 1: {
                SerializerConfig keyConfig = (SerializerConfig)this.first;
                SerializerConfig valueConfig = (SerializerConfig)this.second;
                ValueMap valueMap = (ValueMap)object;
                valueMap.getClass();
                // Entries go in under the fixed names "key" and "value".
                valueMap.put("key", keyConfig.describe());
                valueMap.put("value", valueConfig.describe());
                UnitValue unit = UnitValue.UNIT;
                return unit;
            }
            case 0: {
                HandlerOwner handlerOwner = (HandlerOwner)this.first;
                EndListener endListener = (EndListener)this.second;
                Throwable cause = (Throwable)object;
                // Any posts of the end listener still queued on the owner's handler are dropped.
                handlerOwner.handler.removeCallbacks(endListener);
                UnitValue unit = UnitValue.UNIT;
                return unit;
            }
        }
        SyncDao syncDao = (SyncDao)this.first;
        ArrayList syncDtos = (ArrayList)this.second;
        DatabaseConnection connection = (DatabaseConnection)object;
        connection.getClass();
        EmojiDeleteHelper emojiDeleteHelper = syncDao.emojiDeleteHelper;
        // A single prepared DELETE is reused for each item.
        SqliteStatement statement = connection.prepare("DELETE FROM `SYNC` WHERE `rsrvSeq` = ?");
        try {
            int size = syncDtos.size();
            int index = 0;
            while (index < size) {
                Object item = syncDtos.get(index++);
                // Null items are skipped without touching the database.
                if (item == null) continue;
                MobileTicketSyncResDto syncDto = (MobileTicketSyncResDto)item;
                statement.getClass();
                statement.bindLong(1, syncDto.getRsrvSeq());
                // Stepping runs the delete, and reset lets the statement be bound again for the
                // next item.
                statement.moveToNext();
                statement.reset();
                // SQLite's changes() reports how many rows the most recent statement modified; a
                // fresh statement is prepared and closed for each item.
                SqliteStatement changesStatement = connection.prepare("SELECT changes()");
                try {
                    changesStatement.moveToNext();
                    changesStatement.getLong(0);
                }
                catch (Throwable throwable) {
                    try {
                        throw throwable;
                    }
                    catch (Throwable rethrown) {
                        // On a failure the statement is closed along with the error, which is then
                        // rethrown.
                        EventBus.closeResource(changesStatement, throwable);
                        throw rethrown;
                    }
                }
                EventBus.closeResource(changesStatement, null);
            }
        }
        catch (Throwable throwable) {
            try {
                throw throwable;
            }
            catch (Throwable rethrown) {
                // If anything in the loop throws, the delete statement is closed with that error
                // before it propagates.
                EventBus.closeResource(statement, throwable);
                throw rethrown;
            }
        }
        EventBus.closeResource(statement, null);
        UnitValue unit = UnitValue.UNIT;
        return unit;
    }
}
