package app.fragment.hilt

import networking.NetworkResponse

/**
 * Single shared instance for callers that need a response handler but ignore the result.
 */
internal object DiscardResultLambda : (NetworkResponse<*>) -> Unit {
	override fun invoke(response: NetworkResponse<*>) {
		// the response is ignored
	}
	
}
