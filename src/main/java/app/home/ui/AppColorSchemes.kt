/*
 * Builds the app's two Material 3 color schemes, one light and one dark, which Compose screens
 * pass to MaterialTheme; CoinsIntroFragment, for example, uses the light one. Each scheme is
 * filled role by role from AppColors constants. Any role not named here, such as onSurface,
 * inverseSurface or surfaceTint, keeps the default that lightColorScheme or darkColorScheme
 * supplies, so those roles do not follow AppColors.
 */
package app.home.ui

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import app.theme.AppColors

/**
 * Both schemes are built once, when the object is first accessed, and every caller reads the same
 * instances.
 */
object AppColorSchemes {
    /**
     * The light palette. Each on* role is the content color drawn on top of its paired role, for
     * example onPrimary on primary.
     */
    val LightColorScheme = lightColorScheme(
        primary = AppColors.LightPrimary,
        onPrimary = AppColors.LightOnPrimary,
        primaryContainer = AppColors.LightPrimaryContainer,
        onPrimaryContainer = AppColors.LightOnPrimaryContainer,
        secondary = AppColors.LightSecondary,
        onSecondary = AppColors.LightOnSecondary,
        secondaryContainer = AppColors.LightSecondaryContainer,
        onSecondaryContainer = AppColors.LightOnSecondaryContainer,
        tertiary = AppColors.LightTertiary,
        onTertiary = AppColors.LightOnTertiary,
        tertiaryContainer = AppColors.LightTertiaryContainer,
        onTertiaryContainer = AppColors.LightOnTertiaryContainer,
        background = AppColors.LightBackground,
        onBackground = AppColors.LightOnBackground,
        surface = AppColors.LightSurface,
        surfaceVariant = AppColors.LightSurfaceVariant,
        onSurfaceVariant = AppColors.LightOnSurfaceVariant,
        error = AppColors.LightError,
        onError = AppColors.LightOnError,
        errorContainer = AppColors.LightErrorContainer,
        onErrorContainer = AppColors.LightOnErrorContainer,
        outline = AppColors.LightOutline,
    )

    /**
     * Sets exactly the same roles as the light scheme, so switching schemes changes those roles
     * together. Roles left unset still fall back to the dark defaults.
     */
    val DarkColorScheme = darkColorScheme(
        primary = AppColors.DarkPrimary,
        onPrimary = AppColors.DarkOnPrimary,
        primaryContainer = AppColors.DarkPrimaryContainer,
        onPrimaryContainer = AppColors.DarkOnPrimaryContainer,
        secondary = AppColors.DarkSecondary,
        onSecondary = AppColors.DarkOnSecondary,
        secondaryContainer = AppColors.DarkSecondaryContainer,
        onSecondaryContainer = AppColors.DarkOnSecondaryContainer,
        tertiary = AppColors.DarkTertiary,
        onTertiary = AppColors.DarkOnTertiary,
        tertiaryContainer = AppColors.DarkTertiaryContainer,
        onTertiaryContainer = AppColors.DarkOnTertiaryContainer,
        background = AppColors.DarkBackground,
        onBackground = AppColors.DarkOnBackground,
        surface = AppColors.DarkSurface,
        surfaceVariant = AppColors.DarkSurfaceVariant,
        onSurfaceVariant = AppColors.DarkOnSurfaceVariant,
        error = AppColors.DarkError,
        onError = AppColors.DarkOnError,
        errorContainer = AppColors.DarkErrorContainer,
        onErrorContainer = AppColors.DarkOnErrorContainer,
        outline = AppColors.DarkOutline,
    )
}
