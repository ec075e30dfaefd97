/*
 * Takes a screenshot and a text dump of each bottom tab of the running app in order. For each tab
 * it clicks the clickable node with the tab's text and waits for the screen to settle. It then
 * draws the activity's decor view into a bitmap on the UI thread, writes it as a PNG, and prints
 * every text in the semantics tree.
 */
package com.renvano.teacher

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not part of the test run: the README's start command (start.sh) runs it against the stand-in
 * servers. It opens the app, visits the five tabs, saves target/tour/<n>-<tab>.png and prints
 * each tab's texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppTour {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun visitEachTab() {
        val out = File("target/tour").apply { mkdirs() }
        // Pairs each tab's visible label with the name used in its file.
        val tabs = listOf("工作台" to "workbench", "学生" to "students", "AI 助手" to "chat", "AI 工具" to "ai_tools", "我的" to "profile")
        // forEachIndexed supplies the screenshot number, so files are numbered 1 to 5 in tab
        // order.
        tabs.forEachIndexed { index, (tab, name) ->
            composeRule.onNode(hasText(tab) and hasClickAction()).performClick()
            // waitForIdle alone may return before background loads settle, so five 100 ms pauses,
            // about half a second, give results time to arrive.
            repeat(5) {
                Thread.sleep(100)
                composeRule.waitForIdle()
            }
            val view = composeRule.activity.window.decorView
            // The bitmap matches the decor view's size as set by the 360dp by 640dp xhdpi config.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // Drawing must run on the UI thread; the bitmap is filled before the compress below.
            composeRule.runOnUiThread { view.draw(Canvas(bitmap)) }
            val png = File(out, "${index + 1}-$name.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The unmerged tree lists each node's own texts instead of texts merged into parents.
            val texts = texts(composeRule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
            println("== $tab (${png.path}): ${texts.joinToString(" | ")}")
        }
    }

    /**
     * Depth-first in tree order: a node's own texts come before its children's, so the printed
     * order follows the layout hierarchy.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
