package androidx.activity

class LambdaOnBackPressedCallback(@JvmField val onBackPressed: (OnBackPressedCallback) -> Unit, enabled: Boolean)
    : OnBackPressedCallback(enabled) {

    /**
     * Passes this callback to onBackPressed, so the lambda can disable or remove it.
     */
    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}
