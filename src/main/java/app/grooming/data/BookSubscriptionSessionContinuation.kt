package app.grooming.data

import com.torvavik.networking.api.DeleteResponse
import networking.NetworkResponse

/**
 * Books the next session of the grooming subscription [subscriptionId] at [time]. This file held
 * the compiler's lowered continuation of this call, which re-entered it on each resume; in source
 * form the call is the suspend function itself, booking through scheduleSession (a null id is
 * sent as an empty one).
 */
suspend fun GroomingDataSource.bookSubscriptionSession(subscriptionId: String?, time: Long): NetworkResponse<DeleteResponse> =
    scheduleSession(subscriptionId ?: "", time)
