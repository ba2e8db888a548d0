package app.walking.ui

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.talreza.repository.CancelPlanContinuation
import app.util3.AnalyticsTracker
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import kotlinx.coroutines.launch
import networking.NetworkResponse

/**
 * Asks for the walking plan [plan] to end at the close of its billing cycle, logging [reason]. The
 * screen of [context] shows the answer as a toast and reloads the user's plans.
 */
fun cancelPlan(context: Context, reason: String, plan: NewTrialsNPlans, analytics: AnalyticsTracker) {
    analytics.logEvent(eventName = "CancelPlan_Clicked", action = reason, contentID = plan.id)
    val activity = context as ComponentActivity
    val viewModel = ViewModelProvider(activity)[SelfWalkViewModel::class.java]
    activity.lifecycleScope.launch {
        @Suppress("UNCHECKED_CAST")
        val result = CancelPlanContinuation(viewModel.selfWalkRepository, plan.id)() as NetworkResponse<DeleteResponse>
        Toast.makeText(context, result.data?.message ?: result.message, Toast.LENGTH_SHORT).show()
        if (result.type == NetworkResponse.ResponseType.SUCCESS) viewModel.load(viewModel.repository.userId)
    }
}
