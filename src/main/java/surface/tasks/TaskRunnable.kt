/*
 * Runs one of several tasks chosen by [kind], casting [receiver] and [payload] to the types that
 * case needs. The cases deliver camera info, check search callbacks, register a renderer surface,
 * run a network call and dispatch its outcome, and upload a transport context at the highest
 * priority. The default case attaches a listener to a query and starts the underlying listen when
 * it is the query's first listener.
 */
package surface.tasks

import android.util.Log
import android.view.Surface
import app.network.NetworkCall
import callbacks.SimpleCall2Callback
import capture.CGApmSearch
import capture.ResultRunnable
import core.Query
import core.QueryEventManager
import core.QueryListener
import core.QueryManager
import core.QueryView
import core.ViewSnapshot
import core.ViewState
import dispatch.PairRunnable
import local.LocalStore
import model.DocumentKey
import processing.CallbackRegistry
import processing.SurfaceCallback
import processing.SurfaceRenderer
import remote.TargetChange
import reporting.TransportTask
import runtime.TransportImpl
import runtime.TransportRuntime
import search.SearchSource
import transport.Priority
import transport.Transport
import util.StateAssert
import java.io.InterruptedIOException
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

class TaskRunnable(
  val receiver: Any,
  val payload: Any,
  val kind: Int
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        (receiver as CameraFrame.InfoListener).onInfoUpdate(payload as CameraFrame.Info)
      }
      1 -> {
        val search = receiver as CGApmSearch
        val hasInitialLoad = search.initialLoad() != null
        val hasEmptySearch = search.emptySearch() != null
        // Exactly one of initialLoad and emptySearch must be set. Only the empty-search case
        // invokes a callback here, and having both or neither set throws.
        if (hasInitialLoad && !hasEmptySearch) {
          Objects.requireNonNull(search.initialLoad())
        } else if (hasEmptySearch && !hasInitialLoad) {
          search.emptySearch()!!.onEmptySearch()
        } else {
          throw IllegalStateException("One and only one callback is allowed.")
        }
      }
      2 -> {
        val listener = receiver as CallbackRegistry
        val key = payload as CallbackKey
        val surface: Surface = key.newSurface(
          listener.executor,
          SurfaceCallback(listener, key)
        )

        // The new surface's renderer is activated and refreshed. The surface is added with a
        // placeholder only if it is not already present, and it is then recorded under its key in
        // pending.
        listener.renderer.setActive(true)
        listener.renderer.refresh()
        if (!listener.renderer.surfaces.containsKey(surface)) {
          listener.renderer.surfaces[surface] = SurfaceRenderer.PLACEHOLDER
        }

        listener.pending[key] = surface
      }
      4 -> {
        val source = receiver as SearchSource
        val query = payload as String
        throw NullPointerException()
      }
      5 -> {
        val callable = receiver as NetworkCall
        val callback = payload as SimpleCall2Callback

        try {
          // Call the asynchronous operation
          val result = callable.callable.call()

          // An interrupt that arrives while the call runs becomes an InterruptedException, which
          // the catch below swallows, so no callback is dispatched.
          if (Thread.currentThread().isInterrupted()) {
            throw InterruptedException()
          }

          // Dispatch the result
          callable.completionExecutor.execute(ResultRunnable(callback, result, 1))
        } catch (e: ExecutionException) {
          // An ExecutionException is logged and then dispatched to the callback through the
          // completion executor.
          Log.e(
            NetworkCall::class.java.name,
            "Unable to perform async task, cancelling…", e
          )
          callable.completionExecutor.execute(androidx.appcompat.app.x_2(callback, e, 9))
        } catch (e: InterruptedIOException) {
          // ignore error
        } catch (f: InterruptedException) {
          // ignore error
        } catch (f: Throwable) {
          // Any other failure is passed to the callback on the completion executor.
          callable.completionExecutor.execute(PairRunnable(callback, f, 3))
        }
      }
      6 -> {
        val latch = payload as CountDownLatch
        val priority = Priority.HIGHEST
        val transport: Transport<*> = (receiver as TransportTask).transport
        if (transport !is TransportImpl<*>) {
          throw IllegalArgumentException("Expected instance of TransportImpl.")
        }
        val msg = (transport as TransportImpl<*>).context.withPriority(priority)
        TransportRuntime.getInstance().uploader.upload(msg, 1)
        // The latch is counted down only after upload returns, so a waiting thread resumes once
        // the upload has been issued.
        latch.countDown()
      }
      else -> {
        val worker = receiver as QueryManager
        val listener = payload as QueryListener
        val contains: Boolean

        val engineState = worker.listenerState
        val query = listener.query
        var listenerEntry: QueryEventManager.ListenerEntry? = engineState.listeners[query]
        // contains is true when the query had no entry yet, meaning this is its first listener,
        // and a fresh entry is created and stored.
        contains = listenerEntry == null
        if (contains) {
          listenerEntry = QueryEventManager.ListenerEntry()
          engineState.listeners[query] = listenerEntry
        }
        listenerEntry!!.listeners.add(listener)

        // A brand-new listener is given the current online state. If it raises a snapshot at this
        // point, the assertion below fails.
        listener.onlineState = engineState.onlineState
        val newSnap: ViewSnapshot? = listener.lastSnapshot
        val raised: Boolean
        if (newSnap != null && !listener.hasRaised && listener.shouldRaise(
            newSnap, engineState.onlineState
          )
        ) {
          listener.raise(listener.lastSnapshot)
          raised = true
        } else {
          raised = false
        }
        StateAssert.hardAssert(
          !raised,
          "onOnlineStateChanged() shouldn't raise an event for brand-new listeners."
        )

        // If the query already has a snapshot, that snapshot is replayed to the new listener, and
        // a true result triggers the in-sync notification.
        val entrySnapshot = listenerEntry.lastSnapshot
        if (entrySnapshot != null && listener.onViewSnapshot(entrySnapshot)) {
          engineState.notifySnapshotsInSync()
        }

        // Only the first listener starts a listen, and the query must not have a view yet.
        if (contains) {
          engineState.engine.trace("listen")
          StateAssert.hardAssert(
            !engineState.engine.queryViews.containsKey(query),
            "We already listen to query: %s",
            query
          )

          val target = query.toTarget()

          val localStore = engineState.engine.localStore
          // Reuses cached target data. Otherwise it allocates a new target inside a persistence
          // transaction and reads the id and data from the allocation result.
          var assignedTargetData = localStore.targetCache.getTargetData(target)
          val targetId: Int
          if (assignedTargetData != null) {
            targetId = assignedTargetData.targetId
          } else {
            val allocation = LocalStore.AllocateResult()
            localStore.persistence.runTransaction(
              androidx.fragment.app.f_2(localStore, allocation, target, 3),
              "Allocate target"
            )
            targetId = allocation.targetId
            assignedTargetData = allocation.targetData
          }
          // Both lookup maps are updated together, and only when the id is not registered yet.
          if (localStore.targetsById.get(targetId) == null) {
            localStore.targetsById.put(targetId, assignedTargetData)
            localStore.targetIdByTarget.put(target, targetId)
          }

          engineState.engine.remoteStore.listen(assignedTargetData)
          val resumeToken = assignedTargetData.resumeToken
          val queryResult = localStore.executeQuery(query, true)
          val targetsByIdMap = engineState.engine.targetsByIdMap
          val assignedId = assignedTargetData.targetId
          // The view is current only if an existing query on this target is already synced
          val current = (if (targetsByIdMap[assignedId] != null) {
            // current is true only if the first query already mapped to this target id has a view
            // whose syncState equals 3. With no such query, the fallback of 1 makes it false. The
            // map is read before this query is added, so the query never counts itself.
            engineState.engine.queryViews[targetsByIdMap[assignedId]!![0]]!!.view.syncState
          } else {
            1
          }) == 3

          val emptyDocuments = DocumentKey.EMPTY_SET
          val result = TargetChange(
            resumeToken,
            current,
            emptyDocuments,
            emptyDocuments,
            emptyDocuments
          )

          // The view is built from the second part of the query result and initialized from its
          // computed first part and the target change. Its document changes reach the engine
          // before the view is stored.
          val view = ViewState(query, queryResult.second)
          val changes = view.initialize(view.compute(queryResult.first, null), result)
          engineState.engine.updateViewDocs(assignedId, changes.second)

          engineState.engine.queryViews[query] =
            QueryView(query, assignedId, view)
          // Each target id maps to a list of queries that is created on first use, and this query
          // is appended to it. The view's initial snapshot then goes to the engine listener, which
          // must be a QueryEventManager.
          if (!targetsByIdMap.containsKey(assignedId)) {
            targetsByIdMap[assignedId] = ArrayList<Query>(1)
          }
          targetsByIdMap[assignedId]!!
            .add(query)

          (engineState.engine.listener as QueryEventManager)
            .onViewSnapshots(
              Collections.singletonList(
                changes.first
              )
            )
        }
      }
    }
  }
}
