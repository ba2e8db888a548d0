/*
 * A lifecycle owner that also exposes an OnBackPressedDispatcher.
 */
package androidx.activity

import androidx.lifecycle.LifecycleOwner

interface p_2 : LifecycleOwner {

    fun getOnBackPressedDispatcher(): OnBackPressedDispatcher
}
