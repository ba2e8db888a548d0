package app.lanvaro

import networking.NetworkResponse

/**
 * Ignores the response it is given.
 */
internal object NoOpConsumer2 : (NetworkResponse<*>) -> Unit {

    /**
     * Used as an Observer body when the response itself is not needed.
     */
    override fun invoke(p0: NetworkResponse<*>) {
        // intentionally empty
    }
}
