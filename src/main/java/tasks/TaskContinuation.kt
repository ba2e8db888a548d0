package tasks

import com.google.android.gms.tasks.Task

/** Turns a finished task into the value the next step gets. */
fun interface TaskContinuation {
    fun then(task: Task<*>): Any?
}
