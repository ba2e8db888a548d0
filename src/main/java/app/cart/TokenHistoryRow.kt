/*
 * Draws one coin-history entry as two parts. A weighted left column shows the description and the
 * creation date, and a right row shows a coin icon and the signed token amount. The date comes
 * from a UTC timestamp parsed with a fixed pattern and formatted with formatDayMonthYear. A parse
 * failure is reported and leaves the date line empty instead of stopping the row from drawing.
 */
package app.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.torvavik.model.game.TokenHistory
import app.util3.AppUtils
import dateutils.formatDayMonthYear
import theme.AppFontFamily as appFontFamily
import theme.coinTextColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The modifier argument applies only to the outer full-width column; the inner rows and column
 * build their own modifiers.
 */
@Composable
fun TokenHistoryRow(tokenHistory: TokenHistory, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text column all width left after the amount row, which pushes the
            // coin and amount to the end of the line.
            Column(Modifier.then(Modifier.weight(1f))) {
                // The event's description wins; the entry's own description is used only when the
                // event or its description is null.
                val desc = tokenHistory.event?.description ?: tokenHistory.description
                Text(
                    text = desc,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = appFontFamily,
                        lineHeight = 22.sp
                    )
                )
                val createdAt = tokenHistory.createdAt
                // The 'Z' is quoted, so it is matched literally; the zone is set to UTC so the
                // time is read as UTC.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                // Any exception from parse, such as text that does not match the pattern, is
                // caught here, and d becomes null.
                var d: Date? = try {
                    sdf.parse(createdAt)
                } catch (e: java.lang.Exception) {
                    // The failure is reported before falling back to null, so the row still draws.
                    AppUtils.reportException(e)
                    null
                }
                // A null date gives an empty string through orEmpty, so the second line renders
                // blank.
                val date = d?.let { it.time.formatDayMonthYear() }.orEmpty()
                Text(
                    text = date,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = appFontFamily,
                        lineHeight = 22.sp
                    )
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_torvavik_coin),
                    contentDescription = "torvavik coin",
                    modifier = Modifier.size(30.dp).padding(horizontal = 4.dp)
                )
                // A transaction type of credit, in any letter case, gets a plus prefix and every
                // other type a minus. Only the first tokenValue entry's value is shown; e.g.
                // credit with a first value of 50 gives "+ 50".
                val amount = (if (tokenHistory.transactionType.equals("credit", true)) "+ " else "- ") +
                        tokenHistory.tokenValue.firstOrNull()?.value
                Text(
                    text = amount,
                    style = TextStyle(
                        color = coinTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        fontFamily = appFontFamily,
                        lineHeight = 22.sp
                    )
                )
            }
        }
    }
    return
}
