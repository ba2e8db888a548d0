package session

/**
 * The signed-in user's session. BaseActivity.onLogout ends it together with the analytics
 * sessions.
 */
class SessionManager private constructor() {

    var isLoggedIn = true
        private set

    fun logout() {
        isLoggedIn = false
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
