/*
 * Reads the Boolean set bound through the Hilt FlagEntryPoint from the application graph and
 * reports whether the fragment context fix is disabled. At most one binding is allowed, and an
 * empty set counts as disabled.
 */
package app.compat2

import android.content.Context
import com.google.common.collect.ImmutableSet
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.Preconditions

object FragmentContextCheck {
    @JvmStatic
    fun isFragmentContextFixDisabled(context: Context): Boolean {
        val enableFixFlags = (EntryPoints.get(
            Contexts.getApplication(context.applicationContext),
            FlagEntryPoint::class.java
        ) as FlagEntryPoint)
            .getFlagSet()
        // A set with two or more elements makes checkState throw IllegalStateException with this
        // message.
        Preconditions.checkState(
            enableFixFlags.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once."
        )
        // Without a bound flag the fix counts as disabled
        return (if (enableFixFlags.isEmpty())
            true
        else enableFixFlags.iterator().next() as Boolean)
    }

    /**
     * Entry point for the multibound Boolean set; getFlagSet may return an empty set.
     */
    interface FlagEntryPoint {
        fun getFlagSet(): ImmutableSet<Boolean>
    }
}
