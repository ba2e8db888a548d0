/*
 * A zero-argument action that does nothing; EMPTY_ACTION gives one shared instance.
 */
package com.torvavik.screens.home.ui

import kotlin.jvm.internal.Lambda

class NoOpAction : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() = Unit

    companion object {
        val EMPTY_ACTION = NoOpAction()
    }
}
