package com.microsoft.clarity.n

import androidx.work.ListenableWorker
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class WorkErrorAction(@JvmField val result: Ref.ObjectRef<Any?>, @JvmField val worker: BaseWorker) :
    Lambda<Unit>(1), Function1<Exception, Unit> {
    // Stores the error result and hands the exception to the worker.
    override fun invoke(exception: Exception) {
        // The result is stored before worker.a runs, so it stays set even if that call throws.
        result.element = ListenableWorker.Result.failure()
        worker.a(exception)
    }
}
