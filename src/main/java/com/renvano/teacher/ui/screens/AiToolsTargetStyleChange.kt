package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Writes each chosen style into the shared targetStyle state.
 */
internal class AiToolsTargetStyleChange(
    private val targetStyle: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(
        it: String, 
    ) = writeContentInput(targetStyle, it)
}
