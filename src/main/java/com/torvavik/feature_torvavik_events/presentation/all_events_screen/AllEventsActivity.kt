package com.torvavik.feature_torvavik_events.presentation.all_events_screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import app.di.BaseActivity
import app.events.ui.EventsInjector
import app.home.ui.AppColorSchemes
import app.util3.AppUtils
import app.util3.viewModelLaunchOnIo
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.user.NewUserModel
import events.viewmodel.EventsLpDataCoroutine

/**
 * All events: the upcoming events page by page, filterable by tag, the user's next booking and
 * the events landing page below them.
 */
class AllEventsActivity : BaseActivity() {

    val viewModel: EventsViewModel by viewModels()

    /** The signed-in user; null when none is stored or the stored JSON fails to parse. */
    val user: NewUserModel? by lazy {
        sharedPref.preferences.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                null
            }
        }
    }

    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as EventsInjector).injectAllEventsActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.viewModelLaunchOnIo { EventsLpDataCoroutine(viewModel).run() }
        setContent {
            MaterialTheme(colorScheme = AppColorSchemes.LightColorScheme) {
                AllEventsScreenContent(this)
            }
        }
    }
}
