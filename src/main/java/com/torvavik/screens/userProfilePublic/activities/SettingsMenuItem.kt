/*
 * Menu entry pairing a display title with an integer icon value.
 */
package com.torvavik.screens.userProfilePublic.activities

import androidx.annotation.Keep

@Keep
data class SettingsMenuItem(val title: String, val icon: Int)
