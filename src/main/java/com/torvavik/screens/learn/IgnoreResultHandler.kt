package com.torvavik.screens.learn

import networking.NetworkResponse

/**
 * `IgnoreResultHandler` is an object that implements the `Function1` interface.
 * It is responsible for handling the results of a network request, but in this case, it is designed to ignore the result.
 */
object IgnoreResultHandler : Function1<NetworkResponse<*>, Unit> {
    /**
     * Overrides the `invoke` method from the `Function1` interface to handle the result of a network request.
     * In this case, the result is ignored.
     *
     * @param it The `NetworkResponse` object that holds the result of the network request.
     */
    override fun invoke(it: NetworkResponse<*>) {
    }
}
