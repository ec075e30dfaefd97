package com.renvano.teacher.ui.screens

import kotlin.Pair

/**
 * Binds the captured styleOptions to styleLabel, so a one-argument style-to-label function can be
 * passed around.
 */
internal class AiToolsStyleLabel(
    // 闭包 - 使用的外部变量
    private val styleOptions: List<Pair<String, String>>,
) : Function1<String, String> {
    override fun invoke(
        style: String
    ): String {

        val options = this.styleOptions

        return styleLabel(options, style)
    }
}
