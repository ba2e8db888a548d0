package com.torvavik.screens.settings

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import com.torvavik.screens.chat.help_and_support.ui.TicketDetailsActivity
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/** Help and support: the guided chat raises a ticket; the ticket list opens a ticket to rate it. */
class SupportTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theGuidedChatRaisesATicketFromTheChosenOptions() {
        signIn()
        launch(TorvavikSupportActivity::class.java)
        for (option in listOf("Dog walking", "Walker did not arrive", "Today's walk")) {
            waitForText(option)
            compose.onNodeWithText(option).performClick()
        }
        compose.onNode(hasSetTextAction()).performTextInput("The walker never came")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("View my ticket")
        val ticket = backend.store.all("tickets").single()
        assertEquals("Dog walking - Walker did not arrive", ticket["subject"].asString)
        assertEquals("The walker never came", ticket["description"].asString)

        compose.onNodeWithText("View my ticket").performClick()
        val details = nextStartedActivity()!!
        assertEquals(TicketDetailsActivity::class.java.name, details.component?.className)
        launch(TicketDetailsActivity::class.java, details)
        assertEquals(SupportTicketDetailsActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun myTicketsListOpensAnOpenTicketToReplyAndAClosedOneToRateIt() {
        val me = signIn()
        for ((id, subject, status) in listOf(Triple(41L, "Walking - Late", 2), Triple(42L, "Grooming - Session", 4))) {
            backend.store.insert("tickets", JsonObject().apply {
                addProperty("id", id)
                addProperty("requester", me["id"].asString)
                addProperty("subject", subject)
                addProperty("description", "<p>$subject</p>")
                addProperty("status", status)
                addProperty("createdAt", id)
                addProperty("updatedAt", 2L)
            }, "id")
        }
        launch(AllSupportTicketsActivity::class.java)
        waitForText("Walking - Late")
        compose.onNodeWithText("Walking - Late").performClick()
        val open = launch(SupportTicketDetailsActivity::class.java, nextStartedActivity()!!)
        compose.onNode(hasSetTextAction()).performTextInput("Any news?")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("Any news?")
        assertEquals("Any news?", backend.store.all("ticketReplies").single()["text"].asString)
        compose.onNodeWithText("View ticket details").performClick()
        assertEquals("<p>Walking - Late</p>", nextStartedActivity()!!.getStringExtra("htmlContent"))
        open.pause().stop().destroy()

        waitForText("Grooming - Session")
        compose.onNodeWithText("Grooming - Session").performClick()
        val details = nextStartedActivity()!!
        launch(SupportTicketDetailsActivity::class.java, details)
        waitForText("Submit Feedback ")
        compose.onNodeWithText("Submit Feedback ").performClick()
        compose.waitUntil(5000) { backend.store.get("ticketRatings", "42") != null }
        assertEquals(-103, backend.store.get("ticketRatings", "42")!!["rating"].asInt)
    }
}
