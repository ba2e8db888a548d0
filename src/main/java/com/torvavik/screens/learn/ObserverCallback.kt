package com.torvavik.screens.learn

import networking.NetworkResponse

/**
 * Singleton, so every bookmark request shares this one observer instance.
 */
object ObserverCallback : (NetworkResponse<*>) -> Unit{
    //empty callback lambda call for bookmark api
    override fun invoke(response: NetworkResponse<*>) {
    }

}
