package com.torvavik.screens.userProfilePublic.activities

import networking.NetworkResponse

// Callback that ignores the response it receives
object EmptyUnitLambdaAlt : (networking.NetworkResponse<*>) -> Unit {
    /**
     * Same no-op as EmptyUnitLambda; the qualified type names the same NetworkResponse.
     */
    override fun invoke(it: NetworkResponse<*>) {}
}
