/*
 * Callable wrapper that calls finish on the held history when invoked.
 */
package com.torvavik.screens.learn

class FinishHistoryLambda(val history: LearnHistory):Function0<Unit> {
    override fun invoke() {
        history.finish()
    }
}
