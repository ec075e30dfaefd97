/*
 * Draws small rounded label badges in Compose, one built from a RiskLevel's label and color and
 * one from any text and color. Both fill the shape with a translucent tint of the color and draw
 * the text in the same color at full opacity.
 */
package com.renvano.teacher.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvano.teacher.data.models.RiskLevel

/**
 * Inline badge showing a risk level label.
 */
@Composable
fun RiskLevelBadge(
    level: RiskLevel,
    modifier: Modifier = Modifier,
    alpha: Float = 0.15f
) {
    // Clip comes before background so the tint fills only the 4dp rounded shape, and padding comes
    // after so it sits inside the tint. The caller's modifier runs first, outside the clip. With
    // alpha 0.15, the color's alpha is replaced by 0.15, giving a faint fill.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(level.color.copy(alpha = alpha))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The label keeps level.color at its own alpha, so it stays readable on the faint tint.
        Text(
            text = level.label,
            color = level.color,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Simple reusable text badge.
 */
@Composable
fun TextBadge(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    alpha: Float = 0.15f
) {
    // This uses the same modifier chain as RiskLevelBadge, so both badges look alike for the same
    // color.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color.copy(alpha = alpha))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is drawn in the caller's color, not the tinted copy.
        Text(
            text = text,
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
