/*
 * Wraps one private SharedPreferences file with typed getters that return false, 0, 0L or null for
 * missing keys. Every setter goes through edit, so each change is committed synchronously before
 * it returns.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import app.util4.toJson

class SharedPrefs(mCtx: Context) {
    val prefs: SharedPreferences = mCtx.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    val preferences: SharedPreferences get() = prefs

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun remove(key: String) = edit { remove(key) }

    fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    fun putObject(o: Any?, key: String) {
        // The object is serialized with toJson, and an empty string is stored when that returns
        // null.
        putString(key, toJson(o) ?: "")
    }

    fun putInt(key: String, value: Int) = edit { putInt(key, value) }

    /**
     * The value comes before the key here, unlike the other setters.
     */
    fun putLong(value: Long, key: String) = edit { putLong(key, value) }

    fun putString(key: String, value: String) = edit { putString(key, value) }

    // Applies the change and writes it synchronously.
    private inline fun edit(crossinline operation: SharedPreferences.Editor.() -> Unit) {
        val editor = prefs.edit()
        editor.operation()
        editor.commit()
    }

    companion object {
        const val PREF_FILE_NAME = "torvavik_shared_pref"
    }
}
