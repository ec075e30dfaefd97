/*
 * An empty () -> Unit callback whose invoke does nothing, for required handlers.
 */
package com.renvano.teacher.ui.screens

private object IdentityCardNoOp : () -> Unit { override fun invoke() {} }
