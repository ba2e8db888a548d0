/*
 * A Gson type token that captures List<String>, so the generic type is still known at runtime.
 */
package app.chat.ui

class StringListTypeToken2 : com.google.gson.reflect.TypeToken<List<String>>()
