/*
 * Holds ready-made composable lambdas for a find-friend header: a black 16 sp title and two black
 * icons, back and search, drawn from drawable resources. Each value has the type @Composable () ->
 * Unit, so it can be passed straight into a slot parameter such as a title or navigation icon.
 */
package app.askdialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import com.app.sploot.R

object FindFriendComposables {
    val findFriendTitle: @Composable () -> Unit = {
        Text(
            "Find your friend",
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily
        )
    }

    /**
     * Drawn at 18 dp, smaller than the 24 dp search icon.
     */
    val backRetroIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "back Icon",
            modifier = Modifier.Companion.size(18.dp),
            tint = Color.Black
        )
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = "Search Icon",
            modifier = Modifier.Companion.size(24.dp),
            tint = Color.Black
        )
    }
}
