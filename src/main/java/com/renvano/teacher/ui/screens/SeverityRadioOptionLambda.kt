package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.SeverityLevel

internal class SeverityRadioOptionLambda(
    private val level: SeverityLevel,
    private val severity: MutableState<SeverityLevel>
) : () -> Unit {
    override fun invoke() {
        // Same effect as SeverityRowOptionLambda: the selected severity is overwritten outright.
        severity.value = level
    }
}
