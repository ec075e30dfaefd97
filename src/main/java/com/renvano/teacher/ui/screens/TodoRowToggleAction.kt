package com.renvano.teacher.ui.screens

/**
 * Holds no state of its own; each invoke calls onToggle once.
 */
private class TodoRowToggleAction(
    private val onToggle: () -> Unit
) : () -> Unit { override fun invoke() { onToggle() } }
