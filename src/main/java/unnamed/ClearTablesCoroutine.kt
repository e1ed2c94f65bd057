/*
 * Deletes every row from each named table in turn, sending one DELETE statement per name through
 * ImageLoader.
 */
package unnamed

object ClearTablesCoroutine {
    /**
     * 清空数据库中的指定表
     */
    suspend fun clearTables(connection: DbConnection, vararg tableNames: String) {
        tableNames.forEach { tableName ->
            val sql = "DELETE FROM `$tableName`"
            ImageLoader.execSql(connection, sql)
        }
    }
}
