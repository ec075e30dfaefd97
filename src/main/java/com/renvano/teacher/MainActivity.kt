/*
 * The app's single activity: after the injecting super.onCreate, it sets a Compose tree that shows
 * MainScreen inside the app theme.
 */
package com.renvano.teacher

import android.os.Bundle
import androidx.activity.compose.setContent
import com.renvano.teacher.theme.RenvaNoTeacherTheme
import com.renvano.teacher.ui.screens.MainScreen

class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RenvaNoTeacherTheme {
                MainScreen()
            }
        }
    }
}
