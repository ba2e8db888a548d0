// Stand-in for Microsoft Clarity (not served): marks content to hide from session recordings. Nothing
// is recorded here, so the modifier is returned as it is.
package com.microsoft.clarity.modifiers

import androidx.compose.ui.Modifier

fun Modifier.clarityMask(): Modifier = this
