/*
 * Under F.p's monitor, hands the callback to F.a.a's a method when F.a exists; otherwise it stores
 * the callback in F.n and sets F.m.
 */
package com.microsoft.clarity.a

internal class SetSessionStartedCallbackAction(
    val callback: Function1<*, *>
) : () -> Unit {
    override fun invoke() {
        synchronized(F.p) {
            val session = F.a
            if (session != null) {
                session.a.a(callback)
            } else {
                F.n = callback
                F.m = true
            }
        }
    }
}
