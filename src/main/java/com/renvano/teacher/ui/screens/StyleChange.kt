/*
 * Callback that stores the chosen style string in shared state, replacing the previous one.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class StyleChange(private val selectedStyle: MutableState<String>) : (String) -> Unit {
    override fun invoke(style: String) {
        selectedStyle.value = style
    }
}
