/*
 * Callback that ignores every NetworkResponse it receives and returns Unit.
 */
package app.fragment.hilt

import networking.NetworkResponse

object IgnoreResultLambda : (NetworkResponse<*>) -> Unit {
    override fun invoke(postWallComment: NetworkResponse<*>) =
        Unit
}
