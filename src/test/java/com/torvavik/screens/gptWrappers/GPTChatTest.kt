/*
 * Checks the assistant chat reached from the community page. The test sends one question, waits
 * for an answer containing "dog language", and checks the backend saw a POST to api/v2/gpt. It
 * then destroys that chat screen and opens a new one, which must show the earlier question again.
 * Each wait idles the main looper, because the answer and the stored history come back through
 * work posted there.
 */
package com.torvavik.screens.gptWrappers

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import com.torvavik.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The pet assistant answers a question through the backend and keeps the exchange. */
class GPTChatTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs what Room's LiveData and the network callbacks posted to the main thread. */
    private fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun theAssistantAnswersInItsFeaturesVoiceAndKeepsTheHistory() {
        signIn()
        openCommunity()
        // compose.waitUntil does not itself run the looper's posted work, so idle() is called on
        // each poll before the nodes are read.
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Dog Talks").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dog Talks").performClick()
        val first = follow(GPTChatActivity::class.java)
        compose.onNode(hasSetTextAction()).performTextInput("Do you like the park?")
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(5000) {
            idle()
            // substring = true because the answer is a longer sentence that contains "dog
            // language".
            compose.onAllNodes(hasText("dog language", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(backend.requests.contains("POST api/v2/gpt"))
        // The first screen is taken through pause, stop and destroy, so the history seen next
        // cannot come from that instance.
        first.pause().stop().destroy()

        compose.onNodeWithText("Dog Talks").performClick()
        follow(GPTChatActivity::class.java)
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Do you like the park?").fetchSemanticsNodes().isNotEmpty() }
    }
}
