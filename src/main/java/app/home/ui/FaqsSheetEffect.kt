/*
 * Suspending effect that forwards to the sheet state's e call.
 */
package app.home.ui

import app.compose.layout.x5_2

suspend fun FaqsSheetEffect(sheetState: x5_2) {
    sheetState.e()
}
