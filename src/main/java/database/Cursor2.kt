/*
 * Row cursor contract whose getters read columns by name, with a required getter and an Opt
 * variant typed to allow null for each value type.
 */
package database

interface Cursor2 {
    val count: Int
    fun moveToFirst(): Boolean
    fun moveToNext(): Boolean

    fun getInt(columnName: String): Int
    fun getOptInt(columnName: String): Int?
    fun getLong(columnName: String): Long
    fun getOptLong(columnName: String): Long?
    fun getFloat(columnName: String): Float
    fun getOptFloat(columnName: String): Float?
    fun getString(columnName: String): String
    fun getOptString(columnName: String): String?
}
