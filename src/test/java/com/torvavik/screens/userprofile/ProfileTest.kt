package com.torvavik.screens.userprofile

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.torvavik.feature_user_profile.presentation.delete_account_screen.DeleteAccountActivity
import com.torvavik.screens.medical.HealthRecordsActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The profile jobs, each driven through its screen on the stub backend. */
class ProfileTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun healthRecordsAreListedAndTheShownOneIsDeleted() {
        val me = signIn()
        for (url in listOf("https://files.example/xray.jpg", "https://files.example/vaccines.jpg")) {
            backend.store.insert("healthRecords", JsonObject().apply {
                addProperty("id", backend.store.newId())
                add("userId", me["id"])
                addProperty("petId", "")
                addProperty("fileUrl", url)
                addProperty("createdAt", 1L)
            }, "id")
        }
        val screen = launch(HealthRecordsActivity::class.java).get()
        waitFor { screen.binding.recyclerView.adapter?.itemCount == 2 }
        val shown = screen.selectedRecord!!.id

        screen.binding.btnDelete.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.binding.recyclerView.adapter?.itemCount == 1 }
        assertNull(backend.store.get("healthRecords", shown))
        assertEquals(1, backend.store.all("healthRecords").size)
    }

    @Test
    fun deletingTheAccountRemovesTheUser() {
        val me = signIn()
        launch(DeleteAccountActivity::class.java)
        waitForText("Delete account")
        compose.onNodeWithText(DeleteAccountActivity.REASONS.first()).performClick()
        compose.onNodeWithText("Delete account").performClick()
        waitForText("Delete")
        compose.onNodeWithText("Delete").performClick()
        waitForText("Your account has been deleted.")
        assertNull(backend.store.get("users", me["id"].asString))
    }
}
