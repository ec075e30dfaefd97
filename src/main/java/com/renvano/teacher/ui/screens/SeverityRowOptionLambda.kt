/*
 * Sets the held severity state to the SeverityLevel fixed at construction; calling it again with
 * the same level changes nothing.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.SeverityLevel

internal class SeverityRowOptionLambda(
    private val level: SeverityLevel,
    private val severity: MutableState<SeverityLevel>
) : () -> Unit {
    override fun invoke() {
        severity.value = level
    }
}
