package unnamed;

import android.util.Log;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;

import java.util.ArrayList;
import java.util.Map;

/**
 * One class whose behaviour is picked by type. Each case expects its own argument type and throws
 * ClassCastException on a mismatch.
 */
public final class DispatchFunction implements ResultHandler {
    public final int type;

    /**
     * The repository argument is ignored; this constructor always selects type 5.
     */
    public DispatchFunction(SessionRepository sessionRepository) {
        this.type = 5;
    }

    public DispatchFunction(int type) {
        this.type = type;
    }

    @Override // unnamed.ResultHandler
    public Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    ContextElement element = (ContextElement) obj;
                    // Returns the element only when it is a dispatcher, otherwise null.
                    if (element instanceof DispatcherElement) {
                        return (DispatcherElement) element;
                    }
                    return null;
                case 1:
                    DataCorruptionException it = (DataCorruptionException) obj;
                    it.getClass();
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it);
                    // Once the corruption is logged, falls back to the empty preferences instead
                    // of failing.
                    return DefaultPreferences.empty;
                case 2:
                    ValueMap builder = (ValueMap) obj;
                    builder.getClass();
                    DescriptorSupplier primitiveSupplier = new DescriptorSupplier(4);
                    // Registers the five JSON element kinds by name, using supplier cases 4
                    // through 8 in that order.
                    builder.addEntry("JsonPrimitive", new DeferredDescriptor(primitiveSupplier));
                    DescriptorSupplier nullSupplier = new DescriptorSupplier(5);
                    builder.addEntry("JsonNull", new DeferredDescriptor(nullSupplier));
                    DescriptorSupplier literalSupplier = new DescriptorSupplier(6);
                    builder.addEntry("JsonLiteral", new DeferredDescriptor(literalSupplier));
                    DescriptorSupplier objectSupplier = new DescriptorSupplier(7);
                    builder.addEntry("JsonObject", new DeferredDescriptor(objectSupplier));
                    DescriptorSupplier arraySupplier = new DescriptorSupplier(8);
                    builder.addEntry("JsonArray", new DeferredDescriptor(arraySupplier));
                    return UnitValue.INSTANCE;
                case 3:
                    Map.Entry<String, JsonValue> entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = entry.getKey();
                    JsonValue value = entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    // Builds key:value, with the key quoted and the value in its toString form.
                    JsonQuoting.printQuoted(key, sb);
                    sb.append(':');
                    sb.append(value);
                    return sb.toString();
                case 4:
                    DbConnection dbConnection = (DbConnection) obj;
                    dbConnection.getClass();
                    final SqliteStatement statement = dbConnection.prepare("SELECT * FROM META");
                    try {
                        // Indices are looked up by column name, so the column order of META does
                        // not matter.
                        int columnIndex1 = StatementUtils.columnIndex(statement, "prodId");
                        int columnIndex2 = StatementUtils.columnIndex(statement, "ticketImg");
                        int columnIndex3 = StatementUtils.columnIndex(statement, "themeColor");
                        int columnIndex4 = StatementUtils.columnIndex(statement, "perfName");
                        int columnIndex5 = StatementUtils.columnIndex(statement, "placeName");
                        int columnIndex6 = StatementUtils.columnIndex(statement, "transferable");
                        int columnIndex7 = StatementUtils.columnIndex(statement, "posterImg");
                        ArrayList list = new ArrayList();
                        while (statement.moveToNext()) {
                            // Any column may be NULL; it maps to a null field rather than 0 or an
                            // empty string.
                            Long prodId = statement.isNull(columnIndex1) ? null : Long.valueOf(statement.getLong(columnIndex1));
                            String ticketImg = statement.isNull(columnIndex2) ? null : statement.getString(columnIndex2);
                            String themeColor = statement.isNull(columnIndex3) ? null : statement.getString(columnIndex3);
                            String perfName = statement.isNull(columnIndex4) ? null : statement.getString(columnIndex4);
                            String placeName = statement.isNull(columnIndex5) ? null : statement.getString(columnIndex5);
                            Integer transferableFlag = statement.isNull(columnIndex6) ? null : Integer.valueOf((int) statement.getLong(columnIndex6));
                            // transferable is stored as an integer: any nonzero value is true, and
                            // NULL stays null.
                            Boolean transferable = transferableFlag != null ? Boolean.valueOf(transferableFlag.intValue() != 0) : null;
                            String posterImg = statement.isNull(columnIndex7) ? null : statement.getString(columnIndex7);
                            list.add(new MobileTicketMetaResDto(prodId, ticketImg, themeColor, perfName, placeName, transferable, posterImg));
                        }
                        return list;
                    } finally {
                        // The statement is closed even when reading a row throws.
                        statement.close();
                    }
                case 5:
                    ((InvocationArgument) obj).getClass();
                    // Always throws: a null argument fails on getClass, and any other argument is
                    // unsupported.
                    throw new UnsupportedInvocationException();
                case 6:
                    SqliteStatement _stmt = (SqliteStatement) obj;
                    _stmt.getClass();
                    // Steps one row and reports whether a row was available.
                    return Boolean.valueOf(_stmt.moveToNext());
                default:
                    SqliteStatement _stmt2 = (SqliteStatement) obj;
                    _stmt2.getClass();
                    IntCollector collector = new IntCollector();
                    while (_stmt2.moveToNext()) {
                        // Truncates the long to int, so 4294967297 is collected as 1.
                        collector.add((int) _stmt2.getLong(0));
                    }
                    return PropertyAdapter.build(collector);
            }
        } catch (Throwable th) {
            // Rethrown unchanged, so callers see the original exception type rather than a
            // wrapper.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
