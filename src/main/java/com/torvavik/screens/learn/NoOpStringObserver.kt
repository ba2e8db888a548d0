/*
 * Observes String values and ignores every change it receives.
 */
package com.torvavik.screens.learn

import androidx.lifecycle.Observer

internal object NoOpStringObserver : Observer<String> {
    override fun onChanged(value: String) {}
}
