/*
 * Network-response callback that does nothing, with one shared instance kept in its companion
 * object.
 */
package app.lanvaro

import networking.NetworkResponse

class IgnoreResultLambda : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {}
    companion object { val instance = IgnoreResultLambda() }
}
