/*
 * Holds a style option's text and draws it as a Text within a Compose row scope.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class StyleOptionLabel(
    private val label: String,
) {
    @Composable
    fun RowScope.Content() {
        Text(text = label)
    }
}
