/*
 * Phone login and Google sign-in both start from this Compose screen. The phone field keeps its
 * digits in saveable state, and the send button hands them to VerifyOtpActivity. Google sign-in
 * goes through googleSignIn's result callback into googleLogin. googleLogin exchanges the ID token
 * on the IO dispatcher, stores the returned token, registers observers on onboardingViewModel and
 * asks it to load the user. openNextScreen then picks the email gate, onboarding or home from that
 * user and finishes this screen.
 */
package com.torvavik.screens.login.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import androidx.compose.material3.OutlinedButton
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
import androidx.lifecycle.lifecycleScope
import app.di.BaseActivity
import app.login.data.GoogleLoginContinuation
import com.app.sploot.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.BriviTia.EmailBlockerActivity
import com.torvavik.screens.home.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networking.NetworkResponse

/**
 * The login screen: the user enters a 10-digit mobile number and is sent on to VerifyOtpActivity,
 * which sends and checks the code, or signs in with Google. RoutingActivity and BaseActivity.onLogout open it.
 */
class MainActivity : BaseActivity() {

    /** True while a sign-in request started from this screen is running. */
    var isFetching = false

    /**
     * Provides loginRepository and signInProvider for the Google token exchange.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /** Created on first use, after the token is stored, so its calls carry the new token. */
    private val onboardingViewModel by viewModels<OnboardingViewModel>()

    /** The Google account chooser's answer: its account signs in with the backend. */
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            // getResult throws ApiException when the chooser ends without an account; the catch
            // turns that into a toast, and the backend is not contacted.
            googleLogin(GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java))
        } catch (e: ApiException) {
            Toast.makeText(this, "Google sign-in didn't finish", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Content() }
    }

    @Composable
    fun Content() {
        // rememberSaveable keeps the typed number across configuration changes and process
        // recreation.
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
                    // Enabled only at exactly ten digits. Pasting "+91 98765 43210" keeps
                    // "9198765432", which has ten digits and enables the button.
                    Button(
                        onClick = { openOtpScreen(phone) },
                        enabled = phone.length == 10,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.login_send_otp))
                    }
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(onClick = { openGoogleSignIn() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.login_google))
                    }
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.login_terms), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    private fun openOtpScreen(phoneNumber: String) {
        // The key "phoneNumber" matches VerifyOtpActivity.EXTRA_PHONE_NUMBER, which that screen
        // reads.
        startActivity(Intent(this, VerifyOtpActivity::class.java).putExtra("phoneNumber", phoneNumber))
    }

    private fun openGoogleSignIn() {
        // The same options that BaseActivity.onLogout signs out with.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.client_id))
            .requestServerAuthCode(getString(R.string.client_id))
            .build()
        // The chooser's result returns to googleSignIn.
        googleSignIn.launch(GoogleSignIn.getClient(this, options).signInIntent)
    }

    /** Signs the Google account in with the backend, stores the token and loads the user. */
    private fun googleLogin(account: GoogleSignInAccount) {
        // A second account result that arrives while one is being exchanged is dropped.
        if (isFetching) return
        isFetching = true
        // The loader stays up until a failure, an error message or openNextScreen dismisses it.
        showLoader()
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                // The backend call runs on the IO dispatcher; the rest of the block resumes in
                // lifecycleScope on the main thread.
                GoogleLoginContinuation(viewModel.loginRepository, account.idToken, viewModel.signInProvider).invoke()
            }
            // Cleared before the result is checked, so a failed attempt lets the next one through.
            isFetching = false
            val token: TokenModel? = response.data?.data?.data
            // A SUCCESS with no token counts as a failure; the toast shows the response's message.
            if (response.type != NetworkResponse.ResponseType.SUCCESS || token == null) {
                dismissLoadingDialog()
                Toast.makeText(this@MainActivity, response.message, Toast.LENGTH_SHORT).show()
                return@launch
            }
            // Stored before onboardingViewModel is first used on the next line, so the user
            // request carries this token.
            sharedPref.putObject(token, "TOKEN")
            // Each Google login adds these observers again; userLoaded leads to openNextScreen
            // with the token's firstLogin flag and the account's email.
            onboardingViewModel.userLoaded.observe(this@MainActivity) { openNextScreen(it, token.firstLogin, account.email) }
            // Null or blank messages are ignored, so only a real error closes the loader.
            onboardingViewModel.errorMessage.observe(this@MainActivity) { message ->
                if (!message.isNullOrBlank()) {
                    dismissLoadingDialog()
                    Toast.makeText(this@MainActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
            // Called after both observers are registered, so its result reaches them.
            onboardingViewModel.loadUser()
        }
    }

    /** An account with no phone number goes on to the email gate; else onboarding or home, as after a code. */
    private fun openNextScreen(user: NewUserModel, firstLogin: Boolean, email: String?) {
        dismissLoadingDialog()
        val next = when {
            // A user without a phone number goes to EmailBlockerActivity with the Google email,
            // which may be null.
            user.phoneNumber.isBlank() -> Intent(this, EmailBlockerActivity::class.java).putExtra(EmailBlockerActivity.EXTRA_EMAIL, email)
            // Either condition sends the user to onboarding: the token's firstLogin flag, or
            // onboarding not yet complete.
            firstLogin || !user.onboardComplete -> Intent(this, UserDetailsActivity::class.java)
            else -> Intent(this, HomeActivity::class.java).putExtra("firstLogin", true)
        }
        // The phone number is stored only when present, so a blank one is never written here.
        if (user.phoneNumber.isNotBlank()) sharedPref.putString("PHONE", user.phoneNumber)
        startActivity(next)
        // Finishing removes the login screen, so Back from the next screen does not return here.
        finish()
    }
}
