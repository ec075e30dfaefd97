package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.DurationType

internal class DurationRadioSelectLambda(
    private val type: DurationType,
    private val duration: MutableState<DurationType>
) : () -> Unit {
    override fun invoke() {
        // Same effect as DurationRowSelectLambda: the selected duration is overwritten outright.
        duration.value = type
    }
}
