/*
 * Forwards any exception to F.a, tagged with the Masking error type.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.models.telemetry.ErrorType

internal object MaskingErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        F.a(exception, ErrorType.Masking)
    }
}
