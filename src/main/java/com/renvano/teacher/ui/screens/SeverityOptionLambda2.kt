package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.SeverityLevel

internal class SeverityOptionLambda2(
    private val level: SeverityLevel,
    private val severity: MutableState<SeverityLevel>
) : () -> Unit {
    override fun invoke() {
        // Same effect as SeverityOptionLambda1: the selected severity is overwritten outright.
        severity.value = level
    }
}
