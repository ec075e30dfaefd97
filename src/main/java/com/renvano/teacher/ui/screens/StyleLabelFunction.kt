/*
 * Turns a style into its label through styleLabel over the stored option pairs.
 */
package com.renvano.teacher.ui.screens

private class StyleLabelFunction(private val styleOptions: List<Pair<String, String>>) : (String) -> String {
    override fun invoke(style: String): String = styleLabel(styleOptions, style)
}
