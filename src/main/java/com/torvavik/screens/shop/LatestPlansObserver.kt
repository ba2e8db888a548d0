/*
 * Casts each update to LatestPlansModel, which fails on any other type, and always stores it as
 * the latest plans.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel

class LatestPlansObserver(
	private val latestPlans: MutableState<LatestPlansModel?>,
	private val hasSubscription: MutableState<Boolean?>
) : Observer<Any> {

	override fun onChanged(value: Any) {

		val latestPlansValue = value as LatestPlansModel
		latestPlans.value = latestPlansValue

		// This branch only ever raises the flag, so a later model with no active subscriptions
		// never resets it to false.
		if ( latestPlansValue.activeSubscriptions.isNotEmpty() ) {
			hasSubscription.value = true
		}

	}
}
