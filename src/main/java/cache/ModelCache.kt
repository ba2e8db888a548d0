package cache

/**
 * Models kept in memory for the signed-in user, by key. BaseActivity.onLogout clears it so the
 * next user starts empty.
 */
class ModelCache private constructor() {

    private val models = HashMap<String, Any>()

    fun clear() {
        synchronized(models) { models.clear() }
    }

    companion object {
        private val instance = ModelCache()

        @JvmStatic
        fun getInstance(): ModelCache = instance
    }
}
