/*
 * App theme that picks the dark or light Material 3 color scheme, following the system setting
 * unless darkTheme is passed. Roles not set here keep Material's baseline values, and typography
 * and shapes stay at their defaults.
 */
package com.renvano.teacher.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val LightColors = lightColorScheme(
    primary = StarNightBlue,
    secondary = WarmOrange,
    tertiary = StarNightBlueLight,
    background = ScaffoldBgLight,
    surface = CardBgLight,
    onBackground = TextPrimaryLight,
    onSurface = TextPrimaryLight,
    onSurfaceVariant = TextSecondaryLight,
    error = ErrorColor,
)

/**
 * Dark mode uses the light blue as primary and gold as tertiary; secondary and error match the
 * light scheme.
 */
private val DarkColors = darkColorScheme(
    primary = StarNightBlueLight,
    secondary = WarmOrange,
    tertiary = LightGold,
    background = ScaffoldBgDark,
    surface = CardBgDark,
    onBackground = TextPrimaryDark,
    onSurface = TextPrimaryDark,
    onSurfaceVariant = TextSecondaryDark,
    error = ErrorColor,
)

@Composable
fun RenvaNoTeacherTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
