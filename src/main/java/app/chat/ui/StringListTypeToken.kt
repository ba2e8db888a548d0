/*
 * Captures the List<String> generic type for Gson deserialization.
 */
package app.chat.ui

class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
