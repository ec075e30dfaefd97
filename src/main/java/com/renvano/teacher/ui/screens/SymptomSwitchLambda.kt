/*
 * Adds or removes one SymptomType in the held set according to the switch's checked value.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.SymptomType

internal class SymptomSwitchLambda(
    private val type: SymptomType,
    private val symptoms: MutableState<Set<SymptomType>>
) : (Boolean) -> Unit {
    /**
     * A new set is assigned rather than changed in place, so Compose sees the update.
     */
    override fun invoke(checked: Boolean) {
        symptoms.value =
            if (checked) symptoms.value + type else symptoms.value - type
    }
}
