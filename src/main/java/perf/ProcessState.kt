package perf

/** Which process states a recorded trace spans. */
enum class ProcessState { FOREGROUND_BACKGROUND }
