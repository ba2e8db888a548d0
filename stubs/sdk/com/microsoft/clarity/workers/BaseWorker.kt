// Stand-in for Microsoft Clarity (not served): the base of the SDK's upload workers. a() does the
// work, a(exception) is told when it failed.
package com.microsoft.clarity.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class BaseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    abstract fun a(): ListenableWorker.Result

    abstract fun a(exception: Exception)
}
