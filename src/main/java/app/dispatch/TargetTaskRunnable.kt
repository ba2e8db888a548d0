package app.dispatch

/** MultiTaskRunnable's name for the runnable whose kind 7 sends the start-up trace. */
typealias TargetTaskRunnable = JobRunnable
