package com.microsoft.clarity.n

import androidx.work.ListenableWorker
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class b_2(@JvmField val a: Ref.ObjectRef<Any?>, @JvmField val b: BaseWorker) :
    Lambda<Unit>(1), Function1<Exception, Unit> {
    // Stores the error result and hands the exception to the worker.
    override fun invoke(exception: Exception) {
        // The result is stored before b.a runs, so it stays set even if that call throws.
        a.element = ListenableWorker.Result.failure()
        b.a(exception)
    }
}
