package unnamed

import android.database.SQLException

/** Reads the changed tables of [repository] inside the running transaction. */
fun changedTablesReader(repository: SessionDbQuery): suspend (TransactionSession) -> Any? =
    { session -> repository.readChangedTables(session) }

/**
 * Reads the changed tables of [repository] in an immediate transaction. Yields an empty set when the
 * connection is already inside a transaction or the read fails.
 */
fun setQuery(repository: SessionDbQuery): suspend (DbConnection) -> Set<*> =
    { connection ->
        if (connection.inTransaction()) {
            // Inside an open transaction the read is skipped and no changed tables are reported.
            emptySet<Any?>()
        } else {
            try {
                // Only SQLException becomes an empty set; a non-Set result still throws from the
                // cast.
                connection.withTransaction(TransactionMode.IMMEDIATE, changedTablesReader(repository)) as Set<*>
            } catch (e: SQLException) {
                emptySet<Any?>()
            }
        }
    }
