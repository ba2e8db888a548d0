/*
 * Abstract RecyclerView adapter that pages one Firestore query into a SortedList owned by
 * subclasses, while a second query streams live changes. The live listener is attached at
 * construction and removed on ON_DESTROY. The first page of pageSize documents is fetched on
 * ON_START, and each later page is requested from onBindViewHolder when the trigger row is bound.
 * loadState reports each phase through LiveData, and any failed page request posts ERROR and
 * reports the exception.
 */
package com.torvavik.screens.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import app.chat.ui.FirestoreChangeListener
import app.chat.ui.FirestoreQueryHolder
import app.chat.ui.FirstPageHandler
import app.chat.ui.FirstPageSuccessListener
import app.chat.ui.LoadState
import app.chat.ui.NextPageHandler
import app.chat.ui.NextPageSuccessListener
import app.chat.ui.PaginationResultLambda
import app.chat.ui.QuerySnapshotLambda
import app.chat.ui.UsernameMessageMapper
import app.util3.AppUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration

abstract class FireStoreRealTimePaginationAdapter<T, VH : RecyclerView.ViewHolder>(
    paginationQuery: com.google.firebase.firestore.Query,
    realTimeQuery: com.google.firebase.firestore.Query,
    owner: LifecycleOwner?,
    parser: UsernameMessageMapper
) : RecyclerView.Adapter<VH>(), LifecycleObserver {

    /**
     * Unchecked cast of the mapper to a function from DocumentSnapshot to T; only the function
     * type is checked at runtime, not T.
     */
    @Suppress("UNCHECKED_CAST")
    val parser: (DocumentSnapshot) -> T = parser as (DocumentSnapshot) -> T
    /**
     * Binding the row this many places before the end of the list requests the next page, so each
     * pass over that row can start one request.
     */
    val loadTriggerPosition = 10
    /**
     * Document limit for every request, both the first page and each later page.
     */
    val pageSize = 30
    val loadState = MutableLiveData<LoadState>()
    /**
     * Holds the pagination query, the source it is read from, and currentDocument, which later
     * pages start after.
     */
    val paginator = FirestoreQueryHolder(paginationQuery)
    /**
     * Kept so that cleanup can remove the live listener.
     */
    val listenerRegistration: ListenerRegistration?

    init {
        // With a null owner no lifecycle events arrive, so startListening and cleanup run only if
        // they are called directly.
        owner?.lifecycle?.addObserver(this)
        // The live listener is registered once per adapter, as soon as it is constructed.
        listenerRegistration = realTimeQuery.addSnapshotListener(
            FirestoreChangeListener(this as FireStoreRealTimePaginationAdapter<Any?, RecyclerView.ViewHolder>)
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startListening() {
        loadState.postValue(LoadState.LOADING_INITIAL)
        val onLoaded = QuerySnapshotLambda(this as FireStoreRealTimePaginationAdapter<Any?, RecyclerView.ViewHolder>)
        paginator.query
            .limit(pageSize.toLong())
            .get(paginator.source)
            .addOnSuccessListener(FirstPageSuccessListener(0, FirstPageHandler(paginator, onLoaded)))
            .addOnFailureListener { loadState.postValue(LoadState.ERROR); AppUtils.reportException(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopListening() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun cleanup(source: LifecycleOwner) {
        listenerRegistration?.remove()
        source.lifecycle.removeObserver(this)
    }

    override fun getItemCount(): Int {
        return items.size()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Binding the trigger position, loadTriggerPosition rows before the end, requests the page
        // after the last loaded document.
        val bindingIndex = itemCount - loadTriggerPosition - position
        // For example, with 40 items and a trigger of 10, binding position 30 gives a bindingIndex
        // of 0 and starts a request. Without a currentDocument nothing is requested.
        if (bindingIndex == 0 && paginator.currentDocument != null) {
            loadState.postValue(LoadState.LOADING_MORE)
            val onLoaded = PaginationResultLambda(this as FireStoreRealTimePaginationAdapter<Any, RecyclerView.ViewHolder>)
            val lastSnapshot = paginator.currentDocument
            // The local copy lets the nullable currentDocument be passed to startAfter as
            // non-null.
            if (lastSnapshot != null) {
                paginator.query
                    .startAfter(lastSnapshot)
                    .limit(pageSize.toLong())
                    .get(paginator.source)
                    .addOnSuccessListener(NextPageSuccessListener(0, NextPageHandler(paginator, onLoaded)))
                    .addOnFailureListener { loadState.postValue(LoadState.ERROR); AppUtils.reportException(it) }
            }
        }
    }

    /**
     * Subclasses own this list, and getItemCount reads its size, so the rows shown always match
     * its contents.
     */
    abstract val items: SortedList<T>
    abstract fun onLoadStart()
    abstract fun onLoadComplete()
    abstract fun onLoadFailed()
}
