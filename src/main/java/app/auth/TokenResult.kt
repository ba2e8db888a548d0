package app.auth

/**
 * The outcome of asking a sign-in provider for a token; token is null when none was given.
 */
data class TokenResult(val token: String?)
