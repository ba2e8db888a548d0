package tracing

import androidx.tracing.Trace

/** Marks sections of work in system traces. */
object Tracing {
    object Section {
        fun begin(name: String) = Trace.beginSection(name)

        fun end() = Trace.endSection()
    }
}
