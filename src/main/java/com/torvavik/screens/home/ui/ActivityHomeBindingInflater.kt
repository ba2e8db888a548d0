/*
 * Inflates the home activity layout into its data binding using the given LayoutInflater.
 */
package com.torvavik.screens.home.ui

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.app.sploot.R
import com.torvavik.databinding.ActivityHomeBinding

class ActivityHomeBindingInflater : Function1<LayoutInflater, ActivityHomeBinding> {
    override fun invoke(p1: LayoutInflater): ActivityHomeBinding {
        // With a null parent and attachToParent false, the root comes back detached, so the caller
        // must attach it.
        return DataBindingUtil.inflate(p1, R.layout.activity_home, null, false)
    }

    companion object {
        val INFLATER = ActivityHomeBindingInflater()
    }
}
