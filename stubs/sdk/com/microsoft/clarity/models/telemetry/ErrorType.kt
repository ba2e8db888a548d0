// Stand-in for Microsoft Clarity (not served): what an SDK error was about.
package com.microsoft.clarity.models.telemetry

enum class ErrorType { SettingUserProvidedScreenName, StartNewClaritySession, Masking }
