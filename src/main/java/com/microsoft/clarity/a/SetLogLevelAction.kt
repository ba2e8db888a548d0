/*
 * A deferred action that copies the given log level into the config each time it runs.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

internal class SetLogLevelAction(
    val config: ClarityConfig,
    val logLevel: LogLevel
) : () -> Unit {
    override fun invoke() {
        config.logLevel = logLevel
    }
}
