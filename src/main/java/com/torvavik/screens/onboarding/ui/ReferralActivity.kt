/*
 * Shows the signed-in user's referral code, a button to invite contacts, the people who joined
 * with the code, and links to shopping and support. Referrals are requested from
 * OnboardingViewModel in onCreate and reach the screen through referralState. ReferralScreen
 * observes referralState while it is composed and removes its observer when it leaves composition.
 */
package com.torvavik.screens.onboarding.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity
import app.onboarding.callbacks.ObserverDisposable
import app.referral.model.ReferralDetailModel
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import components.PrimaryButton
import theme.AppFontFamily
import kotlin.jvm.internal.Ref

/**
 * Refer and earn: the user's referral code, a way to invite contacts, and the people who joined
 * with the code so far.
 */
class ReferralActivity : BaseActivity() {

    val onboardingViewModel by viewModels<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts before any content is set, so it runs alongside the first
        // composition.
        onboardingViewModel.getReferrals()
        setContent { MaterialTheme { ReferralScreenContent(this)() } }
    }

    @Composable
    fun ReferralScreen() {
        // The holder is remembered, so the same snapshot list survives recompositions.
        // ContactsObserver is given the holder, and any change to a snapshot list recomposes the
        // count and list below.
        val referrals = remember { Ref.ObjectRef<SnapshotStateList<ReferralDetailModel>>().apply { element = mutableStateListOf() } }
        // Keyed on referralState, the observer is registered once with the activity as lifecycle
        // owner. It is removed through ObserverDisposable when the effect leaves composition or
        // the key changes.
        DisposableEffect(onboardingViewModel.referralState) {
            val observer = ContactsObserver(referrals)
            onboardingViewModel.referralState.observe(this@ReferralActivity, observer)
            onDispose { ObserverDisposable(this@ReferralActivity, observer).dispose() }
        }
        // With no user or no code this is an empty string, so the line reads "Your code: ".
        val code = onboardingViewModel.currentUser()?.referralCode.orEmpty()
        Column(Modifier.fillMaxSize().padding(18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Refer & earn", fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
            Text("Your code: $code", fontSize = 18.sp, fontFamily = AppFontFamily)
            PrimaryButton(
                text = "Invite contacts",
                onClick = OpenContactsAction(this@ReferralActivity),
                modifier = Modifier.fillMaxWidth(),
                contentModifier = Modifier.padding(vertical = 8.dp)
            )
            // The count is the size of the remembered list, so it follows every change to it.
            Text("Your referrals (${referrals.element.size})", fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = AppFontFamily)
            // weight(1f) gives the list whatever height is left, which keeps the button row below
            // it on screen.
            LazyColumn(Modifier.weight(1f)) {
                items(referrals.element) { referral ->
                    Column(Modifier.padding(vertical = 8.dp)) {
                        Text(referral.referredToDetails.name, fontSize = 16.sp, fontFamily = AppFontFamily)
                        Text(referral.referredToDetails.number, fontSize = 14.sp, fontFamily = AppFontFamily)
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = OpenHomeAction(this@ReferralActivity)) { Text("Shop with rewards") }
                TextButton(onClick = OpenSupportAction(this@ReferralActivity)) { Text("Need help?") }
            }
        }
    }
}
