/*
 * A single stateless callback that ignores every call and returns Unit.
 */
package com.renvano.teacher.ui.screens

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
