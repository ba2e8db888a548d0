/*
 * Builds a coroutine block that attaches a SurpriseReadFragment to the learn fragment's child
 * fragment manager.
 */
package com.torvavik.screens.learn

import kotlinx.coroutines.CoroutineScope

fun homeFragment(fragment: LearnFragment): suspend CoroutineScope.() -> Unit {
    return { fragment.childFragmentManager.beginTransaction().add(0, SurpriseReadFragment(), "random_blog_bottomsheet").commit() }
}
