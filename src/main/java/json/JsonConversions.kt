package json

import com.google.gson.JsonObject

/** This value as a JsonObject, as app.util4.toJsonObject makes it. */
fun Any?.toJsonObject(): JsonObject = app.util4.toJsonObject(this)
