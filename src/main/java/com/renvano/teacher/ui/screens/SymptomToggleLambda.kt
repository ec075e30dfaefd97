/*
 * Flips whether one SymptomType is in the held set; unlike SymptomSwitchLambda, two calls in a row
 * cancel out.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.SymptomType

internal class SymptomToggleLambda(
    private val type: SymptomType,
    private val symptoms: MutableState<Set<SymptomType>>
) : () -> Unit {
    override fun invoke() {
        symptoms.value =
            if (type in symptoms.value) symptoms.value - type else symptoms.value + type
    }
}
