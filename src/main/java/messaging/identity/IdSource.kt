package messaging.identity

import java.util.UUID

/**
 * Common source of ID.
 */
interface IdSource {
    /**
     * Declared suspend, so callers must invoke it from a coroutine.
     */
    suspend fun getId(): UUID
}
