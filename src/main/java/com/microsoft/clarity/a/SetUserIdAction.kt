/*
 * When invoked, overwrites the config's userId with the given string.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig

internal class SetUserIdAction(
    val config: ClarityConfig,
    val userId: String
) : () -> Unit {
    override fun invoke() {
        config.userId = userId
    }
}
