package matching

import app.util5.EvalContext

/** A pattern checked against a context. */
fun interface Matcher {
    /** Whether the context matches; throws PatternRegistry.MatchException when it can't tell. */
    fun matches(context: EvalContext?): Boolean
}
