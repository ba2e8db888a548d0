/*
 * Suspends only to make a single c() call on the given controller.
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2

suspend fun cartMainViewCoroutine(controller: x5_2) {
	controller.c()
}
