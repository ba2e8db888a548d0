package com.microsoft.clarity.a

import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.ApplicationFramework

internal class a_2(
    val a: ClarityConfig,
    val b: ApplicationFramework
) : () -> Unit {
    override fun invoke() {
        // Applies the framework only when invoked; construction alone changes nothing.
        a.applicationFramework = b
    }
}
