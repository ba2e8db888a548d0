package app.lanvaro

import networking.NetworkResponse

// Result of the like request is ignored
object NoOpConsumer : (NetworkResponse<*>) -> Unit {
    /**
     * Observing still needs a consumer; this one discards every response.
     */
    override fun invoke(response: NetworkResponse<*>) { }
}
