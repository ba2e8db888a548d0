/*
 * A singleton callback that accepts any NetworkResponse and does nothing with it.
 */
package app.profile2

import networking.NetworkResponse

object EmptyResultLambda : (NetworkResponse<*>) -> Unit {
    override fun invoke(p1: NetworkResponse<*>) {
    }
}
