/*
 * Response callback that ignores every network response passed to it.
 */
package com.torvavik.screens.learn

import networking.NetworkResponse

object CloseNoOpLambda : (NetworkResponse<*>) -> Unit {
    override operator fun invoke(networkResponse: NetworkResponse<*>) {}
}
