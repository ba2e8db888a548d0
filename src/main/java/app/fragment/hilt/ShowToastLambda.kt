/*
 * Callback showing the received error text as a toast, skipped without a context.
 */
package app.fragment.hilt

import app.util4.showToastDefaultGravity

internal class ShowToastLambda(private val fragment: ListFragmentTarget) :
	(String) -> Unit {
	override fun invoke(errorMsg: String) {
		fragment.context?.showToastDefaultGravity(errorMsg)
	}
}
