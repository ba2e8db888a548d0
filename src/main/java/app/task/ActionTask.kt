/*
 * Runs one of several unrelated actions on a single target object, picking the action by the
 * integer kind given at construction. Each branch casts target to the type it needs, so a kind
 * paired with a target of another type throws ClassCastException when run. Kinds 0 through 7 have
 * their own branches, and every other value takes the last one.
 */
package app.task

import android.database.sqlite.SQLiteDatabase
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.search.SearchController
import app.search.SearchInputView

import com.appsflyer.internal.AFf1hSDK
import com.google.android.material.search.SearchBar
import com.google.android.material.timepicker.MaterialTimePicker
import com.torvavik.screens.onboarding.ui.LocationSelectActivity

import ml.h1_2

class ActionTask(
    @JvmField val target: Any?, @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Fails the pending future with an exception instead of giving it a value.
            0 -> {
                (target as CallbackToFutureAdapter.Completer<Any?>).setException(Exception("Failed to snapshot: OpenGLRenderer not ready."))
                return
            }
            1 -> {
                af.j_2.e(target)
                throw NullPointerException()
            }
            2 -> {
                AFf1hSDK.a(target as AFf1hSDK)
                return
            }
            3 -> {
                val sessionStore = target as nd.c_2
                sessionStore.a()
            }
            4 -> {
                // The clear button is shown only while the search is OPEN and the input holds at
                // least one character; the perform-search button is made visible in every case.
                val searchView = target as SearchInputView
                var isImeVisible = false
                if (searchView.state === SearchController.State.OPEN) {
                    val text: String = searchView.searchInput.text.toString()
                    isImeVisible = text.length > 0
                }
                searchView.clearSearchBtn
                    .visibility = if (isImeVisible) View.VISIBLE else View.GONE
                searchView.performSearchBtn.visibility = View.VISIBLE
                return
            }
            5 -> {
                SearchBar.b(target as SearchBar)
                return
            }
            6 -> {
                MaterialTimePicker.f(target as MaterialTimePicker)
                return
            }
            7 -> {
                val db: SQLiteDatabase = (target as h1_2).a
                // mutations is keyed by uid plus batch_id and document_mutations by uid, path and
                // batch_id, so one uid can hold many batches and one batch can cover many paths;
                // plain CREATE TABLE fails if a table already exists.
                db.execSQL("CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY, last_acknowledged_batch_id INTEGER, last_stream_token BLOB)")
                db.execSQL("CREATE TABLE mutations (uid TEXT, batch_id INTEGER, mutations BLOB, PRIMARY KEY (uid, batch_id))")
                db.execSQL("CREATE TABLE document_mutations (uid TEXT, path TEXT, batch_id INTEGER, PRIMARY KEY (uid, path, batch_id))")
                return
            }
            else -> {
                // Reached for every kind outside 0 to 7; tells the activity's adapter to rebind
                // all its items.
                val adapter = (target as LocationSelectActivity).adapter
                adapter.notifyDataSetChanged()
                return
            }
        }
    }
}
