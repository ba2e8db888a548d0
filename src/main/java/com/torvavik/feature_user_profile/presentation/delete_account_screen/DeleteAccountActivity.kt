/*
 * Lets the user give reasons for leaving, confirm in a bottom sheet and delete the account through
 * UserViewModel. Compose state drives the screen. The ticked reasons and free text enable the
 * Delete account button, and isVisible shows the sheet. isProcessing disables the button and shows
 * a progress bar while the request runs, and isDialogShown shows the closing dialog. The success
 * observer attached in renderScreen is handed isProcessing and isDialogShown, while errors are
 * observed from onCreate for the activity's whole life.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import app.di.BaseActivity
import app.profile2.deleteUserAccount
import app.util3.viewModelLaunchOnIo
import com.torvavik.screens.userprofile.UserViewModel

/**
 * Deletes the signed-in user's account: the user ticks why, confirms in a bottom sheet, and once
 * the server has deleted the account is signed out.
 */
class DeleteAccountActivity : BaseActivity() {

    private val userViewModel by viewModels<UserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel.errorMessage.observe(this, DeleteAccountToastObserver(this))
        setContent { DeleteAccountContentLambda(this).invoke() }
    }

    @Composable
    fun renderScreen() {
        val selectedReasons = remember { mutableStateOf(listOf<String>()) }
        val reasonText = remember { mutableStateOf("") }
        val isVisible = remember { mutableStateOf(false) }
        val isProcessing = remember { mutableStateOf(false) }
        val isDialogShown = remember { mutableStateOf(false) }
        val progress = remember { mutableFloatStateOf(0f) }
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()

        // Attaches the success observer when the screen enters composition and removes it on
        // dispose. Without the removal, each new composition would add another observer under the
        // same activity owner, which stays alive.
        DisposableEffect(Unit) {
            val observer = DeleteAccountResultObserver(this@DeleteAccountActivity, isProcessing, isDialogShown)
            userViewModel.successMessage.observe(this@DeleteAccountActivity, observer)
            onDispose { userViewModel.successMessage.removeObserver(observer) }
        }

        Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            TextButton(onClick = FinishActivityAction(this@DeleteAccountActivity)) { Text("Back") }
            Text("Why are you leaving?")
            Column(Modifier.fillMaxWidth().drawBehind(DashedLineCanvasDrawer).padding(12.dp)) {
                // A click anywhere in a row toggles that reason, and so does its checkbox. The
                // ticked list holds the reason strings from REASONS exactly as shown.
                for (reason in REASONS) {
                    Row(Modifier.fillMaxWidth().clickable(onClick = ToggleReasonAction(selectedReasons, reason)),
                        verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = reason in getSelectedReasons(selectedReasons),
                            onCheckedChange = ReasonCheckedChangeAction(selectedReasons, reason))
                        Text(reason)
                    }
                }
            }
            OutlinedTextField(value = reasonText.value, onValueChange = ReasonTextChangeAction(reasonText),
                label = { Text("Tell us more") }, modifier = Modifier.fillMaxWidth())
            Button(onClick = { isVisible.value = true },
                enabled = !isProcessing.value && (selectedReasons.value.isNotEmpty() || reasonText.value.isNotBlank())) {
                Text("Delete account")
            }
            if (isProcessing.value) {
                // LaunchedEffect(Unit) starts when the progress bar enters composition. It is
                // cancelled when isProcessing turns false and the bar leaves.
                LaunchedEffect(Unit) { AnimateProgressCoroutine(progress) }
                LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth())
            }
        }

        if (isVisible.value) {
            ModalBottomSheet(onDismissRequest = ResetVisibleAction(isVisible), sheetState = sheetState) {
                Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text("Your profile, pets and posts will be deleted. This cannot be undone.")
                    // Order matters here. The sheet action runs first, then isProcessing locks the
                    // button and shows the progress bar, then the loader appears, and only then
                    // does the deletion start on the view model's IO coroutine.
                    Button(onClick = {
                        DeleteAccountLaunchAction(scope, sheetState, isVisible)()
                        isProcessing.value = true
                        showLoader()
                        userViewModel.viewModelLaunchOnIo { userViewModel.deleteUserAccount() }
                    }) { Text("Delete") }
                    // Cancel runs the same sheet action as the first step of Delete but sends
                    // nothing.
                    TextButton(onClick = DeleteAccountLaunchAction(scope, sheetState, isVisible)) { Text("Cancel") }
                }
            }
        }

        if (isDialogShown.value) {
            // Dismissing the dialog and pressing OK run the same action.
            AlertDialog(
                onDismissRequest = DeleteAccountRetryAction(this@DeleteAccountActivity),
                confirmButton = { TextButton(onClick = DeleteAccountRetryAction(this@DeleteAccountActivity)) { Text("OK") } },
                text = { Text("Your account has been deleted.") }
            )
        }
    }

    /** Signs out of the deleted account. */
    fun logout2() = onLogout()

    companion object {
        // The reasons in display order. Their texts are what selectedReasons holds.
        val REASONS = listOf("I don't find it useful", "I have privacy concerns", "I get too many notifications", "I made another account")

        fun getSelectedReasons(selectedReasons: MutableState<List<String>>): List<String> = selectedReasons.value
    }
}
