/*
 * Persists a session in a Preferences DataStore under three string keys and republishes it as
 * TeacherSession values. save writes all three keys in one edit, so collectors never see a
 * half-updated session.
 */
package com.renvano.teacher.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class TeacherSessionStore @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Absent keys give a null token and userId, while nickname falls back to an empty string.
     */
    val sessionFlow: Flow<TeacherSession> = dataStore.data.map { preferences ->
        TeacherSession(
            token = preferences[TOKEN_KEY],
            userId = preferences[USER_ID_KEY],
            nickname = preferences[NICKNAME_KEY].orEmpty()
        )
    }

    suspend fun save(token: String, userId: String, nickname: String) {
        dataStore.edit { preferences ->
            preferences[TOKEN_KEY] = token
            preferences[USER_ID_KEY] = userId
            preferences[NICKNAME_KEY] = nickname
        }
    }

    suspend fun clear() {
        // Wipes every preference in this DataStore, not just the session keys, so the next
        // emission has isLoggedIn false.
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    companion object {
        private val TOKEN_KEY = stringPreferencesKey("token")
        private val USER_ID_KEY = stringPreferencesKey("user_id")
        private val NICKNAME_KEY = stringPreferencesKey("nickname")
    }
}
