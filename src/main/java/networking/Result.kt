/*
 * Success carries data; Failure carries an exception and, typed as Result<Nothing>, fits any
 * Result<T>.
 */
package networking

sealed class Result<out T>{
    data class Success<T>(val data: T): Result<T>()
    data class Failure(val exception: Exception): Result<Nothing>()
}
