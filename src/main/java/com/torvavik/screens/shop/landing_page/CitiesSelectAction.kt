/*
 * Click handler: it writes "Cities" into titleState right away, then in a coroutine calls
 * sheetState.c() when sheetState.d() is true, and sheetState.e() otherwise.
 */
package com.torvavik.screens.shop.landing_page

import app.compose.layout.x5_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r1.z1_2

// Switches the sheet title to cities and toggles the sheet.
internal class CitiesSelectAction(
    private val scopeRef: Ref.ObjectRef<CoroutineScope>,
    private val titleState: z1_2<String>,
    private val sheetState: x5_2,
) : Function0<Unit> {
    override fun invoke() {
        titleState.value = "Cities"
        // The scope is taken from scopeRef on each click, not when the class is built.
        scopeRef.element.launch {
            if (sheetState.d()) {
                sheetState.c()
            } else {
                sheetState.e()
            }
        }
    }
}
