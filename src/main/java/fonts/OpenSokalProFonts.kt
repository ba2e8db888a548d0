package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.app.sploot.R

/** The italic body face of the notification rows: the app's regular face, drawn italic. */
val openSokalProItalicFontFamily: FontFamily = FontFamily(
    Font(R.font.apercu_regular_pro, FontWeight.Normal, FontStyle.Italic)
)
