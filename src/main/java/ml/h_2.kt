package ml

import index.DocumentChanges

/** The documents a backfill run changed [b], with the largest batch id among them [a]. */
class h_2(val a: Int, val b: DocumentChanges) {
    companion object {
        @JvmStatic
        fun a(batchId: Int, documents: DocumentChanges): h_2 = h_2(batchId, documents)
    }
}
