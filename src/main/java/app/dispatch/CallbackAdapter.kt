/*
 * Adapts one target object to several callback interfaces. Each callback casts the target to the
 * type it expects, and index chooses a branch only in onRefresh. apply marks every cursor row in a
 * LogRepository as having reached the retry limit, and execute enqueues every pending id of a
 * SyncWorker. onResult installs a new config source into a ConfigHolder and emits its value, while
 * then resets a fetcher's cache and publishes parsed experiments. Each callback casts target
 * without checking, so it must only be called on an instance built with the matching target type,
 * or a ClassCastException is thrown.
 */
package app.dispatch

import android.database.Cursor
import android.util.Log
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Task
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView
import common.PlaybackEventListener
import configsource.ConfigSource
import configstate.ConfigHolder
import configstate.ConfigValue
import app.settings.ConfigResponse
import deferred.TaskHandle
import deferred.TaskResult
import app.storage.LogRepository
import experiments.ExperimentsException
import mediautil.EventDispatcher
import org.json.JSONException
import remoteconfig.ConfigFetcher
import retry.RetryPolicy
import sync.SyncWorker
import synchronization.QueryRunner
import tasks.SuccessListener
import tasks.TaskUtils
import app.walks.SelfWalksFragment

/**
 * target is typed Any? and cast inside each callback. index is read only by onRefresh, where 7
 * selects the walks fragment and any other value selects the memories view.
 */
class CallbackAdapter(val target: Any?, val index: Int) : QueryRunner.QueryResultHandler, LogRepository.LogRowListener,
        EventDispatcher.Event, TaskHandle.TaskResultListener, SuccessListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Reads the cursor from its current position to the end. Column 0 must hold an int id and
     * column 1 the payload string. Each row is rewritten with MAX_RETRIES_REACHED, and an empty
     * cursor causes no updates.
     */
    override fun apply(input: Any?): Any? {
        val repository = this.target as LogRepository
        val cursor = input as Cursor

        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val payload = cursor.getString(1)
            repository.update(id, RetryPolicy.RetryReason.MAX_RETRIES_REACHED, payload)
        }

        // Always returns null, so the only effect is the repository updates.
        return null
    }

    override fun onRefresh() {
        when (this.index) {
            7 -> {
                val builder = this.target as SelfWalksFragment
                builder.component().reload()
            }
            else -> {
                val memoriesView = this.target as PublicMemoriesExtendedView
                // The spinner is turned on before the paging adapter reloads.
                memoriesView.binding.refreshLayout.isRefreshing = true
                val pagingAdapter = memoriesView.pagingAdapter
                pagingAdapter.reload()
            }
        }
    }

    /**
     * Runs entirely under the holder's monitor, and the nested synchronized blocks re-enter that
     * same lock. If an emitter is attached, it receives the source's value, or ConfigValue.EMPTY
     * when the source or its value is null.
     */
    override fun onResult(taskResult: TaskResult) {
        val source = this.target as ConfigHolder
        synchronized(source) {
            // The task result must be a ConfigSource or null; any other type throws
            // ClassCastException.
            source.source = taskResult.get() as ConfigSource?

            synchronized(source) {
                // version is incremented on every result, including a null source.
                source.version++
                val emitter = source.emitter
                if (emitter != null) {
                    val configValue = synchronized(source) {
                        val src = source.source
                        var value: String? = null
                        if (src != null) {
                            value = src.value()
                        }

                        if (value != null) ConfigValue(value) else ConfigValue.EMPTY
                    }
                    // The value is emitted before the listener is attached to the new source
                    // below.
                    emitter.emit(configValue)
                }
            }

            // A null source attaches nothing; EMPTY has already been
            // emitted.
            source.source?.attach(source.listener)
        }
    }

    /**
     * Passes 1 as the second argument for each pending id. With no pending ids it enqueues nothing
     * and returns null.
     */
    override fun execute(): Any? {
        val worker = this.target as SyncWorker
        for (id in worker.store.pending()) {
            worker.uploader.enqueue(id, 1)
        }
        return null
    }

    override operator fun invoke(input: Any?) {
        (input as PlaybackEventListener).javaClass
    }

    /**
     * Returns true only when task.q() is true. In that case it replaces the cached task with a
     * completed one holding null, deletes the file named by fileStore.fileName, and publishes
     * experiments from the ConfigResponse if a sink is set.
     */
    override fun then(task: Task<*>): Any {
        val fetcher = this.target as ConfigFetcher
        var result = false

        if (task.q()) {
            val cache = fetcher.cache
            synchronized(cache) {
                // The cached task is swapped under the cache's own lock.
                cache.cachedTask = TaskUtils.forResult(null)
            }

            val fileStore = cache.fileStore
            synchronized(fileStore) {
                // The file is deleted under the file store's lock, so this cannot overlap other
                // locked uses of that store.
                fileStore.context.deleteFile(fileStore.fileName)
            }

            // A null result is only logged; the method still returns true.
            if (task.m() != null) {
                val experimentsJson = (task.m() as ConfigResponse).experiments
                val eventSink = fetcher.sink
                if (eventSink != null) {
                    // Parse and publish failures are logged and swallowed, so they never change
                    // the returned value.
                    try {
                        eventSink.publish(ConfigFetcher.parseExperiments(experimentsJson))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: ExperimentsException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }

            result = true
        }

        return result
    }
}
