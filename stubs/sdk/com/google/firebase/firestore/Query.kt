// Stand-in for Cloud Firestore's queries and collections (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val steps: List<(List<DocumentSnapshot>) -> List<DocumentSnapshot>> = emptyList(),
) {
    enum class Direction { ASCENDING, DESCENDING }

    /**
     * Steps run in call order, so a limit before a filter cuts first; Firestore applies filters,
     * then order, then limit, whatever the call order.
     */
    private fun then(step: (List<DocumentSnapshot>) -> List<DocumentSnapshot>) = Query(firestore, collectionPath, steps + step)

    fun whereEqualTo(field: String, value: Any?): Query = then { docs -> docs.filter { same(it.get(field), value) } }

    fun whereIn(field: String, values: List<Any?>): Query = then { docs -> docs.filter { d -> values.any { same(d.get(field), it) } } }

    fun whereArrayContains(field: String, value: Any): Query =
        then { docs -> docs.filter { d -> (d.get(field) as? List<*>).orEmpty().any { same(it, value) } } }

    fun where(filter: Filter): Query = then { docs -> docs.filter(filter.test) }

    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)

    /**
     * Documents lacking the field stay in, first when ascending and last when descending;
     * Firestore drops them from an ordered query.
     */
    fun orderBy(field: String, direction: Direction): Query = then { docs ->
        val sorted = docs.sortedWith(compareBy<DocumentSnapshot, Comparable<Any>?>(nullsFirst()) { it.get(field) as Comparable<Any>? })
        if (direction == Direction.DESCENDING) sorted.reversed() else sorted
    }

    fun limit(limit: Long): Query = then { it.take(limit.toInt()) }

    /**
     * Here the cursor is the snapshot's place by id, and an absent id gives nothing; Firestore
     * starts after the snapshot's values in the query's order.
     */
    fun startAfter(snapshot: DocumentSnapshot): Query = then { docs -> docs.dropWhile { it.id != snapshot.id }.drop(1) }

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(run(), emptyList()))

    /**
     * The source is ignored here; Firestore uses it to pick server or cache.
     */
    fun get(source: Source): Task<QuerySnapshot> = get()

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        var last = emptyList<DocumentSnapshot>()
        val call = {
            val now = run()
            // Removals come first, then the new list in order; each index holds for the list as
            // the changes before it left it, so applying them in turn gives the new list.
            val ids = last.map { it.id }.toMutableList()
            val changes = mutableListOf<DocumentChange>()
            for (o in last) if (now.none { it.id == o.id }) {
                changes += DocumentChange(DocumentChange.Type.REMOVED, o, ids.indexOf(o.id), -1)
                ids.remove(o.id)
            }
            now.forEachIndexed { i, doc ->
                val at = ids.indexOf(doc.id)
                if (at < 0) changes += DocumentChange(DocumentChange.Type.ADDED, doc, -1, i)
                else if (at != i || last.first { it.id == doc.id }.data != doc.data) changes += DocumentChange(DocumentChange.Type.MODIFIED, doc, at, i)
                else return@forEachIndexed
                if (at >= 0) ids.removeAt(at)
                ids.add(i, doc.id)
            }
            last = now
            listener.onEvent(QuerySnapshot(now, changes), null)
        }
        firestore.listeners += call
        firestore.deliver(call)
        return ListenerRegistration { firestore.listeners -= call }
    }

    private fun run(): List<DocumentSnapshot> {
        val prefix = "$collectionPath/"
        var docs = firestore.documents.keys.filter { it.startsWith(prefix) && '/' !in it.removePrefix(prefix) }.sorted()
            .map { DocumentReference(firestore, it).snapshot() }.filter { it.exists() }
        for (step in steps) docs = step(docs)
        return docs
    }

    private fun same(a: Any?, b: Any?) = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    val id: String get() = collectionPath.substringAfterLast('/')

    val path: String get() = collectionPath

    fun document(): DocumentReference = document(java.util.UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String) = DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")

    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        ref.set(data)
        return Tasks.forResult(ref)
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>, val documentChanges: List<DocumentChange>) :
    Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    override fun iterator() = documents.iterator()
}

class DocumentChange internal constructor(val type: Type, val document: DocumentSnapshot, val oldIndex: Int, val newIndex: Int) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

/** A condition on a document, for Query.where. */
class Filter private constructor(internal val test: (DocumentSnapshot) -> Boolean) {
    companion object {
        @JvmStatic
        fun arrayContains(field: String, value: Any): Filter =
            Filter { d -> (d.get(field) as? List<*>).orEmpty().any { if (it is Number && value is Number) it.toDouble() == value.toDouble() else it == value } }
    }
}
