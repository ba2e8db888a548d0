/*
 * A response callback with an empty body, so any NetworkResponse passed to it is discarded.
 */
package com.torvavik.screens.learn

import networking.NetworkResponse

internal object IgnoreItemLambda : Function1<NetworkResponse<*>, Unit> {

    override fun invoke(response: NetworkResponse<*>) {

    }
}
