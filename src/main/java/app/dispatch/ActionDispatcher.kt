/*
 * Routes callbacks from several unrelated interfaces to one stored target, casting the target to
 * whatever type each callback needs. Where one method serves two uses, kind picks the branch:
 * attachCompleter either runs a BackgroundJob on the target's executor or stores the completer on
 * the target, and invoke chooses which listener method to call. get runs a bounded backfill loop
 * over collection groups. It reads documents and overlays, writes the changes to the index manager
 * and moves each group's stored offset forward. Target and kind must match the interface the
 * object is called through, or the cast throws ClassCastException.
 */
package app.dispatch

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.hilt.FeedPostPresenter
import com.google.android.exoplayer2.util.ListenerSet
import org.apache.poi.hssf.model.InternalSheet
import org.apache.poi.hssf.record.Record
import org.apache.poi.hssf.record.aggregates.RecordAggregate

class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>, s.o2_2.c_2, dd.s_2.c_2, ListenerSet.Event, pk.Supplier, ql.k_2, SwipeRefreshLayout.f_2, RecordAggregate.RecordVisitor {

    override fun b(bundle: Bundle?) {
        (target as nk.a_2).a.b(bundle)
    }

    override fun c() {
        with(target as FeedPostPresenter) {
            // The refresh indicator is switched on before pagingAdapter.h() runs, so it is already
            // showing while the adapter acts.
            binding.swipeRefreshLayout.isRefreshing = true
            pagingAdapter.h()
        }
    }

    /**
     * The returned string becomes the future's debug tag. Any kind other than 0 only stores the
     * completer in b0_2.e, so resolving it is left to whatever reads that field.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any = when (kind) {
        0 -> {
            val control = target as s.s_2
            // Kind 0 does not resolve the completer here. It hands it to a kind-0 BackgroundJob on
            // control.c, which links it to the session update future later.
            control.c.execute(
                BackgroundJob(
                    control,
                    completer,
                    0,
                ),
            )
            "updateSessionConfigAsync"
        }
        else -> {
            (target as b0.b0_2).e = completer
            "CaptureCompleteFuture"
        }
    }

    /**
     * Returns how many documents were processed. For example, with e = 50, a first group changing
     * 30 leaves remaining at 20, and a second group changing 20 leaves 0, so the loop ends and 50
     * is returned.
     */
    override fun get(): Any {
            val backfiller = target as index.IndexBackfiller
            val indexManagerSupplier = backfiller.c
            val indexManager = indexManagerSupplier.get()
            val processed = HashSet<String>()
            var remaining = backfiller.e
            val total = remaining
            while (remaining > 0) {
                val collectionGroup = indexManager.f()
                // Stops when there is no next group, or when f() returns a group already handled
                // in this run, so no group is processed twice.
                if (collectionGroup == null || processed.contains(collectionGroup)) {
                    break
                }
                com.google.android.gms.internal.cast.Logger.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
                val manager = indexManagerSupplier.get()
                val documentsView = backfiller.d.get()
                val existingOffset = manager.a(collectionGroup)
                // Reads at most remaining documents past the group's stored offset.
                val documents = documentsView.a.b(collectionGroup, existingOffset, remaining)
                // Overlays are fetched only from the budget the documents left over. With
                // remaining 10 and 7 documents read, at most 3 overlays are requested, and with 0
                // left no overlay query is made.
                val overlays = if (remaining - documents.size > 0) {
                    documentsView.c.d(existingOffset.largestBatchId, remaining - documents.size, collectionGroup)
                } else {
                    emptyMap()
                }
                var largestBatchId = -1
                for (overlay in overlays.values) {
                    // An overlay whose key was not read as a document gets a base entry. For a
                    // PatchMutation that entry is read through documentsView.a.d; otherwise it is
                    // a no-document placeholder. Overlays for keys already read only contribute
                    // their batch id.
                    if (!documents.containsKey(overlay.a())) {
                        val key = overlay.a()
                        val overlayKey = overlay.a()
                        documents.put(
                            key,
                            if (overlay.c() is ol.PatchMutation) {
                                documentsView.a.d(overlayKey)
                            } else {
                                nl.MutableDocument.newNoDocument(overlayKey)
                            },
                        )
                    }
                    // Starts at -1, so with no overlays the maxOf at the offset step keeps the
                    // existing largestBatchId.
                    largestBatchId = maxOf(largestBatchId, overlay.b())
                }
                documentsView.f(overlays, documents.keys)
                var newOffset = existingOffset
                val result = ml.LocalDocumentsResult.fromOverlayedDocuments(largestBatchId, documentsView.a(documents, overlays, emptySet()))
                val changedDocuments = result.documents
                manager.d(changedDocuments)
                // advance to the newest read time among the changed documents
                for (entry in changedDocuments) {
                    val candidate = nl.FieldIndex.IndexOffset.fromDocument(entry.value)
                    // Only a strictly greater offset replaces the current one, so on a tie the
                    // existing offset stays.
                    if (candidate.compareTo(newOffset) > 0) {
                        newOffset = candidate
                    }
                }
                // Read time and document key come from the newest changed document, and the batch
                // id is never lowered below the stored one.
                val updatedOffset = nl.IndexOffsetImpl(
                    newOffset.readTime,
                    newOffset.documentKey,
                    maxOf(result.batchId, existingOffset.largestBatchId),
                )
                com.google.android.gms.internal.cast.Logger.log(1, "IndexBackfiller", "Updating offset: %s", updatedOffset)
                manager.i(collectionGroup, updatedOffset)
                // The budget shrinks by the number of changed documents. If that count reaches or
                // passes remaining, the loop ends after this group.
                remaining -= changedDocuments.size()
                processed.add(collectionGroup)
            }
            return total - remaining
        }

    /**
     * Kind 4 converts the nullable target through ze.e0_2.g0 and calls O. Every other kind passes
     * the target straight to c.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            4 -> {
                (listener as ze.h1_2.c_2).O(
                    ze.e0_2.g0(target as ze.f1_2?),
                )
            }
            else -> {
                (listener as ze.h1_2.c_2).c(target as cg.d_2?)
            }
        }
    }

    /**
     * Each visited record is passed together with the target list to InternalSheet.a.
     */
    override fun visitRecord(record: Record?) {
        InternalSheet.a(target as List<Nothing>?, record)
    }
}
