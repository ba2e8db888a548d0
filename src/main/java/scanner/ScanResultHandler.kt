package scanner

import r1.z1_2

internal class ScanResultHandler(
    private val resultState: z1_2<String>,
    private val onResult: (String) -> Unit,
) : (String) -> Unit {
    /**
     * Stores the result first, then passes the stored value to the callback.
     */
    override fun invoke(result: String) {
        resultState.value = result
        onResult(resultState.value)

    }
}
