// Stand-in for Microsoft Clarity (session analytics; not served): the settings a session starts with.
package com.microsoft.clarity

import com.microsoft.clarity.models.ApplicationFramework
import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String) {
    var userId: String? = null
    var logLevel: LogLevel = LogLevel.None
    var applicationFramework: ApplicationFramework = ApplicationFramework.Native
    var customSignalsCallback: Function2<*, *, *>? = null
}
