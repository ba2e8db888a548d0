package timeline

/** Events of a media source. */
object MediaSourceEvents {
    /** Maps a time in the media to the index of the sample playing then. */
    fun interface MediaEventListener {
        fun timeUsToIndex(us: Long): Long
    }
}
