/*
 * Holds an optional icon integer, heading and description, each defaulting to null.
 */
package app.home.ui

data class IconHeadDesc(
    val icon: Int? = null,
    val head: String? = null,
    val desc: String? = null,
)
