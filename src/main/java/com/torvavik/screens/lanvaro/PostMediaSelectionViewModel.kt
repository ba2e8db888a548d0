/*
 * Holds a media picker's state as StateFlows: the listed media URIs, the chosen URIs, a single
 * selected URI, a loading flag and an album name. loadMedia hands this model to
 * LoadMoreMediaCoroutine. The companion's queryMediaUris reads one page of up to 100 MediaStore
 * images and videos, newest first, from a given offset. isVideoUri tells videos apart by their
 * MIME type.
 */
package com.torvavik.screens.lanvaro

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import app.lanvaro.LoadMoreMediaCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.ArrayList

class PostMediaSelectionViewModel(val application: Application) : ViewModel() {
    val mediaItems = MutableStateFlow<List<Uri>>(emptyList())
    val mediaItemsView: StateFlow<List<Uri>> = mediaItems

    val selectedItems = MutableStateFlow<List<Uri>>(emptyList())
    val selectedItemsView: StateFlow<List<Uri>> = selectedItems

    val isLoading = MutableStateFlow(false)

    val selectedUri = MutableStateFlow<Uri?>(null)
    val selectedUriView: StateFlow<Uri?> = selectedUri


    /**
     * Starts as "Recent"; nothing shown here changes it.
     */
    val albumName = MutableStateFlow("Recent")
    val albumNameView: StateFlow<String> = albumName

    /**
     * queryMediaUris neither reads nor advances this field; it takes its offset as a parameter and
     * uses a local of the same name.
     */
    var pageOffset = 0

    /** Loads the next page of the device's media after the ones already listed. */
    suspend fun loadMedia() = LoadMoreMediaCoroutine(this).invokeSuspend()

    companion object {
        // True only when the resolver reports a MIME type that starts with "video", compared
        // case-sensitively because ignoreCase is false. A null type gives false.
        fun isVideoUri(context: Application, uri: Uri): Boolean {
            val type = context.contentResolver.getType(uri)
            return type != null && type.startsWith("video", false)
        }

        fun queryMediaUris(model: PostMediaSelectionViewModel, context: Application, offset: Int): ArrayList<Uri> {
            val mediaUris = ArrayList<Uri>()
            val collection = MediaStore.Files.getContentUri("external")

            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MEDIA_TYPE
            )

            // With offset 200, the query returns rows 201 to 300 of the date-sorted list, or fewer
            // near the end.
            val pageSize = 100
            val pageOffset = offset

            val queryArgs = Bundle().apply {
                putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)         // pageSize
                putInt(ContentResolver.QUERY_ARG_OFFSET, pageOffset)      // pageOffset
                putString(
                    ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                    "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"   // Sorting inside the bundle
                )
            }

            // A null cursor leaves the list empty. use closes the cursor even if a column lookup
            // throws, and that exception then propagates to the caller.
            context.contentResolver.query(
                collection,
                projection,
                queryArgs,
                null
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val type = cursor.getInt(typeColumn)

                    // Image and video ids are turned into URIs on their own collections rather
                    // than the Files collection. Other media types are skipped, so a page can
                    // yield fewer than pageSize URIs before the end is reached.
                    val uri = when (type) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        }
                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                        }
                        else -> null
                    }

                    uri?.let {
                        mediaUris.add(it)
                    }
                }
            }

            return mediaUris
        }
    }
}
