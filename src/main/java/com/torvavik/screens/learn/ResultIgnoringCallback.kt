/*
 * Callback that takes any network response and ignores it.
 */
package com.torvavik.screens.learn

import networking.NetworkResponse

object ResultIgnoringCallback : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) = Unit

}
