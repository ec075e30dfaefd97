package com.renvano.teacher.ui.screens

import com.renvano.teacher.data.models.TodoItem
import com.renvano.teacher.ui.viewmodel.TeacherViewModel

internal class ToggleTodoAction(
    private val viewModel: TeacherViewModel,
    private val todo: TodoItem
) : () -> Unit { override fun invoke() { viewModel.toggleTodoComplete(todo.id) } }
