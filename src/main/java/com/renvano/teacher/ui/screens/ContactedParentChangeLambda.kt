/*
 * Stores each Boolean it receives in the held MutableState; SubmitLambda reads a state of this
 * kind as hasContactedParent.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class ContactedParentChangeLambda(
    private val hasContactedParent: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        hasContactedParent.value = checked
    }
}
