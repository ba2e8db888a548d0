package app.api

import networking.NetworkResponse

/**
 * Framework class for creating error result objects
 * from the network response.
 */
abstract class ResultFactory {

    companion object {

        /**
         * message goes into message, not data; code and body pass through unchanged, and each
         * may be null.
         */
        @JvmStatic
        fun <T> error(
            code: Int?,
            message: String?,
            body: Any? = null
        ): NetworkResponse<T> = NetworkResponse(
            type = NetworkResponse.ResponseType.ERROR,
            data = body as T?,
            message = message,
            status = code
        )

    }

}
