package validation

/**
 * Marks a rule whose failures are reported rather than thrown; the rules hold no members of it.
 */
interface CrashReporter
