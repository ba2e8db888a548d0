package com.microsoft.clarity.n

import androidx.work.ListenableWorker
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class a_2(@JvmField val a: Ref.ObjectRef<Any?>, @JvmField val b: BaseWorker) : Lambda<Unit>(0),
    Function0<Unit> {
    // Once the worker has run three times a fixed result is stored instead of running the task again.
    override fun invoke() {
        // The attempt count is checked first: with a count of 3, 3 + 1 > 3 holds, so the fourth
        // attempt skips b.a().
        a.element = if (b.getRunAttemptCount() + 1 > 3) ListenableWorker.Result.failure()
        else b.a()
    }
}
