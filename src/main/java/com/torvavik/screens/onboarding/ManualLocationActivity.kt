/*
 * Takes a pincode typed into a pin-entry view, submits it through the onboarding view model and
 * logs an analytics event for it. Results come back as LiveData: pincode responses and toasts from
 * one view model, and user responses and messages from the other. Each is handed to a callback
 * object that receives this activity. goToNextScreen replaces this screen with the community
 * guidelines, and savedUser reads the stored user from preferences on demand.
 */
package com.torvavik.screens.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.di.BaseActivity
import app.onboarding.callbacks2.ManualLocationMessageCallback
import callbacks.ManualLocationNavCallback
import app.onboarding.callbacks2.ManualLocationToastCallback
import app.onboarding.callbacks2.PincodeSubmitCallback
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.onboarding.ui.CommunityGuidelinesActivity
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import com.torvavik.screens.userprofile.UserViewModel
import databinding.ActivityManualLocationBinding
import `in`.aabhasjindal.otptextview.OtpTextView
import listeners.ManualLocationClickListener
import app.util3.AppUtils
import app.widget.pin.PinInputListener

class ManualLocationActivity : BaseActivity() {
    lateinit var binding: ActivityManualLocationBinding
    /**
     * Both view models are scoped to this activity by viewModels(), so they outlive configuration
     * changes while the screen stays open.
     */
    private val otpViewModel: OnBoardingViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()

    // User saved as JSON in preferences; null when missing, blank or unreadable
    val savedUser: NewUserModel? by lazy {
        // Read once, on first access; later writes to "USER" are not seen by this instance.
        val prefs = sharedPref.prefs.getString("USER", null)
        prefs?.takeIf { !it.isBlank() }?.let {
            try {
                val element = JsonParser.parseString(it)
                Gson().fromJson(element, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe call means no listener is attached if the layout lacks pincodeEt, and no
        // pincode would ever be submitted.
        findViewById<OtpTextView>(R.id.pincodeEt)?.setOtpListener(object : PinInputListener {
            override fun onClear() {
                // do nothing
            }

            override fun onDigitEntered(otp: String) {
                // Every call submits the string it receives, and the same pincode is logged in the
                // event's auth field.
                otpViewModel.submitPincode(otp)
                analytics.logEvent("LocationPincode_Submit", auth = otp)
            }
        })

        // Observers are tied to this activity's lifecycle, so callbacks fire only while it is
        // started.
        otpViewModel.pincodeResponse.observe(this, Observer(PincodeSubmitCallback(this@ManualLocationActivity)))
        userViewModel.userResponse.observe(this, Observer(ManualLocationNavCallback(this@ManualLocationActivity)))
        otpViewModel.toastMessage.observe(this, Observer(ManualLocationToastCallback(this@ManualLocationActivity)))
        userViewModel.userMessage.observe(this, Observer(ManualLocationMessageCallback(this@ManualLocationActivity)))

        binding.backIcon.setOnClickListener(ManualLocationClickListener(this@ManualLocationActivity, 5))
    }

    /** After the pincode is saved: the community guidelines come before home. */
    fun goToNextScreen() {
        startActivity(Intent(this, CommunityGuidelinesActivity::class.java))
        // Finishing keeps back navigation from the guidelines screen from returning here.
        finish()
    }
}
