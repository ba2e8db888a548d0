package com.microsoft.clarity.a

internal class B(
    val a: Function1<*, *>
) : () -> Unit {
    override fun invoke() {
        // Holds F.p so reading F.a and writing F.n and F.m happen atomically.
        synchronized(F.p) {
            val session = F.a
            if (session != null) {
                session.a.a(a)
            } else {
                F.n = a
                F.m = true
            }
        }
    }
}
