package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Writes each edited value into the shared contentInput state.
 */
internal class AiToolsContentInputChange(
    private val contentInput: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(
        it: String, 
    ) = writeContentInput(contentInput, it)
}
