package androidx.activity

class o_2(@JvmField val a: (OnBackPressedCallback) -> Unit, enabled: Boolean)
    : OnBackPressedCallback(enabled) {

    /**
     * Passes this callback to a, so the lambda can disable or remove it.
     */
    override fun handleOnBackPressed() {
        a(this)
    }
}
