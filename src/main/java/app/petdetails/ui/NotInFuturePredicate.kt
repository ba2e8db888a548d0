/*
 * Accepts only UTC millis at or before the current instant.
 */
package app.petdetails.ui

import java.time.Instant

class NotInFuturePredicate : Function1<Long, Boolean> {
    override fun invoke(utcTimeMillis: Long): Boolean = utcTimeMillis <= Instant.now().toEpochMilli()
}
