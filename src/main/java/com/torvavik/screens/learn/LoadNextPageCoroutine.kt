/*
 * Calls d1.n0_2.h with pager and one more than pager.j().
 */
package com.torvavik.screens.learn

class LoadNextPageCoroutine(
    private val pager: d1.n0_2,
) {
    suspend fun run() {
        d1.n0_2.h(pager, pager.j() + 1)
    }
}
