/*
 * Singleton LearnState that adds no members of its own.
 */
package app.partition

object DefaultSource: LearnState
