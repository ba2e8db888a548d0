package app.api

import networking.NetworkResponse

/**
 * Framework class for creating error result objects
 * from the network response.
 */
abstract class ResultFactory {

    companion object {

        /**
         * message goes into errorBody, not body; code and body pass through unchanged, and each
         * may be null.
         */
        @JvmStatic
        fun error(
            code: Int?,
            message: String?,
            body: Any?
        ): NetworkResponse<Any?> = NetworkResponse(
            type = NetworkResponse.Status.ERROR,
            body = body,
            errorBody = message,
            code = code
        )

    }

}
