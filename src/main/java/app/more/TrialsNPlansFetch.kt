/*
 * Reads the user's walking trials and plans and, unless every entry has a partner subscription id,
 * tags the user as a trial or walking subscriber in analytics and sets Freshchat user properties.
 * Only the success ordinal does anything; other response types return silently.
 */
package app.more

import analytics.AnalyticsClient
import app.util3.AppUtils
import com.freshchat.consumer.sdk.Freshchat
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.db.TrialsNPlans
import com.torvavik.screens.more.ui.MoreViewModel

class TrialsNPlansFetch(private val viewModel: MoreViewModel) {

    suspend fun fetch() {
        val response = viewModel.selfWalkRepository.dataSource.getTrialsNPlans()

        try {
            when (response.type.ordinal) {
                // success
                0 -> {
                    val results = response.data as ResultsResponse? ?: return
                    val myResponse = results.data!!.data as Iterable<TrialsNPlans>

                    // An empty list also returns here, because all on an empty collection is true,
                    // so nothing is tagged.
                    val hasActiveSubscription = myResponse.all { !it.partnerSubscriptionId.isNullOrEmpty() }
                    if (hasActiveSubscription) return

                    val hasPaidWalker = myResponse.any { !it.trial }
                    // Example: entries [trial, trial] give "TRIAL", while a single non-trial entry
                    // among them gives "WALKING_SUBSCRIBER".
                    val subscriberType = if (hasPaidWalker) "WALKING_SUBSCRIBER" else "TRIAL"

                    val attrs: Map<String, Any> = mapOf("SUBSCRIBER TYPE" to subscriberType)
                    viewModel.analyticsTracker.setUserAttributes(attrs)

                    val analyticsClient = AnalyticsClient.getInstance()
                    analyticsClient.addAliases(attrs)

                    val freshChatAttrs = mutableMapOf<String, String>("cf_walking_subscriber" to "yes")
                    // The dog name is added only once the user LiveData has been given a value;
                    // the first pet not marked deleted supplies it.
                    if (viewModel.userLiveData.isInitialized) {
                        val userDetail = viewModel.userLiveData.value
                        val dogName = userDetail?.petProfiles?.firstOrNull { !it.isDeleted }?.name ?: ""
                        freshChatAttrs["cf_dog_name"] = dogName
                    }
                    val context = viewModel.analyticsTracker.context
                    val freshChat = Freshchat.getInstance(context)

                    freshChat.setUserProperties(freshChatAttrs)
                }

                else -> return
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
        }
    }
}
