package index

import nl.FieldIndex

/** The index entries of the stored collections, and how far each collection has been indexed. */
interface IndexManager {
    /** The next collection group to index, or null. */
    fun f(): String?

    /** The offset up to which [collectionGroup] is indexed. */
    fun a(collectionGroup: String): FieldIndex.IndexOffset

    /** Updates the index entries of changed documents. */
    fun d(documents: DocumentChanges)

    /** Stores the offset up to which [collectionGroup] is indexed. */
    fun i(collectionGroup: String, offset: FieldIndex.IndexOffset)
}
