/*
 * Holds login state for observers: two LiveData holders for TokenModel values and a message
 * LiveData, which is exposed as the same mutable instance.
 */
package com.torvavik.screens.login.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.model.TokenModel
import app.login.data.LoginRepository

class LoginViewModel(
    val loginRepository: LoginRepository
) : ViewModel() {
    val signInProvider = "google"
    val tokenResult = MutableLiveData<TokenModel>()
    val tokenResponse = MutableLiveData<TokenModel>()
    private val messageLiveData= MutableLiveData<String>()
    val message = messageLiveData
    private var errorMessage: String? = null
}
