package androidx.activity

import android.view.View
import com.app.sploot.R

class s_2 : Function1<View, p_2?> {

    override fun invoke(view: View): p_2? {
        // Only a tag implementing p_2 is returned. A missing or different tag gives null.
        val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
        return if (tag is p_2) tag else null
    }

    companion object {
        @JvmField
        val h = s_2()
    }
}
