/*
 * Shows the one-time code verification screen by inflating its view binding and setting that
 * binding's root layout as the content view.
 */
package com.torvavik.screens.BriviTia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.VerifyOtpBinding

class VerifyEmailOtp: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = VerifyOtpBinding.inflate(layoutInflater)

        setContentView(binding.rootLayout)
    }
}
