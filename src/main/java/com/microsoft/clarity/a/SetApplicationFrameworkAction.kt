/*
 * A deferred action that writes the given application framework into the given config when
 * invoked, and not before.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.ApplicationFramework

internal class SetApplicationFrameworkAction(
    val config: ClarityConfig,
    val framework: ApplicationFramework
) : () -> Unit {
    override fun invoke() {
        config.applicationFramework = framework
    }
}
