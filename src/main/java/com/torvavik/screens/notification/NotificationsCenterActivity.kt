/*
 * Shows the notifications list. The activity observes the ViewModel's notifications response,
 * switches between the empty view and the list, and copies the items into notificationsData. That
 * field's observer then installs a fresh NotificationsAdapter, so data flows from network result
 * to notificationsData to adapter.
 */
package com.torvavik.screens.notification

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import app.binding.ListCardBinding
import app.di.BaseActivity
import app.util3.AppUtils

class NotificationsCenterActivity : BaseActivity() {
    val viewModel by viewModels<NotificationViewModel>()
    lateinit var binding: ListCardBinding

    // Stored user, parsed from the JSON saved under "USER"; null when missing or unparsable
    private val user: NewUserModel? by lazy {
        val userJson = sharedPref.prefs.getString("USER", null)
        var parsedUser: NewUserModel? = null
        if (!userJson.isNullOrBlank()) {
            try {
                parsedUser = Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
            } catch (e: Exception) {
                // Any parse failure is logged and reported, then swallowed, so user falls back to
                // null.
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        parsedUser
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before the observers below, since their callbacks read the
        // lateinit property.
        binding = ListCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.notifications.observe(this) {
            it.onSuccess {
                val items = it.data
                // Both visibilities come from the same check, so only one view shows; null or zero
                // items shows only emptyNotification.
                binding.emptyNotification.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.notificationsRv.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewModel.notificationsData.value = items
            }
        }

        // A new adapter replaces the old one on every update, and a null list becomes an empty
        // adapter.
        viewModel.notificationsData.observe(this) { binding.notificationsRv.adapter = NotificationsAdapter(it.orEmpty()) }

        binding.backIconNotifications.setOnClickListener {
            super.onBackPressed()
        }
    }

}
