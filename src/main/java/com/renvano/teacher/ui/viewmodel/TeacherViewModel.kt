/*
 * Exposes the repository's alert, to-do and student streams as StateFlows for the workbench and
 * students screens. Each user action is forwarded to the repository in a viewModelScope coroutine
 * without waiting for the result, so the screens see its effect only when the repository's streams
 * emit again.
 */
package com.renvano.teacher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvano.teacher.data.models.Alert
import com.renvano.teacher.data.models.Student
import com.renvano.teacher.data.models.SymptomReport
import com.renvano.teacher.data.models.TodoItem
import com.renvano.teacher.data.repo.TeacherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Workbench and students tabs: alerts, to-dos, the roster and symptom reports. */
@HiltViewModel
class TeacherViewModel @Inject constructor(
    private val repo: TeacherRepository,
) : ViewModel() {

    /**
     * Eagerly starts collecting when the view model is created and keeps collecting until it is
     * cleared. Screens get an empty list until the repository's first emission.
     */
    val alerts: StateFlow<List<Alert>> = repo.alerts.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val todos: StateFlow<List<TodoItem>> = repo.todos.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val students: StateFlow<List<Student>> = repo.students.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun markAlertAsRead(id: String) {
        viewModelScope.launch { repo.markAlertAsRead(id) }
    }

    fun dismissAlert(id: String) {
        viewModelScope.launch { repo.dismissAlert(id) }
    }

    /**
     * Passes only the id; the repository decides the new completed value.
     */
    fun toggleTodoComplete(id: String) {
        viewModelScope.launch { repo.toggleTodoComplete(id) }
    }

    fun submitReport(report: SymptomReport) {
        viewModelScope.launch { repo.submitReport(report) }
    }
}
