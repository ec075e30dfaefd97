/*
 * Defines the app palette as top-level Compose Color constants, with paired light and dark
 * variants for backgrounds, text, cards and navigation.
 */
package com.renvano.teacher.theme

import androidx.compose.ui.graphics.Color

// Primary Colors
val StarNightBlue = Color(0xFF2B3A67)
/**
 * Values are packed ARGB, so the leading FF makes each color fully opaque.
 */
val StarNightBlueLight = Color(0xFF4A6FA5)
val WarmOrange = Color(0xFFFF9A56)
val WarmOrangeLight = Color(0xFFFFC93C)
val LightGold = Color(0xFFFFE5A0)
val DeepBluePurple = Color(0xFF1A1B3A)
val PalePink = Color(0xFFFFB5B5)

// Status Colors
val RiskGreen = Color(0xFF66BB6A)
val RiskYellow = Color(0xFFFFCA28)
val RiskOrange = Color(0xFFFF9800)
val RiskRed = Color(0xFFEF5350)

val SuccessColor = Color(0xFF4CAF50)
val WarningColor = Color(0xFFFF9800)
val ErrorColor = Color(0xFFF44336)
val InfoColor = Color(0xFF2196F3)

// Background Colors
val ScaffoldBgLight = Color(0xFFF5F7FA)
/**
 * Same value as DeepBluePurple and ScaffoldBgDark.
 */
val TextPrimaryLight = Color(0xFF1A1B3A)
val TextSecondaryLight = Color(0xFF666666)
val CardBgLight = Color(0xFFFFFFFF)
val NavUnselectedLight = Color(0xFF999999)

val ScaffoldBgDark = Color(0xFF1A1B3A)
val TextPrimaryDark = Color(0xFFFFFFFF)
val TextSecondaryDark = Color(0xFFAAAAAA)
val CardBgDark = Color(0xFF2B3A67)
val NavUnselectedDark = Color(0xFF666666)

// Notification Colors
val AlertRedBg = Color(0xFFFFEBEE)
val AlertOrangeBg = Color(0xFFFFF8E1)
/**
 * These four repeat RiskRed, StarNightBlueLight, WarmOrange and NavUnselectedLight as separate
 * literals, so changing one does not change the other.
 */
val NotificationAlert = Color(0xFFEF5350)
val NotificationReport = Color(0xFF4A6FA5)
val NotificationAuth = Color(0xFFFF9A56)
val NotificationSystem = Color(0xFF999999)
