/*
 * Appends every list the observed LiveData emits to the state list held in the ref; nothing is
 * cleared, so repeated emissions accumulate.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import app.referral.model.ReferralDetailModel as OnboardingItem
import kotlin.jvm.internal.Ref

class ContactsObserver(private val target: Ref.ObjectRef<SnapshotStateList<OnboardingItem>>) :
    Observer<List<OnboardingItem>> {
    override fun onChanged(list: List<OnboardingItem>) {
        target.element.addAll(list)
    }
}
