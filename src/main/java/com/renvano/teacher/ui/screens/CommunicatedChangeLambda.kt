/*
 * Copies each checked value it is called with into the held MutableState, replacing the previous
 * value.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class CommunicatedChangeLambda(
    private val hasCommunicated: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        hasCommunicated.value = checked
    }
}
