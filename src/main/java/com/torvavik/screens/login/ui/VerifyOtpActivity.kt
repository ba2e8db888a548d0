package com.torvavik.screens.login.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Telephony
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.VerifyOtpBinding
import app.di.BaseActivity
import app.login.compose.OtpTimerStarter
import app.register.GetOtpContinuation
import app.register.VerifyOtpContinuation
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.register.ui.RegisterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networking.NetworkResponse

/**
 * Second login step: the code sent by SMS to [phoneNumber] is typed in (or read from the SMS) and
 * verified. A verified login stores the token and the user, then opens onboarding for a new user
 * and home for one who finished it. Resend is offered when the countdown ends.
 */
class VerifyOtpActivity : BaseActivity() {

    lateinit var binding: VerifyOtpBinding

    val viewModel by viewModels<LoginViewModel>()
    private val registerViewModel by viewModels<RegisterViewModel>()

    /** Created on first use, after the token is stored, so its calls carry the new token. */
    private val onboardingViewModel by viewModels<OnboardingViewModel>()

    val phoneNumber: String by lazy { intent.getStringExtra(EXTRA_PHONE_NUMBER).orEmpty() }

    /** Set from the verify response: true for an account signing in for the first time. */
    var firstLogin = false

    private val smsReceiver = SmsReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerText.text = "Enter the code sent to $phoneNumber"

        registerViewModel.secondsLeft.observe(this, Observer(OtpTimerStarter(this)))
        // The first code is sent as the screen opens; a sent code starts the countdown.
        if (savedInstanceState == null) resend()
        viewModel.tokenResult.observe(this) { handleTokenResponse(it) }

        binding.verifyButton.setOnClickListener { verify(binding.otpInput.text.toString()) }
        binding.resendText.setOnClickListener { resend() }

        // A code read from an incoming SMS is filled in and verified at once.
        smsReceiver.codeCallback = { code ->
            binding.otpInput.setText(code)
            verify(code)
        }
        ContextCompat.registerReceiver(
            this, smsReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    /** Sends the typed code; a code that is not a number is refused here. */
    private fun verify(code: String) {
        val otp = code.trim().toIntOrNull()
        if (otp == null) {
            Toast.makeText(this, "Enter the code from the SMS", Toast.LENGTH_SHORT).show()
            return
        }
        showLoader()
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                VerifyOtpContinuation(registerViewModel.registerRepository, phoneNumber, otp).invoke()
            }
            AuthResultHandler(this@VerifyOtpActivity).invoke(response)
        }
    }

    private fun resend() {
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                GetOtpContinuation(registerViewModel.registerRepository, phoneNumber).invoke()
            }
            if (response.type == NetworkResponse.ResponseType.SUCCESS) {
                registerViewModel.startCountdown()
            } else {
                Toast.makeText(this@VerifyOtpActivity, response.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A token from a sign-in provider: stored like a verified code's, then the same success path. */
    fun handleTokenResponse(result: TokenModel) {
        firstLogin = result.firstLogin
        sharedPref.putObject(result, "TOKEN")
        sharedPref.putString("PHONE", phoneNumber)
        handleLoginSuccess(result)
    }

    /** The token is stored by now; loads the user and opens the next screen. */
    fun handleLoginSuccess(token: TokenModel) {
        onboardingViewModel.userLoaded.observe(this) { openNextScreen(it) }
        onboardingViewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrBlank()) {
                dismissLoadingDialog()
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
        onboardingViewModel.loadUser()
    }

    private fun openNextScreen(user: NewUserModel) {
        dismissLoadingDialog()
        val next = if (firstLogin || !user.onboardComplete) {
            Intent(this, UserDetailsActivity::class.java)
        } else {
            Intent(this, HomeActivity::class.java).putExtra("firstLogin", true)
        }
        startActivity(next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    fun showErrorDialog() {
        dismissLoadingDialog()
        AlertDialog.Builder(this)
            .setTitle("Something went wrong")
            .setMessage("We couldn't verify the code. Please try again.")
            .setPositiveButton("OK", null)
            .show()
    }

    companion object {
        /** The phone number the code was sent to, as the login screen passes it. */
        const val EXTRA_PHONE_NUMBER = "phoneNumber"
    }
}
