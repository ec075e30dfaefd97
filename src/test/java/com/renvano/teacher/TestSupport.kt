/*
 * Shared helpers for the Robolectric tests: a JUnit rule that serves scripted HTTP replies,
 * Compose lookups that wait, click and type by visible text, and a builder for symptom reports.
 * Replies are served in the order they are enqueued, and requests are read back in arrival order.
 */
package com.renvano.teacher

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renvano.teacher.data.models.DurationType
import com.renvano.teacher.data.models.ReportStatus
import com.renvano.teacher.data.models.SeverityLevel
import com.renvano.teacher.data.models.SymptomReport
import com.renvano.teacher.data.models.SymptomType
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource

/** Answers both base URLs (gateway.url, zhipu.url) from one MockWebServer; order it before the app starts. */
class ServerRule : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        // Both properties point at the same server, so gateway and model calls share one reply
        // queue.
        System.setProperty("gateway.url", server.url("/").toString())
        System.setProperty("zhipu.url", server.url("/").toString())
    }

    override fun after() = server.shutdown()

    /**
     * The HTTP status defaults to 200; the tests put their error codes in the body instead.
     */
    fun reply(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    fun envelope(data: String) = reply("""{"code":200,"message":"ok","data":$data}""")

    /**
     * Waits up to 5 s; the !! turns a missing request into a NullPointerException that fails the
     * test.
     */
    fun request(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!
}

/**
 * Matches a substring; with present false it waits until the text is gone, and it fails after 10 s
 * either way.
 */
fun ComposeTestRule.waitForText(text: String, present: Boolean = true) = waitUntil(10_000) {
    onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == present
}

/** Clicks the control showing [text], scrolled into view first when it sits in a scrolling list. */
fun ComposeTestRule.click(text: String) = onNode(hasText(text) and hasClickAction()).run {
    // performScrollTo fails on a node with no scrolling ancestor, so it runs only when one exists.
    if (hasAnyAncestor(hasScrollAction()).matches(fetchSemanticsNode())) performScrollTo()
    performClick()
}

/**
 * Finds the text field whose label contains the given text and types the value into it.
 */
fun ComposeTestRule.type(label: String, value: String) = onNode(hasText(label, substring = true) and hasSetTextAction()).performTextInput(value)

/**
 * The name serves as both student ID and name; teacher fields are empty, and duration, flags and
 * status are fixed.
 */
fun report(name: String, className: String, severity: SeverityLevel, symptoms: List<SymptomType>, description: String) = SymptomReport(
    studentId = name, studentName = name, studentClass = className, teacherId = "", teacherName = "", symptoms = symptoms,
    medications = emptyList(), duration = DurationType.LESS_THAN_WEEK, severity = severity, description = description,
    hasCommunicatedWithStudent = false, hasContactedParent = false, timestamp = LocalDateTime.now(), status = ReportStatus.SUBMITTED,
)
