/*
 * Static content of the shop search bar: a 12dp inset, a 20dp search icon and one line of
 * placeholder hint text, all centred vertically in a row with 7dp padding above and below. It only
 * draws and has no click handling of its own.
 */
package app.shop.ui

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.design.fonts.AppFonts

val SearchBarContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 7.dp)) {
            // This leading spacer sets the icon's inset from the bar's start edge.
            Spacer(modifier = Modifier.width(12.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_search_icon),
                contentDescription = "Search icon",
                modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onBackground
            )
            // maxLines = 1 keeps the hint to a single line. Its 12dp start padding separates it
            // from the icon.
            Text(
                text = "Search “fresh food”",
                modifier = Modifier.padding(start = 12.dp, end = 10.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontFamily = AppFonts.sansFamily, fontSize = 15.sp, maxLines = 1
            )
        }
}
