package com.torvavik.screens.userProfilePublic.activities

import networking.NetworkResponse

// Callback that ignores the response it receives
object EmptyUnitLambda : (NetworkResponse<*>) -> Unit {
    /**
     * As an object, one shared instance serves every caller without a new allocation.
     */
    override fun invoke(it: NetworkResponse<*>) {}
}
