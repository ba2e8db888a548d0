/*
 * Formats a count of seconds as zero-padded minutes and seconds, e.g. 75 gives 01:15.
 */
package app.util3

object TimeFormatter {
    fun formatDuration(l: Long): String {
        val minutes = l / 60
        val seconds = l % 60
        return "${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0" else ""}$seconds"
    }
}
