package app.util4

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

val gson = Gson()

// Function to convert any object to JsonObject
fun toJsonObject(obj: Any?): JsonObject {
    return if (obj != null) {
        // The value round-trips through a JSON string. Arrays, primitives and JSON null all become
        // an empty JsonObject.
        JsonParser.parseString(gson.toJson(obj)).let {
            // Convert the JsonElement to JsonObject
            if (it is JsonObject) it.asJsonObject else JsonObject()
        }
    } else {
        JsonObject() // Return an empty JsonObject if null
    }
}

fun toJson(obj: Any?): String? {
    return if(obj!=null){
        gson.toJson(obj)
    }else null
}
