/*
 * Lazy-list item that shows a centered date label under a 16 dp gap: "Today" when the timestamp
 * falls on the current local date, otherwise a short month, day and year string.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import androidx.compose.ui.text.font.FontWeight
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Date header of the chat list: "Today" or the formatted date of the timestamp (now when 0)
class DateHeaderItem(
  private val timestamp: Long
) {
  @Composable
  fun LazyItemScope.invoke() {
    // A timestamp of 0 falls back to the current time, so such headers always read "Today".
    val time = timestamp.takeIf { it != 0L } ?: System.currentTimeMillis()
    val dateInstant = Instant.ofEpochMilli(time)
    val date = dateInstant.atZone(ZoneId.systemDefault()).toLocalDate()
    // The converted date and LocalDate.now() both use the system default zone, so the day boundary
    // is the device's local midnight.
    val text = if (date == LocalDate.now()) "Today" else run {
      // The day is padded to two digits, so 5 prints as 05; month names follow the default locale.
      val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
      date?.format(formatter)
    }
    Spacer(modifier = Modifier.height(16.dp))
    Text(
      text = text ?: "",
      fontSize = 12.sp,
      color = MaterialTheme.colorScheme.onSurface,
      fontFamily = AppFonts.sansFamily,
      fontWeight = FontWeight.Light,
      lineHeight = 16.sp,
      textAlign = TextAlign.Center,
      modifier = Modifier.fillMaxWidth()
    )
  }
}
