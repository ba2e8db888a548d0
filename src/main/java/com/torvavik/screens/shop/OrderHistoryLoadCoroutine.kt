/*
 * Forwards history and page unchanged to d1.n0_2.h.
 */
package com.torvavik.screens.shop

suspend fun orderHistoryLoadCoroutine(history: d1.n0_2, page: Int) {
	d1.n0_2.h(history, page)
}
