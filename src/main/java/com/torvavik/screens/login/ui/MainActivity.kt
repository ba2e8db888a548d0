package com.torvavik.screens.login.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.di.BaseActivity
import com.app.sploot.R

/**
 * The login screen: the user enters a 10-digit mobile number and is sent on to VerifyOtpActivity,
 * which sends and checks the code. RoutingActivity and BaseActivity.onLogout open it.
 */
class MainActivity : BaseActivity() {

    /** True while a sign-in request started from this screen is running. */
    var isFetching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Content() }
    }

    @Composable
    fun Content() {
        var phone by rememberSaveable { mutableStateOf("") }
        MaterialTheme {
            Surface(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
                    Spacer(Modifier.height(8.dp))
                    Text(stringResource(R.string.login_subtitle))
                    Spacer(Modifier.height(24.dp))
                    OutlinedTextField(
                        value = phone,
                        // Only digits are kept, at most ten of them.
                        onValueChange = { phone = it.filter(Char::isDigit).take(10) },
                        label = { Text(stringResource(R.string.login_phone_label)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(Modifier.height(16.dp))
                    Button(
                        onClick = { openOtpScreen(phone) },
                        enabled = phone.length == 10,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.login_send_otp))
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.login_terms), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    private fun openOtpScreen(phoneNumber: String) {
        startActivity(Intent(this, VerifyOtpActivity::class.java).putExtra("phoneNumber", phoneNumber))
    }
}
