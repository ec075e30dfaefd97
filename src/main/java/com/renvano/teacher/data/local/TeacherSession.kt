/*
 * Immutable snapshot of a stored token, user id and nickname.
 */
package com.renvano.teacher.data.local

data class TeacherSession(
    val token: String? = null,
    val userId: String? = null,
    val nickname: String = ""
) {
    /**
     * True only when token and userId are both non-blank.
     */
    val isLoggedIn: Boolean
        get() = !token.isNullOrBlank() && !userId.isNullOrBlank()
}
