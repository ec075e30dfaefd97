package com.renvano.teacher.ui.screens

import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Binds the captured styleOptions to styleLabel, so a one-argument style-to-label function can be
 * passed around.
 */
internal class AiToolsStyleLabel(
    // 闭包 - 使用的外部变量
    private val styleOptions: List<Pair<String, String>>,
) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "styleLabel", "AiToolsScreen\$styleLabel(Ljava/util/List;Ljava/lang/String;)Ljava/lang/String;", 0), Function1<String, String> {
    override fun invoke(
        style: String
    ): String {

        val options = this.styleOptions

        return styleLabel(options, style)
    }
}
