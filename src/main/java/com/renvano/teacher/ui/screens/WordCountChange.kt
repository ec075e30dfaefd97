/*
 * Stores each word-count float unrounded; GenerateArticleAction truncates it to an Int later.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableFloatState

internal class WordCountChange(private val wordCount: MutableFloatState) : (Float) -> Unit {
    override fun invoke(count: Float) {
        wordCount.floatValue = count
    }
}
