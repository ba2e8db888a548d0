package dateutils

import app.util4.dayOfMonthFormatter
import java.text.SimpleDateFormat

/** The day of the month, two digits, as a reminder's date shows it large. */
val dateFormatter: SimpleDateFormat get() = dayOfMonthFormatter

/** The time in milliseconds as "dd MMMM, yyyy hh:mm aa". */
fun Long.formatDateTime(): String = app.util4.formatDateTime(this)

/** The time in milliseconds as "dd MMMM, yyyy". */
fun Long.formatDayMonthYear(): String = app.util4.formatDayMonthYear(this)
