/*
 * Holds VALUE, a compile-time constant of zero that is inlined at each use.
 */
package app.util

object Defaults {
    const val VALUE = 0
}
