package com.microsoft.clarity.n

import androidx.work.ListenableWorker
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class WorkAttemptAction(@JvmField val result: Ref.ObjectRef<Any?>, @JvmField val worker: BaseWorker) :
    Lambda<Unit>(0), Function0<Unit> {
    // Once the worker has run three times a fixed result is stored instead of running the task again.
    override fun invoke() {
        // The attempt count is checked first: with a count of 3, 3 + 1 > 3 holds, so the fourth
        // attempt skips worker.a().
        result.element = if (worker.getRunAttemptCount() + 1 > 3) ListenableWorker.Result.failure()
        else worker.a()
    }
}
