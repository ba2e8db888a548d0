/*
 * One titled group of settings menu items.
 */
package com.torvavik.screens.userProfilePublic.activities

import androidx.annotation.Keep

@Keep
data class MenuSection(
    val sectionTitle: String,
    val items: List<SettingsMenuItem>
)
