// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served): one in-memory document store per
// process. Documents live under their full path ("chats/42/chatMembers/7"); reads and writes answer through completed
// Play Services Tasks, and snapshot listeners hear every later write. As Firestore does, a listener hears the current state
// and each change later, on the main thread once it is idle, never inside the call that adds it or the write.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {
    internal val documents = ConcurrentHashMap<String, Map<String, Any?>>()
    internal val listeners = CopyOnWriteArrayList<() -> Unit>()

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath.trim('/'))

    internal fun write(path: String, data: Map<String, Any?>?): Task<Void> {
        if (data == null) documents.remove(path) else documents[path] = data
        listeners.forEach { deliver(it) }
        return Tasks.forResult(null)
    }

    /**
     * Calls a registered listener back on the main thread once it has nothing else due (as a served query's answer
     * comes after the screen in hand is drawn), unless the listener was removed by then.
     */
    internal fun deliver(call: () -> Unit) {
        main.post { Looper.myQueue().addIdleHandler { if (call in listeners) call(); false } }
    }

    /** Turns a map or a model object into the stored field map, as Firestore serialises POJOs. */
    internal fun toFields(data: Any): Map<String, Any?> =
        if (data is Map<*, *>) data.entries.associate { it.key.toString() to it.value }
        else gson.fromJson(gson.toJson(data), object : TypeToken<Map<String, Any?>>() {}.type)

    companion object {
        internal val gson = Gson()
        private val main = Handler(Looper.getMainLooper())
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

class FirebaseFirestoreSettings private constructor(val isPersistenceEnabled: Boolean) {
    class Builder {
        var isPersistenceEnabled: Boolean = true
        fun build() = FirebaseFirestoreSettings(isPersistenceEnabled)
    }
}

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

enum class Source { DEFAULT, SERVER, CACHE }

/** A write instruction for one field, applied by [DocumentReference.update] and [DocumentReference.set]. */
class FieldValue private constructor(internal val apply: (Any?) -> Any?) {
    companion object {
        @JvmStatic
        fun arrayRemove(vararg elements: Any?) = FieldValue { old -> (old as? List<*>).orEmpty().filter { it !in elements } }

        @JvmStatic
        fun arrayUnion(vararg elements: Any?) = FieldValue { old -> (old as? List<*>).orEmpty() + elements.filter { it !in (old as? List<*>).orEmpty() } }
    }
}
