package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig

internal class b_2(
    val a: ClarityConfig,
    val b: Function2<*, *, *>?
) : () -> Unit {
    override fun invoke() {
        // Passes b through even when null, and only when invoked.
        a.customSignalsCallback = b
    }
}
