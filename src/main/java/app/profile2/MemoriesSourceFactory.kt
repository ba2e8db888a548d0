/*
 * Creates a fresh MemoriesSource for the fixed user on every invocation, reusing the session's API
 * service and preference store.
 */
package app.profile2

class MemoriesSourceFactory(
    private val authSession: AuthSession,
    private val userId: String,
) : () -> MemoriesSource {
    override fun invoke(): MemoriesSource {
        return MemoriesSource(
            authSession.apiService,
            authSession.sharedPrefManager,
            userId
        )
    }
}
