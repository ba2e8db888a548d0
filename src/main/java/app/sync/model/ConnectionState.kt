package app.sync.model

/** Whether the backend is known to answer. */
enum class ConnectionState { UNKNOWN, ONLINE, OFFLINE }
