/*
 * Holds seventeen shared composable lambdas. Each is built once, when ChatComposeCache is first
 * accessed, and every caller reuses that same instance. Each is built by composableLambdaInstance
 * from an integer key, with false as its tracking flag. Their bodies are all the same: they draw
 * nothing and differ only in that key. Calling one costs only the skip test shown below. A new
 * entry should copy that test exactly.
 */
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Empty composable contents; each one only skips its group when nothing changed.
object ChatComposeCache {
    /**
     * The block takes the active Composer and the changed bit flags. It reads nothing else, so
     * calling it has no effect beyond the skip test.
     */
    val chatComposeLambda1: ComposableLambda = composableLambdaInstance(828949173, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Moves the composer to the end of this group. The group has no content, so nothing is
            // emitted whether or not this runs.
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda2: ComposableLambda = composableLambdaInstance(1665364862, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda3: ComposableLambda = composableLambdaInstance(1135196775, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda4: ComposableLambda = composableLambdaInstance(1000614086, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda5: ComposableLambda = composableLambdaInstance(866031397, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda6: ComposableLambda = composableLambdaInstance(731448708, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda7: ComposableLambda = composableLambdaInstance(1569767303, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda8: ComposableLambda = composableLambdaInstance(-1078595457, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda9: ComposableLambda = composableLambdaInstance(-442275800, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda10: ComposableLambda = composableLambdaInstance(852143047, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda11: ComposableLambda = composableLambdaInstance(2146561894, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda12: ComposableLambda = composableLambdaInstance(199284400, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda13: ComposableLambda = composableLambdaInstance(103686841, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda14: ComposableLambda = composableLambdaInstance(1062714356, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda15: ComposableLambda = composableLambdaInstance(-977960749, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    val chatComposeLambda16: ComposableLambda = composableLambdaInstance(1276331442, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
    /**
     * This is the last of the seventeen instances. It has the same empty body and skip test as
     * every entry above; only its key differs.
     */
    val chatComposeLambda17: ComposableLambda = composableLambdaInstance(329992665, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
