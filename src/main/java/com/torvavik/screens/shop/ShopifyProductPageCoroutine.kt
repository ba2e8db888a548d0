/*
 * Calls c() on the controller when d() returns true, and e() otherwise.
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2

suspend fun shopifyProductPageCoroutine(controller: x5_2) {
	if (controller.d() ) {
		controller.c()
	} else {
		controller.e()
	}
}
