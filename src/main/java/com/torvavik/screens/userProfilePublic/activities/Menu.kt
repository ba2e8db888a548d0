/*
 * Data for a settings menu, made up of ordered sections.
 */
package com.torvavik.screens.userProfilePublic.activities

import androidx.annotation.Keep

@Keep
data class Menu(
    val sections: List<MenuSection>
)
