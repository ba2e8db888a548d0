/*
 * Reads the stored user once in onCreate and prefills both fields from it. On Save the text is
 * trimmed and passed to save, which checks it and patches name and address through UserViewModel.
 * userResponse finishes the screen, and userMessage toasts the server's error.
 */
package com.torvavik.screens.userprofile

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.BaseActivity
import app.util4.showToast
import com.google.gson.Gson
import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel

/**
 * The name and city step of completing a profile. Both are required; the screen closes once the
 * server has stored them.
 */
class ProfileCityNameActivity : BaseActivity() {

    private val userViewModel by viewModels<UserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = sharedPref.getString("USER")?.let { Gson().fromJson(it, NewUserModel::class.java) }
        userViewModel.userResponse.observe(this) { finish() }
        userViewModel.userMessage.observe(this) { showToast(it) }
        setContent {
            // Initial values come from the stored user; a missing name or city starts empty.
            var name by remember { mutableStateOf(user?.name ?: "") }
            var city by remember { mutableStateOf(user?.address?.city?.name ?: "") }
            Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Name") })
                OutlinedTextField(value = city, onValueChange = { city = it }, label = { Text("City") })
                // Trimming first makes a field of only spaces count as empty: "  Oslo " is sent as
                // "Oslo", and "   " is refused.
                Button(onClick = { save(user, name.trim(), city.trim()) }) { Text("Save") }
            }
        }
    }

    fun save(user: NewUserModel?, name: String, city: String) {
        // The checks run in order, so with both fields empty only "Enter name" shows. With no
        // stored user there is nothing to patch, and the screen simply closes.
        when {
            user == null -> finish()
            name.isEmpty() -> showToast("Enter name")
            city.isEmpty() -> showToast("Enter city")
            else -> {
                // Other address fields are kept; only the city is replaced, by a CountryModel
                // carrying just the typed name.
                val address = (user.address ?: AddressModel()).copy(city = CountryModel(name = city))
                userViewModel.updateUser(user.id, mapOf("name" to name, "address" to address))
            }
        }
    }
}
