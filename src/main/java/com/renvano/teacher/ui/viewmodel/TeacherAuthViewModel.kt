/*
 * Holds the teacher sign-in UI state as a StateFlow and drives login, registration and logout
 * through the repository. On creation it reads the first stored session value to seed the login
 * flag, user id and nickname, then clears the loading flag. Login and register both go through
 * submit, which marks loading, runs the repository call and folds its Result into session fields
 * or an error message. Logout replaces the state with defaults after the repository call returns.
 */
package com.renvano.teacher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvano.teacher.data.local.TeacherSession
import com.renvano.teacher.data.local.TeacherSessionStore
import com.renvano.teacher.data.repo.TeacherAuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** ViewModel for login / register / logout. */
@HiltViewModel
class TeacherAuthViewModel @Inject constructor(
    private val repo: TeacherAuthRepository,
    sessionStore: TeacherSessionStore
) : ViewModel() {

    /**
     * Starts as loading, so submit ignores login and register calls until init has read the stored
     * session.
     */
    private val _state = MutableStateFlow(TeacherAuthUiState(isLoading = true))
    val state: StateFlow<TeacherAuthUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Takes only the first emitted session, so later changes in the store do not update
            // this state.
            val s = sessionStore.sessionFlow.first()
            _state.update {
                it.copy(isLoading = false, isLoggedIn = s.isLoggedIn, userId = s.userId, nickname = s.nickname)
            }
        }
    }

    fun login(username: String, password: String) = submit {
        repo.login(username.trim(), password)
    }

    fun register(username: String, password: String, nickname: String) = submit {
        // A blank nickname falls back to the trimmed username: username " amy " with nickname " "
        // registers nickname "amy". The password is passed untrimmed.
        repo.register(username.trim(), password, nickname.trim().ifBlank { username.trim() })
    }

    fun logout() {
        viewModelScope.launch {
            repo.logout()
            // Replaces the whole state with the type's defaults, discarding the user id, nickname
            // and any error.
            _state.value = TeacherAuthUiState()
        }
    }

    fun clearError() = _state.update { it.copy(error = null) }

    private fun submit(block: suspend () -> Result<TeacherSession>) {
        // Ignores a new request while an earlier one or the initial session read is still loading.
        if (_state.value.isLoading) return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            block().fold(
                onSuccess = { s ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            isLoggedIn = true,
                            userId = s.userId,
                            nickname = s.nickname,
                            error = null
                        )
                    }
                },
                onFailure = { e ->
                    _state.update { it.copy(isLoading = false, error = e.message ?: "操作失败，请重试") }
                }
            )
        }
    }
}
