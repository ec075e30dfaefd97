/*
 * Callback that closes the style menu by setting its shared expanded state to false.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class CollapseStyleMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
