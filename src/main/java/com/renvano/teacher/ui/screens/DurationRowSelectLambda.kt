/*
 * Sets the held duration state to the DurationType fixed at construction; calling it again with
 * the same type changes nothing.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.DurationType

internal class DurationRowSelectLambda(
    private val type: DurationType,
    private val duration: MutableState<DurationType>
) : () -> Unit {
    override fun invoke() {
        duration.value = type
    }
}
