/*
 * Casts each update to an ArrayList of TrialsNPlans and sets the flag when a qualifying trial
 * entry is present.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.TrialsNPlans

class TrialPlansObserver(
	private val trialFound: MutableState<Boolean>
) : Observer<Any> {

	override fun onChanged(value: Any) {

		val trialsNPlans = value as ArrayList<TrialsNPlans>

		// A trial counts once it is no longer pending
		val hasTrial = trialsNPlans.isNotEmpty()
				&& trialsNPlans.any {
			it.trial
					&& it.status != "PENDING"
		}

		// The flag is never reset to false, so a later list without such a trial keeps an earlier
		// true, and a list holding only pending trials leaves the flag unchanged.
		if( hasTrial )
			trialFound.value = true

	}
}
