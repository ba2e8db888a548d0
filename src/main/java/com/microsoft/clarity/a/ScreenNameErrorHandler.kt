/*
 * Forwards any exception to F.a, tagged as a failure setting a user-provided screen name.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.models.telemetry.ErrorType

internal object ScreenNameErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        F.a(exception, ErrorType.SettingUserProvidedScreenName)
    }
}
