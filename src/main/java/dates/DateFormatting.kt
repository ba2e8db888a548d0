package dates

import app.util4.formatSpecificDate

/**
 * This epoch-millisecond time as a date such as "05 Mar,2024".
 */
fun Long.getFormattedDate(): String = formatSpecificDate(this)
