/*
 * Forwards any exception to F.a, tagged as a failure starting a new session.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.models.telemetry.ErrorType

internal object SessionStartErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        F.a(exception, ErrorType.StartNewClaritySession)
    }
}
