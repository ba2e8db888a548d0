package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This epoch-millisecond time as "yyyy-MM-dd", the form AppUtils.ageFromDob reads. */
fun Long.formatDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
