package notifications.limit

internal interface NotificationLimitController {
    object NotificationLimits {
        /**
         * The constant 49 lives in the nested object, so all implementations share it.
         */
        val maxNumberOfNotifications: Int = 49
    }

    /**
     * Clears the oldest active notifications over the limit given by [maxToClear].
     */
    suspend fun clearOldestOverLimit(maxToClear: Int)
}
