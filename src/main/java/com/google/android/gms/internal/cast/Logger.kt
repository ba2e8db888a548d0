package com.google.android.gms.internal.cast

import android.util.Log
import java.util.Locale

/** The app's logger: messages are formatted with their arguments and written at a level. */
class Logger {
    companion object {
        /** Writes format with args under tag; level 1 logs as debug, 2 as a warning, others as info. */
        @JvmStatic
        fun log(level: Int, tag: String, format: String, vararg args: Any?) {
            val priority = when (level) {
                1 -> Log.DEBUG
                2 -> Log.WARN
                else -> Log.INFO
            }
            Log.println(priority, tag, String.format(Locale.US, format, *args))
        }
    }
}
