// Stand-in for the WebEngage marketing SDK (not served): no campaign server is reached; the SDK object keeps the push
// registration id, the pushes handed to it and the user's attributes in memory.
package com.webengage.sdk.android

class WebEngage private constructor() {
    var registrationId: String? = null
        private set

    val receivedPushes: MutableList<Map<String, String>> = mutableListOf()

    private val user = User()

    fun setRegistrationID(id: String?) {
        registrationId = id
    }

    fun receive(data: Map<String, String>) {
        receivedPushes += data
    }

    fun user(): User = user

    companion object {
        private val instance = WebEngage()

        @JvmStatic
        fun get(): WebEngage = instance
    }
}

class User internal constructor() {
    val attributes: MutableMap<String, Any?> = mutableMapOf()

    fun setAttribute(key: String, value: Any?) {
        attributes[key] = value
    }

    /** Ends the signed-in user's session: the attributes are forgotten. */
    fun logout() {
        attributes.clear()
    }
}
