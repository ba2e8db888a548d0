package com.torvavik.screens.learn

/**
 * A stateless singleton for places that need a Boolean callback that does nothing.
 */
object BooleanNoOpLambda: Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // The value is ignored
    }
}
