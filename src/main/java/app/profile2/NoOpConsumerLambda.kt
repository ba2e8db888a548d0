/*
 * Callback that accepts any NetworkResponse and does nothing with it.
 */
package app.profile2

import networking.NetworkResponse

object NoOpConsumerLambda : (NetworkResponse<*>) -> Unit {
    override fun invoke(data: NetworkResponse<*>) {
        // no-op
    }
}
