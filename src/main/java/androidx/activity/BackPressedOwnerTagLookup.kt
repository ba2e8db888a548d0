package androidx.activity

import android.view.View
import com.app.sploot.R

class BackPressedOwnerTagLookup : Function1<View, OnBackPressedDispatcherOwner?> {

    override fun invoke(view: View): OnBackPressedDispatcherOwner? {
        // Only a tag implementing OnBackPressedDispatcherOwner is returned. A missing or different
        // tag gives null.
        val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
        return if (tag is OnBackPressedDispatcherOwner) tag else null
    }

    companion object {
        @JvmField
        val INSTANCE = BackPressedOwnerTagLookup()
    }
}
