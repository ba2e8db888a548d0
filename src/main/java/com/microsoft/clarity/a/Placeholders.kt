/*
 * Holds shared empty display values: an Image built from an empty byte array with both numbers
 * zero, and a TextBlob with no entries. On first access, its init block builds throwaway session
 * and page metadata.
 */
package com.microsoft.clarity.a

import com.microsoft.clarity.models.PageMetadata
import com.microsoft.clarity.models.SessionMetadata
import com.microsoft.clarity.models.display.blobs.TextBlob
import com.microsoft.clarity.models.display.images.Image

internal object Placeholders {
    /**
     * Runs once, on first access to Placeholders. The PageMetadata built here is discarded.
     */
    init {
        val metadata = SessionMetadata(
            "DUMMY", "DUMMY", "DUMMY", "DUMMY", 0L, 1, false,
            "https://www.clarity.ms/eus2/"
        )
        PageMetadata(metadata, 0)
    }

    val emptyImage = Image(
        null,
        com.microsoft.clarity.i.a_2(ByteArray(0), 0, 0),
        null,
        null
    )

    val emptyTextBlob = TextBlob(
        null,
        emptyList()
    )
}
