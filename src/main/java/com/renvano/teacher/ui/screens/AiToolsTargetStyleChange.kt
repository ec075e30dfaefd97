/*
 * Change callback that writes each selected style into targetStyle through writeText.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class AiToolsTargetStyleChange(
    private val targetStyle: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(style: String) = writeText(targetStyle, style)
}
