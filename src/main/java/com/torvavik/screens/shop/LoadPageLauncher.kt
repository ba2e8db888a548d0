/*
 * When invoked, launches a coroutine in the given scope that runs orderHistoryLoadCoroutine for
 * the page fixed at construction, and returns without waiting for it.
 */
package com.torvavik.screens.shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadPageLauncher(
	private val scope: CoroutineScope,
	private val history: d1.n0_2,
	private val page: Int
) : Function0<Unit> {

	override fun invoke() {

		scope.launch {

			orderHistoryLoadCoroutine(history, page)

		}
	}
}
