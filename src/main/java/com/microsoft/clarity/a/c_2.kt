package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

internal class c_2(
    val a: ClarityConfig,
    val b: LogLevel
) : () -> Unit {
    override fun invoke() {
        // Sets the log level only when invoked; construction alone changes nothing.
        a.logLevel = b
    }
}
