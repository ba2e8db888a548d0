package index

import nl.MutableDocument

/** The documents stored on the device: [a] the cached documents, [c] the pending local writes. */
interface LocalDocumentsView {
    val a: DocumentCache
    val c: OverlayCache

    /** Fills in the documents that the overlays name but [documents] lacks. */
    fun f(overlays: Map<String, Overlay>, keys: Set<String>)

    /** The documents with their local writes applied. */
    fun a(documents: MutableMap<String, MutableDocument>, overlays: Map<String, Overlay>, skipped: Set<String>): DocumentChanges

    interface DocumentCache {
        /** Up to [limit] documents of [collectionGroup] read after [offset]. */
        fun b(collectionGroup: String, offset: nl.FieldIndex.IndexOffset, limit: Int): MutableMap<String, MutableDocument>

        fun d(key: String): MutableDocument
    }

    interface OverlayCache {
        /** Up to [count] overlays of [collectionGroup] written after batch [sinceBatchId]. */
        fun d(sinceBatchId: Int, count: Int, collectionGroup: String): Map<String, Overlay>
    }

    /** A local write over a document: its key [a], its batch id [b] and its mutation [c]. */
    interface Overlay {
        fun a(): String
        fun b(): Int
        fun c(): Any
    }
}
