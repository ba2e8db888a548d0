/*
 * Response callback that accepts any NetworkResponse and ignores it.
 */
package app.fragment.hilt

import networking.NetworkResponse

object EventIgnorer : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) = Unit
}
