/*
 * Drives the help-and-support screens through Compose UI tests on the shared AppTest harness, with
 * a fake backend store seeded before each screen is launched. Each test signs in, seeds the store,
 * launches an activity, then clicks text nodes and asserts either on stored records or on the next
 * activity a screen tried to start. Started activities do not run by themselves: a test reads the
 * intent from nextStartedActivity and launches it by hand, so every screen hop is an explicit
 * launch call. Waits poll for up to five seconds, so each assertion runs only once the
 * asynchronous UI has caught up.
 */
package com.torvavik.screens.settings

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.screens.chat.help_and_support.ui.TicketDetailsActivity
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

/** Help and support: the guided chat raises a ticket; the ticket list opens a ticket to rate it. */
class SupportTest : AppTest() {

    /**
     * An empty rule creates no activity of its own and attaches to whatever launch starts, so each
     * test chooses its own first screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls the semantics tree for up to 5000 ms until at least one node carries exactly this
     * text, and throws on timeout, so a following click never runs against a node that has not
     * appeared.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The ticket field whose choices make the guided chat's menus: one service, one issue, one detail. */
    private fun insertDogWalkingChoices() = backend.store.insert("ticketFields", JsonObject().apply {
        addProperty("id", 1); addProperty("name", "cf_choose_serviceproduct_type977288")
        // Each service maps to its issues and each issue to a list of details, which is why the
        // chat needs three choices before it reaches the free-text step.
        add("choices", JsonParser.parseString("""{"Dog walking": {"Walker did not arrive": ["Today's walk"]}}"""))
    }, "id")

    @Test
    fun theGuidedChatRaisesATicketFromTheChosenOptions() {
        signIn()
        insertDogWalkingChoices()
        launch(TorvavikSupportActivity::class.java)
        // Each menu appears only after the previous answer is handled, so the wait comes before
        // every click.
        for (option in listOf("Dog walking", "Walker did not arrive", "Today's walk")) {
            waitForText(option)
            compose.onNodeWithText(option).performClick()
        }
        // onNode needs exactly one match, and the only node with a set-text action here is the
        // message box that opens after the last choice.
        compose.onNode(hasSetTextAction()).performTextInput("The walker never came")
        compose.onNodeWithContentDescription("Send").performClick()
        waitForText("View my ticket")
        // single() also fails the test if more than one ticket was stored, not only when none was.
        val ticket = backend.store.all("tickets").single()
        // The subject joins the service and the issue with " - ", and the chosen detail does not
        // appear in it.
        assertEquals("Dog walking - Walker did not arrive", ticket["subject"].asString)
        assertEquals("The walker never came", ticket["description"].asString)

        compose.onNodeWithText("View my ticket").performClick()
        // The tap only records an intent; the test checks its target class and then launches it
        // itself.
        val details = nextStartedActivity()!!
        assertEquals(TicketDetailsActivity::class.java.name, details.component?.className)
        // Launching the details screen with that intent makes it start
        // SupportTicketDetailsActivity in turn, which the next assertion checks.
        launch(TicketDetailsActivity::class.java, details)
        assertEquals(SupportTicketDetailsActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun goingBackToTheServiceMenuStillOffersTheIssues() {
        signIn()
        insertDogWalkingChoices()
        launch(TorvavikSupportActivity::class.java)
        // The seventh message is the issue menu again, whose options must still show.
        for (option in listOf("Dog walking", "\u2b05\ufe0f Go back to previous menu", "Dog walking", "Walker did not arrive")) {
            waitForText(option)
            compose.onAllNodesWithText(option).onLast().performClick()
        }
        // A detail option showing proves the issue menu offered after going back still answers a
        // choice.
        waitForText("Today's walk")
    }

    @Test
    fun myTicketsListOpensAClosedTicketToRateIt() {
        val me = signIn()
        // The signed-in user's id is the requester, so the ticket appears in that user's list.
        insertGroomingTicket(me["id"].asString, 4)
        openGroomingTicket()
        // The label has a trailing space and onNodeWithText matches exactly, so the space is part
        // of the lookup.
        waitForText("Submit Feedback ")
        compose.onNodeWithText("Submit Feedback ").performClick()
        // The rating is written asynchronously, so the store is polled until a record keyed by the
        // ticket id 42 exists.
        compose.waitUntil(5000) { backend.store.get("ticketRatings", "42") != null }
        assertEquals(-103, backend.store.get("ticketRatings", "42")!!["rating"].asInt)
    }

    @Test
    fun reopeningARatedClosedTicketOffersTheReplyBox() {
        val me = signIn()
        insertGroomingTicket(me["id"].asString, 5)
        // Written straight into the collection under key 42 rather than through insert, so the
        // rating is keyed by the ticket id just as in the rating test.
        backend.store.collection("ticketRatings")["42"] = JsonObject().apply {
            addProperty("id", 7L); addProperty("ticketId", 42L); addProperty("rating", 103); addProperty("feedback", "")
        }
        openGroomingTicket()
        waitForText("I want to talk to zemlo team")
        compose.onNodeWithText("I want to talk to zemlo team").performClick()
        // The tap has to update the ticket's stored status first; the reply box is then awaited
        // separately.
        compose.waitUntil(5000) { backend.store.get("tickets", "42")!!["status"].asInt == 2 }
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Opens ticket 42 from the user's ticket list, as a tap on it does. */
    private fun openGroomingTicket() {
        // Tapping a row only records an intent, so the details screen is launched from
        // nextStartedActivity, and the !! fails the test if the tap started nothing.
        launch(AllSupportTicketsActivity::class.java)
        waitForText("Grooming - Session")
        compose.onNodeWithText("Grooming - Session").performClick()
        launch(SupportTicketDetailsActivity::class.java, nextStartedActivity()!!)
    }

    /** Ticket 42, "Grooming - Session", of [requester] with [status]. */
    private fun insertGroomingTicket(requester: String, status: Int) {
        // The insert keys the record on id, so later lookups use the string "42".
        backend.store.insert("tickets", JsonObject().apply {
            addProperty("id", 42L)
            addProperty("requester", requester)
            addProperty("subject", "Grooming - Session")
            addProperty("status", status)
            addProperty("createdAt", 1L)
            addProperty("updatedAt", 2L)
        }, "id")
    }
}
