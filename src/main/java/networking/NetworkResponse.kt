/*
 * Wraps a call's state with an optional payload, message and status code.
 */
package networking

data class NetworkResponse<T>(
    val type: ResponseType,
    val data: T?,
    val message: String?,
    val status: Int?
){
    enum class ResponseType{
        SUCCESS,
        ERROR,
        LOADING,
        FAILURE
    }
}
