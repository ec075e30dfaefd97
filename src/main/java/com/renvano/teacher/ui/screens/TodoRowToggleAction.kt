/*
 * Forwards each invocation unchanged to the wrapped onToggle callback, adding nothing else.
 */
package com.renvano.teacher.ui.screens

internal class TodoRowToggleAction(
    private val onToggle: () -> Unit
) : () -> Unit { override fun invoke() { onToggle() } }
