/*
 * Shows the teacher's account tab, driven by TeacherAuthViewModel's state flow. When isLoggedIn is
 * true it shows the nickname, user ID and a logout button. Otherwise it shows a username, password
 * and nickname form whose two buttons call login or register. The typed text lives in local
 * saveable state, while login status, loading and error come only from the view model, so this
 * screen never decides on its own whether a login worked.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvano.teacher.ui.viewmodel.TeacherAuthViewModel

/** Logged out: the login / register form. Logged in: who is logged in and a logout button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(viewModel: TeacherAuthViewModel = viewModel()) {
    // Collecting here recomposes the screen on every state emission, which is how a successful
    // login swaps the form for the account view.
    val state by viewModel.state.collectAsState()
    // rememberSaveable keeps typed input across rotation and process recreation, so a half-filled
    // form is not lost.
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var nickname by rememberSaveable { mutableStateOf("") }

    Scaffold(topBar = { TopAppBar(title = { Text("我的") }) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Only the view model's flag chooses the branch, so the form fields keep their text
            // after logout but are simply not shown while logged in.
            if (state.isLoggedIn) {
                Text(state.nickname, style = MaterialTheme.typography.headlineSmall)
                Text("用户 ID：${state.userId}")
                Button(onClick = viewModel::logout) { Text("退出登录") }
            } else {
                OutlinedTextField(value = username, onValueChange = { username = it }, label = { Text("用户名") }, singleLine = true)
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text("密码") },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
                OutlinedTextField(value = nickname, onValueChange = { nickname = it }, label = { Text("昵称（注册时可选）") }, singleLine = true)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // clearError runs first so an error from an earlier attempt does not stay on
                    // screen while the new request is in flight; login ignores the nickname field.
                    Button(onClick = { viewModel.clearError(); viewModel.login(username, password) }) { Text("登录") }
                    // Register is the only call that sends nickname, which may be empty.
                    OutlinedButton(onClick = { viewModel.clearError(); viewModel.register(username, password, nickname) }) {
                        Text("注册")
                    }
                }
                // The spinner appears under the buttons, and the buttons stay visible beside it.
                if (state.isLoading) CircularProgressIndicator()
                // Shown only while error is non-null, so clearError hides it on the next click.
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}
