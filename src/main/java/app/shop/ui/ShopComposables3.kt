/*
 * Holds two composable lambda values. One draws nothing. The other is a lazy-list item for the
 * empty orders state: a centred column with an icon, a bold heading and a centred secondary
 * message.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import coil.compose.AsyncImage
import com.app.sploot.R

object ShopComposables3 {

  val placeholderLambda: @Composable () -> Unit = {
    // NoOp
  }

  /**
   * Its LazyItemScope receiver means it can only run as an item of a lazy list. The column fills
   * the width, with 30dp side margins and a 50dp gap above.
   */
  val emptyOrdersLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
      modifier = Modifier
        .padding(start = 30.dp, top = 50.dp, end = 30.dp)
        .fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally) {
      // The padding comes after size, so the 16dp bottom padding sits inside the 40dp box. It
      // shrinks the drawn icon to 24dp tall rather than adding space below it.
      AsyncImage(
        model = R.drawable.heart_empty_state,
        contentDescription = "heart icon",
        modifier = Modifier
          .size(40.dp)
          .padding(bottom = 16.dp),
      )

      Text( "UH OH!",            fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.sansFamily, fontSize = 17.sp)
      Text( "Looks like you haven't placed any orders yet",            color = AppColors.textSecondary, fontFamily = AppFonts.sansFamily, fontSize = 17.sp, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 10.dp))
    }
  }

}
