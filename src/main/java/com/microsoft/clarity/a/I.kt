package com.microsoft.clarity.a

import com.microsoft.clarity.models.PageMetadata
import com.microsoft.clarity.models.SessionMetadata
import com.microsoft.clarity.models.display.blobs.TextBlob
import com.microsoft.clarity.models.display.images.Image

internal object I {
    /**
     * Runs once, on first access to I. The PageMetadata built here is discarded.
     */
    init {
        val metadata = SessionMetadata(
            "DUMMY", "DUMMY", "DUMMY", "DUMMY", 0L, 1, false,
            "https://www.clarity.ms/eus2/"
        )
        PageMetadata(metadata, 0)
    }

    /**
     * Built from an empty byte array.
     */
    val a = Image(
        null,
        com.microsoft.clarity.i.a_2(ByteArray(0), 0, 0),
        null,
        null
    )

    val b = TextBlob(
        null,
        emptyList()
    )
}
