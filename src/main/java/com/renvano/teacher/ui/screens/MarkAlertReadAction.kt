/*
 * Wraps marking one alert as read into a () -> Unit callback; the view model receives the alert's
 * id on each call.
 */
package com.renvano.teacher.ui.screens

import com.renvano.teacher.data.models.Alert
import com.renvano.teacher.ui.viewmodel.TeacherViewModel

internal class MarkAlertReadAction(
    private val viewModel: TeacherViewModel,
    private val alert: Alert
) : () -> Unit { override fun invoke() { viewModel.markAlertAsRead(alert.id) } }
