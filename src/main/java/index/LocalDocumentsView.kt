package index

import nl.p_2

/** The documents stored on the device: [a] the cached documents, [c] the pending local writes. */
interface LocalDocumentsView {
    val a: DocumentCache
    val c: OverlayCache

    /** Fills in the documents that the overlays name but [documents] lacks. */
    fun f(overlays: Map<String, Overlay>, keys: Set<String>)

    /** The documents with their local writes applied. */
    fun a(documents: MutableMap<String, p_2>, overlays: Map<String, Overlay>, skipped: Set<String>): DocumentChanges

    interface DocumentCache {
        /** Up to [limit] documents of [collectionGroup] read after [offset]. */
        fun b(collectionGroup: String, offset: nl.n_2.a_2, limit: Int): MutableMap<String, p_2>

        fun d(key: String): p_2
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
