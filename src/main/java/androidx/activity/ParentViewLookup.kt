/*
 * Returns a view's parent when that parent is itself a View, otherwise null; one shared instance
 * is exposed.
 */
package androidx.activity

import android.view.View

class ParentViewLookup : Function1<View, View?> {

    override fun invoke(view: View): View? {
        val parent = view.parent
        return if (parent is View) parent else null
    }

    companion object {
        @JvmField
        val INSTANCE = ParentViewLookup()
    }
}
