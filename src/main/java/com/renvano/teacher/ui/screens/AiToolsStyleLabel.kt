/*
 * Callable that resolves a style's label through styleLabel over the stored options.
 */
package com.renvano.teacher.ui.screens

internal class AiToolsStyleLabel(
    private val styleOptions: List<Pair<String, String>>,
) : (String) -> String {
    override fun invoke(style: String): String = styleLabel(styleOptions, style)
}
