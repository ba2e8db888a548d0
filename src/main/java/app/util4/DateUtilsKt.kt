/*
 * Turns epoch-millisecond timestamps into display strings, mostly through SimpleDateFormat
 * instances kept in top-level vals and reused on every call, plus a relative "ago" label worked
 * out from elapsed milliseconds. Formatters given Locale.getDefault() take the locale current when
 * this file's properties are first initialized.
 */
package app.util4

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Year-month-day with zero-padded month and day; shared by formatDate.
 */
val sDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
fun now() : Long {
    return System.currentTimeMillis()
}
@SuppressLint("SimpleDateFormat")
fun formatOrdinalDate(timestamp: Long): String {
    val date = Date(timestamp)

    // The quoted th is a literal placeholder after the day number, later replaced by the suffix
    // computed below.
    val dateFormat = SimpleDateFormat("d'th' MMMM h:mm a", Locale.getDefault())
    val dayFormat = SimpleDateFormat("d", Locale.getDefault())

    val day = dayFormat.format(date).toInt()

    // Days 11, 12 and 13 take th although they end in 1 to 3; for example, day 22 gives nd and day
    // 12 gives th.
    val suffix = when {
        day in 11..13 -> "th"
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }

    val formattedDate = dateFormat.format(date).replace("th", suffix)
    return formattedDate
}

fun formatDate(timestamp: Long): String {
    return sDateFormatter.format(Date(timestamp))
}
val sDateTimeFormatter = SimpleDateFormat("dd MMMM, yyyy hh:mm aa", Locale.getDefault())
fun formatDateTime(timestamp: Long): String {
    return sDateTimeFormatter.format(Date(timestamp))
}

private val hourMinuteFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())

private val dayMonthNameYearFormatter = SimpleDateFormat("dd MMMM yyyy")

val monthDayYearFormatter = SimpleDateFormat("MMMM dd, yyyy")
val dayMonthYearFormatter = SimpleDateFormat("dd MMMM, yyyy")
val sTimeFormatter = SimpleDateFormat("hh:mm aa", Locale.getDefault())
fun formatTime(timestamp: Long): String {
    return sTimeFormatter.format(Date(timestamp))
}

private val dayMonthNameFormatter = SimpleDateFormat("dd MMMM")

val eventDateFormatter = SimpleDateFormat("EEE dd MMM, hh:mm aa", Locale.getDefault())
fun formatEventDate(timestamp: Long): String {
    return eventDateFormatter.format(Date(timestamp))
}
val dayDateFormatter = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
fun formatDayDate(timestamp: Long): String {
    return dayDateFormatter.format(Date(timestamp))
}
/**
 * JvmName keeps this extension's JVM name apart from the top-level formatDayDate(Long), since both
 * would otherwise compile to a static method taking one long.
 */
@JvmName("formatDayDateOf")
fun Long.formatDayDate(): String = formatDayDate(this)
fun formatMonthDayYear(timestamp: Long): String {
    return monthDayYearFormatter.format(Date(timestamp))
}
fun formatDayMonthYear(timestamp: Long): String {
    return dayMonthYearFormatter.format(Date(timestamp))
}

val dayOfMonthFormatter = SimpleDateFormat("dd", Locale.getDefault())
val dayMonthFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())


private val timeDayMonthFormatter = SimpleDateFormat("hh:mm aa, dd MMM", Locale.getDefault())

/**
 * Non-positive timestamps short-circuit before any arithmetic; every unit is truncated by integer
 * division, and the first unit whose count is below its limit is used.
 */
fun formatTimeAgo(timestamp: Long): String {
    // if the timestamp is Invalid, return "Invalid time"
    if (timestamp <= 0) return "Invalid time"
    // The absolute difference means a future timestamp is also labelled as ago.
    val current = Math.abs(System.currentTimeMillis() - timestamp)
    val seconds = current / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24
    // Months count 30 days and years 365; 400 days give months 13 and years 1, so the result is 1y
    // ago.
    val months = days / 30
    val years = days / 365

    return when {
        seconds < 60 -> "${seconds}s ago"
        minutes < 60 -> "${minutes}m ago"
        hours < 24 -> "${hours}h ago"
        days < 30 -> "${days}d ago"
        months < 12 -> "${months}m ago"
        else -> "${years}y ago"
    }
}

val specificDateFormatter = SimpleDateFormat("dd MMM,yyyy", Locale.getDefault())

fun formatSpecificDate(timestamp: Long): String {
    return specificDateFormatter.format(Date(timestamp))
}
