package com.torvavik.screens.home.ui

import android.view.LayoutInflater
import com.torvavik.databinding.ActivityHomeBinding

class ActivityHomeBindingInflater : Function1<LayoutInflater, ActivityHomeBinding> {
    /**
     * Inflates without a parent view, so the caller must attach the binding's root itself.
     */
    override fun invoke(p1: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(p1)
    }

    companion object {
        val INFLATER = ActivityHomeBindingInflater()
    }
}
