/*
 * Runs one deferred action on a single target chosen by kind. The actions close a capture session,
 * show a progress bar, change a video control's visibility, focus a search view, or add the
 * document overlay table and its indexes to a database.
 */
package app.dispatch

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.giphy.sdk.ui.views.GPHVideoControls
import com.google.android.material.search.SearchView
import executors.PendingTask
import local.SchemaMigrator

class MiscActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val collectionList = target as CaptureSessionBase
                // The session is passed to its own onClosed handler as the closed session.
                collectionList.onClosed(collectionList)
                return
            }

            1 -> {
                val progressBar = target as androidx.core.widget.ContentLoadingProgressBar
                // The served bar keeps its show state private: show() posts this work, which makes
                // the bar visible; a dismiss that came in meanwhile removes this work before it runs.
                progressBar.visibility = View.VISIBLE
                return
            }

            2 -> {
                target as PendingTask
                throw NullPointerException()
            }

            3 -> {
                val controls = target as GPHVideoControls
                val marker = GPHVideoControls.e
                controls.d.c.setVisibility(8)
            }

            4 -> {
                // The served SearchView's own delayed focus-and-keyboard step.
                (target as SearchView).requestFocusAndShowKeyboard()
            }

            else -> {
                val localDocuments = target as SchemaMigrator
                // The table is keyed on uid, collection path and document id. It must exist before
                // the two indexes below are created, and since none of the statements use IF NOT
                // EXISTS, running this on a database that already has them makes execSQL throw.
                localDocuments.db.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))")
                localDocuments.db.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)")
                localDocuments.db.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)")
                return
            }
        }
    }
}
