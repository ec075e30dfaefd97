/*
 * Callback for one style entry that reports its fixed value to the caller, then closes the menu.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class SelectStyleAction(
    private val onSelected: (String) -> Unit,
    private val value: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onSelected(value)
        expanded.value = false
    }
}
