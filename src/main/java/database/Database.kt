/*
 * Database contract that takes SQLite-style parameters for insert, delete, update and query, and
 * hands query results to a callback as a Cursor2 instead of returning them.
 */
package database

import android.content.ContentValues

interface Database {
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)

    fun insert(table: String, nullColumnHack: String?, values: ContentValues?)
    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues?)
    /**
     * Only table and block must be given; every other argument defaults to null.
     */
    fun query(
        table: String,
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        block: (Cursor2) -> Unit,
    )
    fun update(
        table: String,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Int
}
