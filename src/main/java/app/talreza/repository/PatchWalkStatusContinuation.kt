/*
 * Sends a new status for a walk through the self-walk repository's data source and returns its
 * untyped result.
 */
package app.talreza.repository

class PatchWalkStatusContinuation(
    private val repository: SelfWalkRepository,
    private val walkId: String,
    private val status: String
) {
    suspend operator fun invoke(): Any? {
        return repository.selfWalkDataSource.patchWalkStatus(walkId, status)
    }
}
