// Stand-in for Cloud Firestore's document reference (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    val parent: CollectionReference get() = CollectionReference(firestore, path.substringBeforeLast('/'))

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Any): Task<Void> = firestore.write(path, resolve(emptyMap(), firestore.toFields(data)))

    fun update(data: Map<String, Any?>): Task<Void> {
        val old = firestore.documents[path] ?: return Tasks.forException(FirebaseFirestoreException("No document to update: $path"))
        return firestore.write(path, resolve(old, data))
    }

    /**
     * A dotted name such as "a.b" stays one top-level key here; Firestore reads it as a nested
     * field path.
     */
    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun delete(): Task<Void> = firestore.write(path, null)

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val call = { listener.onEvent(snapshot(), null) }
        // Any write to the store, to any document, calls this back, unlike Firestore, which
        // reports only this document's changes.
        firestore.listeners += call
        firestore.deliver(call)
        return ListenerRegistration { firestore.listeners -= call }
    }

    internal fun snapshot() = DocumentSnapshot(this, firestore.documents[path])

    private fun resolve(old: Map<String, Any?>, changes: Map<String, Any?>): Map<String, Any?> {
        val merged = LinkedHashMap(old)
        for ((k, v) in changes) if (v is FieldValue) merged[k] = v.apply(old[k]) else merged[k] = v
        return merged
    }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = data != null

    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String): String? = get(field) as String?

    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?

    fun <T> toObject(valueType: Class<T>): T? =
        data?.let { FirebaseFirestore.gson.fromJson(FirebaseFirestore.gson.toJsonTree(it), valueType) }
}
