package jsonutil

import com.google.gson.Gson

/**
 * One shared Gson for reading and writing stored JSON.
 */
object GsonProvider {
    val gson: Gson = Gson()
}
