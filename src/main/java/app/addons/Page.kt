/*
 * Value type pairing a numeric id with text content; as a data class it gets equality and copy
 * over both fields.
 */
package app.addons

data class Page(val id: Int, val content: String)
