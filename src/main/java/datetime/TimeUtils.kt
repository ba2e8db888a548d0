package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** A support ticket's time (epoch millis) as the tickets list shows it, e.g. "5 Mar 2024, 4:05 PM". */
    @JvmStatic
    fun getFreshdeskDateTime(millis: Long): String =
        SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(Date(millis))
}
