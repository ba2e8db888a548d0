// Stand-in for Microsoft Clarity (not served): how much the SDK logs.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
