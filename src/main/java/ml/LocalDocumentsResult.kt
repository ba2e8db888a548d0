package ml

import index.DocumentChanges

/** The documents a backfill run changed [documents], with the largest batch id among them [batchId]. */
class LocalDocumentsResult(val batchId: Int, val documents: DocumentChanges) {
    companion object {
        @JvmStatic
        fun fromOverlayedDocuments(batchId: Int, documents: DocumentChanges): LocalDocumentsResult =
            LocalDocumentsResult(batchId, documents)
    }
}
