/*
 * Asks for a ten-digit phone number and links it to the Google account's email through linkAuth.
 * linkPhone runs the call on an IO thread inside lifecycleScope, then continues on the main
 * thread. On success it stores the returned token and phone number and sets
 * viewModel.tokenResponse, which the LoginSuccessObserver from onCreate receives. Otherwise it
 * sets viewModel.message for LoginErrorHandler.
 */
package com.torvavik.screens.BriviTia

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.di.BaseActivity
import brivitia.observers.LoginErrorHandler
import brivitia.observers.LoginSuccessObserver
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.login.ui.LoginViewModel
import components.PrimaryButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networking.NetworkResponse
import theme.AppFontFamily

/**
 * The gate after a Google sign-in whose account has no phone number: the user gives one and the
 * two sign-ins are linked. The linked login's token is stored and home opens.
 */
class EmailBlockerActivity : BaseActivity() {

    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Empty when the intent has no email extra. Being lazy, it is read on first use.
     */
    private val email: String by lazy { intent.getStringExtra(EXTRA_EMAIL).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.tokenResponse.observe(this, LoginSuccessObserver(this))
        viewModel.message.observe(this, Observer(LoginErrorHandler(this)))
        setContent { MaterialTheme { Content() } }
    }

    @Composable
    fun Content() {
        val phone = remember { mutableStateOf("") }
        Column(Modifier.fillMaxSize().padding(18.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("One more step", fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
            Text("Add your phone number to finish signing in as $email", fontSize = 16.sp, fontFamily = AppFontFamily)
            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it.filter(Char::isDigit).take(10) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Phone number") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            PrimaryButton(
                text = "Continue",
                onClick = { linkPhone(phone.value) },
                modifier = Modifier.fillMaxWidth(),
                contentModifier = Modifier.padding(vertical = 8.dp)
            )
        }
    }

    private fun linkPhone(phoneNumber: String) {
        // Input is already capped at ten digits, so only a shorter number fails here.
        if (phoneNumber.length != 10) {
            Toast.makeText(this, "Enter a valid phone number", Toast.LENGTH_SHORT).show()
            return
        }
        showLoader()
        // lifecycleScope cancels the request if the activity is destroyed. After withContext the
        // code is back on the main thread, where LiveData.value may be set.
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                viewModel.loginRepository.loginRemoteDataSource.linkAuth(email, phoneNumber)
            }
            val token = (response.data as ResultsResponse<TokenModel>?)?.data?.data
            // A success that carries no token goes to the error branch.
            if (response.type == NetworkResponse.ResponseType.SUCCESS && token != null) {
                sharedPref.putObject(token, "TOKEN")
                sharedPref.putString("PHONE", phoneNumber)
                viewModel.tokenResponse.value = token
            } else {
                // Falls back to a fixed text when the response has no message.
                viewModel.message.value = response.message ?: "Could not link your phone number"
            }
        }
    }

    companion object {
        /** The signed-in Google account's address, as the login screen passes it. */
        const val EXTRA_EMAIL = "email"
    }
}
