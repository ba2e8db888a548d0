package com.torvavik.feature_onboarding.presentation.notification_permission_screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.di.BaseActivity

/** How a [CommonActionBarActivity] shows its action bar. */
sealed interface ActionBarStyle

/** The screen draws its own header, so the action bar is hidden. */
object NoActionBar : ActionBarStyle

/**
 * A screen built from one view binding: onCreate inflates it, sets it as the content, applies the
 * action bar style and then hands over to [init].
 */
abstract class CommonActionBarActivity<VB : ViewBinding>(
    private val actionBarStyle: ActionBarStyle,
    private val inflate: (LayoutInflater) -> VB
) : BaseActivity() {

    lateinit var binding: VB

    abstract fun init(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        if (actionBarStyle is NoActionBar) supportActionBar?.hide()
        init(savedInstanceState)
    }

    fun View.onButtonClick(action: () -> Unit) = setOnClickListener { action() }

    fun Intent.launchActivity(options: Bundle?) = startActivity(this, options)
}
