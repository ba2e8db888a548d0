/*
 * Holds an executor, a report-fully-drawn callback, a lock object, a list and a boolean flag as
 * public fields.
 */
package androidx.activity

import java.util.ArrayList
import java.util.concurrent.Executor

class l_2(executor: Executor, reportFullyDrawn: ReportFullyDrawnCallback) {

    @JvmField
    val a: Executor = executor
    @JvmField
    val b: () -> Unit = reportFullyDrawn
    @JvmField
    val c = Any()
    @JvmField
    val e = ArrayList<Any>()
    @JvmField
    var d = false
}
