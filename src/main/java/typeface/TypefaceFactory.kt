/*
 * Sends typeface creation through one shared Impl, which calls TypefaceCompat.createFromFontInfo
 * with no cancellation signal.
 */
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat.FontInfo

/** Builds typefaces from downloaded fonts. */
object TypefaceFactory {
    val impl = Impl()

    class Impl {
        // Returns null when TypefaceCompat cannot build a typeface from these fonts.
        fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
