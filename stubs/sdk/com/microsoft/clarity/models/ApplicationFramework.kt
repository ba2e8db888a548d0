// Stand-in for Microsoft Clarity (not served): the UI framework an app is written with.
package com.microsoft.clarity.models

enum class ApplicationFramework { Native }
