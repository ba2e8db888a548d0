package app.compat2

import android.content.Context
import androidx.activity.q_2
import androidx.compose.material3.k7_2
import com.google.android.gms.internal.cast.x0_2
import com.google.common.collect.l0_2

object FragmentContextCheck {
    @JvmStatic
    fun isFragmentContextFixDisabled(context: Context): Boolean {
        // At most one binding of the flag is allowed. An empty set means the fix is disabled,
        // otherwise the bound Boolean decides.
        val enableFixFlags = (q_2.y(
            FlagEntryPoint::class.java,
            x0_2.i(context.applicationContext)
        ) as FlagEntryPoint)
            .getFlagSet()
        k7_2.o(
            enableFixFlags.h <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once."
        )
        // Without a bound flag the fix counts as disabled
        return (if (enableFixFlags.isEmpty())
            true
        else (enableFixFlags.k_4() as com.google.common.collect.a_2).next() as Boolean)
    }

    interface FlagEntryPoint {
        fun getFlagSet(): l0_2
    }
}
