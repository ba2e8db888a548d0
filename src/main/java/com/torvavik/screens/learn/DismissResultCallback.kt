/*
 * Callback that accepts any network response and does nothing with it.
 */
package com.torvavik.screens.learn

import networking.NetworkResponse

object DismissResultCallback : Function1<NetworkResponse<*>, Unit> {

    override fun invoke(response: NetworkResponse<*>) = Unit

}
