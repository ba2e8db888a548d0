/*
 * Keeps the picked image Uri in Compose state and leaves picking and uploading to
 * MediaPickerActivity through its callbacks. onUriClicked records the choice, and onUploadSuccess
 * sends the returned URL as photoUrl through UserViewModel.updateUser. userResponse finishes the
 * screen, while userMessage and onUploadFailed toast their text.
 */
package com.torvavik.screens.userprofile

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.MediaPickerActivity
import app.util4.showToast
import com.google.gson.Gson
import com.torvavik.model.user.NewUserModel

/**
 * The profile photo step of completing a profile: picks a photo, uploads it and stores its URL
 * as the user's photo. The screen closes once the server has stored it.
 */
class ProfileActivity : MediaPickerActivity() {

    private val userViewModel by viewModels<UserViewModel>()
    private var picked by mutableStateOf<Uri?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UserViewModel posts userResponse only for a successful update that holds a user, so
        // finishing here follows a stored photo.
        userViewModel.userResponse.observe(this) { finish() }
        userViewModel.userMessage.observe(this) { showToast(it) }
        setContent {
            Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(if (picked == null) "Add a profile photo" else "Photo picked")
                Button(onClick = { launchImagePicker(902) }) { Text("Choose photo") }
                // Save stays disabled until onUriClicked has set picked.
                Button(onClick = { requestUpload() }, enabled = picked != null) { Text("Save") }
            }
        }
    }

    override fun onUriClicked(uri: Uri, requestCode: Int) {
        picked = uri
    }

    override fun onUploadSuccess(url: String) {
        // With no stored user the URL is dropped and the screen stays open.
        val user = sharedPref.getString("USER")?.let { Gson().fromJson(it, NewUserModel::class.java) } ?: return
        userViewModel.updateUser(user.id, mapOf("photoUrl" to url))
    }

    override fun onUploadFailed(reason: String) {
        showToast(reason)
    }
}
