/*
 * Back-arrow icon button that calls the supplied onBack callback when tapped; the arrow is
 * mirrored for right-to-left layouts.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackIconContent(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The second argument is the icon's accessibility description.
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }
    }
}
