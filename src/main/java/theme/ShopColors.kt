/*
 * Gives the shop screens' colour names either fixed ARGB values or entries of the shared AppColors
 * palette. Only the names that read AppColors change when that palette does.
 */
package theme

import androidx.compose.ui.graphics.Color

// The shop screens' colours, named as those screens use them.
val CardBackground = Color(0xFFFFF6ED)
val LoaderColor = AppColors.loaderColor
val SheetHandleColor = AppColors.sheetHandle
val StarTint = Color(0xFFFFC107)
/**
 * This reads AppColors.button, as buttonColor does, so the view-cart button and the other shop
 * buttons share one colour.
 */
val ViewCartButtonColor = AppColors.button
val brandColor = AppColors.brand
val buttonColor = AppColors.button
val buttonContentColor = Color.White
val coinChipBackground = AppColors.coinChip
val coinTextColor = Color(0xFF8D4011)
val highlightTextColor = AppColors.highlight
val LinkTextColor = AppColors.linkText
val primaryColor = AppColors.primary
val savingsTextColor = Color(0xFF2E7D32)
val secondaryTextColor = AppColors.textSecondary
