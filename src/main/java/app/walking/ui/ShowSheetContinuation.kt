package app.walking.ui

class ShowSheetContinuation(
    val sheetState: k1.x5_2
) : suspend (x10.j0_2) -> Unit {

    override suspend fun invoke(scope: x10.j0_2) {
        // scope is not read; the call goes straight to e() on sheetState.
        this.sheetState.e()
    }
}
