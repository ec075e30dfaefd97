/*
 * A do-nothing callback object, usable wherever a () -> Unit is required.
 */
package com.renvano.teacher.ui.screens

private object WorkbenchScreenNoOp3 : () -> Unit { override fun invoke() {} }
