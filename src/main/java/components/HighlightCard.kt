/*
 * Draws one product highlight as a rounded card filled with AppColors.SectionBackground, holding a
 * bold title over a smaller description, both in the app font; the card takes the full width it is
 * given.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import productmodel.ProductHighlight
import theme.AppColors

/**
 * One highlight of a product on its page: a bold title over a line of text, on a light card.
 */
@Composable
fun HighlightCard(highlight: ProductHighlight, eventLogger: AnalyticsTracker, screenName: String) {
    // The 16 by 6 dp padding comes before background, so it spaces cards apart outside the rounded
    // fill; the 12 dp padding after background insets the text inside the fill.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(AppColors.SectionBackground, RoundedCornerShape(12.dp))
            .padding(12.dp)
    ) {
        // The title is 15 sp bold in the main text colour; the description below it drops to 13 sp
        // and the secondary colour, which sets the two apart.
        Text(text = highlight.title, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily, color = AppColors.text)
        Text(text = highlight.description, fontSize = 13.sp, fontFamily = AppFonts.fontFamily, color = AppColors.textSecondary)
    }
}
