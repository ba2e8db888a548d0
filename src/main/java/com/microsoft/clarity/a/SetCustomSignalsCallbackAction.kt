package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig

internal class SetCustomSignalsCallbackAction(
    val config: ClarityConfig,
    val callback: Function2<*, *, *>?
) : () -> Unit {
    override fun invoke() {
        // Passes callback through even when null, and only when invoked.
        config.customSignalsCallback = callback
    }
}
