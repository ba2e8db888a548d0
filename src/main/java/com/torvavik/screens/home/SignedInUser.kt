package com.torvavik.screens.home

import app.di.BaseActivity
import com.google.gson.Gson
import com.torvavik.model.user.NewUserModel

/** The signed-in user stored under "USER", or null when none is stored or it does not parse. */
fun BaseActivity.signedInUser(): NewUserModel? =
    sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let {
        runCatching { Gson().fromJson(it, NewUserModel::class.java) }.getOrNull()
    }
