/*
 * Serves two roles, and the caller decides which. As a Supplier, get applies an acknowledged write
 * batch to the local store. As a dispatcher consumer, invoke forwards an EventTime and a
 * MediaLoadData to onLoadCompleted. The two Object fields hold different types in each role, so an
 * instance must be used only through the method that matches its arguments. get follows these
 * steps in order: acknowledge the batch, update each older cached document, remove the batch and
 * its overlays, refresh the index for keys with transform results, and return the documents for
 * the batch keys.
 */
package app.compat;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.compat.AnalyticsListener.EventTime;
import androidx.core.util.ObjectsCompat;
import checks.StateAssert;
import common.EventDispatcher.Consumer;
import local.IndexManager;
import local.LocalStore;
import local.RemoteDocumentCache;
import model.DocumentKey;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationBatchResult;
import mutation.MutationResult;
import source.MediaLoadData;
import tasks.Supplier;

public final class WriteCommitTask implements Consumer, Supplier
{
    public final Object batch;
	public final Object store;


	/**
	 * get reads these fields as LocalStore and MutationBatchResult, and invoke reads them as
	 * EventTime and MediaLoadData.
	 */
	public WriteCommitTask(final Object store, final Object batch) {
        this.store = store;
		this.batch = batch;
    }

	@Override
    public final Object get() {
	    final LocalStore localStore = (LocalStore)this.store;
	    final MutationBatchResult result = (MutationBatchResult)this.batch;
		final int batchSize = LocalStore.batchSize;
        localStore.getClass();
        final MutationBatch batch = result.batch;
		// The batch is acknowledged with its stream token before any cached document is changed.
		localStore.mutationQueue.acknowledgeBatch(batch, result.streamToken);
        final MutationBatch mutationBatch = result.batch;
		final Iterator iterator = mutationBatch.getKeys().iterator();
		// The document loop does not use i; it indexes the results in the transform pass further
		// down.
		int i = 0;
		while (iterator.hasNext()) {
            final DocumentKey documentKey = (DocumentKey)iterator.next();
            final RemoteDocumentCache remoteDocuments = localStore.remoteDocuments;
            final MutableDocument document = remoteDocuments.get(documentKey);
            final SnapshotVersion snapshotVersion = result.docVersions.get(documentKey);
            // Every key written by the batch must have a version in docVersions, or the check
            // fails.
            StateAssert.check(snapshotVersion != null, "docVersions should contain every doc in the write.");
            // Documents already at or past the acknowledged version are skipped, so a newer cached
            // state is kept. For example, cached version 7 against an acknowledged version 5
            // leaves the document unchanged.
            if (document.version.compareTo(snapshotVersion) >= 0) {
                continue;
            }
            final List mutations = mutationBatch.mutations;
            final int size = mutations.size();
            final List results = result.mutationResults;
            // Mutations and results are paired by position, so the two lists must have the same
            // length.
            StateAssert.check(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, results.size());
            for (int j = 0; j < size; ++j) {
                final Mutation mutation = (Mutation)mutations.get(j);
                // When several mutations in the batch target one key, each is applied to the same
                // document in list order.
                if (mutation.key.equals(document.key)) {
                    mutation.apply(document, (MutationResult)results.get(j));
                }
            }
            // Documents whose state equals 1 are not written back to the remote cache.
            if (ObjectsCompat.equals(document.state, 1)) {
                continue;
            }
            // The updated document is stored with the batch's commit version.
            remoteDocuments.add(document, result.commitVersion);
        }
        // The batch is removed only after all documents are processed. The queue consistency is
        // then checked, and the batch's overlays are dropped.
        localStore.mutationQueue.removeBatch(mutationBatch);
        localStore.mutationQueue.checkConsistency();
        localStore.overlayCache.removeForBatch(mutationBatch.batchId);
        final IndexManager indexManager = localStore.indexManager;
        final HashSet set = new HashSet();
        // Collects the keys of mutations whose result has transform results, using the same
        // position pairing. A key repeated in the batch is stored once in the set.
        while (i < (result.mutationResults).size()) {
            if (!((MutationResult)result.mutationResults.get(i)).transformResults.isEmpty()) {
                set.add(((Mutation)mutationBatch.mutations.get(i)).key);
            }
            ++i;
        }
        // Only documents whose keys had transform results are passed to the index manager's
        // update.
        indexManager.update(indexManager.cache.getAll(set));
        // Returns documents for every key in the batch, whether or not it had transforms.
        return localStore.indexManager.getDocuments(batch.getKeys());
    }

	@Override
    public final void invoke(final Object o) {
	    // The same two fields are read here with the consumer role's types; a store built for get
	    // makes these casts throw ClassCastException.
	    final EventTime eventTime = (EventTime)this.store;
		final MediaLoadData loadData = (MediaLoadData)this.batch;
        ((AnalyticsListener)o).onLoadCompleted(eventTime, loadData);
    }
}
