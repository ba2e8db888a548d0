package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig

internal class d_2(
    val a: ClarityConfig,
    val b: String
) : () -> Unit {
    override fun invoke() {
        // Sets the user id only when invoked; construction alone changes nothing.
        a.userId = b
    }
}
