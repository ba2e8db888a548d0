package com.torvavik.screens.splash

import q4.f_2

/**
 * A stateless f_2 whose a() returns true on every call.
 */
object AlwaysTrueCondition : f_2 {
    override fun a() = true
}
