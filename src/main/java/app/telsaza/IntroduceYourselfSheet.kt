/*
 * Shows a Compose-drawn bottom sheet from a fragment that asks the user to introduce themselves or
 * read the community guidelines. onCreateView hosts Content in a ComposeView under a forced dark
 * Material color scheme. Content reads its colors from that theme. After the dialog is started,
 * onStart finds the Material sheet container and sets its peek height. The main button opens
 * PostMediaSelectionActivity and closes the sheet, while the guidelines link opens WebViewActivity
 * and leaves the sheet open.
 */
package app.telsaza

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.lanvaro.ui.PostMediaSelectionActivity
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import app.di.UserBaseFragment
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.compose.button.LabeledButton
import app.compose.layout.ComposeText

/**
 * Bottom sheet inviting the user to introduce themselves and read the community guidelines.
 */
class IntroduceYourselfSheet : UserBaseFragment() {
    override fun getScreenName(): String {
        return "Introduce Yourself BottomSheet"
    }

    @Composable
    fun Content() {
        // The background comes from the theme set in onCreateView, so the 16dp rounded top corners
        // take the dark scheme's background color.
        val color = MaterialTheme.colorScheme.background
       Column(
           modifier = Modifier
               .background(color, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
               .padding(16.dp),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.CenterHorizontally
       ) {
           // Dog Image
           Image(
               painter = painterResource(R.drawable.img_dog_with_purple_background),
               contentDescription = "dog image",
               modifier = Modifier
                   .padding(8.dp)
                   .aspectRatio(2f)
           )

           // The image above is laid out at twice as wide as it is tall, inside 8dp of padding.
           Spacer(Modifier.height(8.dp))

           // Title
           ComposeText(
               "Our Community, \nOur Values",
               Modifier
                   .fillMaxWidth()
                   .padding(start = 12.dp, end = 12.dp),
               color = MaterialTheme.colorScheme.onBackground,
               fontSize = 30.sp,
               fontFamily = AppFonts.sansFamily,
               fontWeight = FontWeight.Bold,
               letterSpacing = (-0.43).sp,
               textAlign = TextAlign.Center,
               lineHeight = 35.sp,
           )

           Spacer(Modifier.height(12.dp))

           // This uses the title's font family with a smaller size and no fillMaxWidth, so it
           // wraps to its own width and the Column centers it.
           ComposeText(
               "Introduce yourself and explore our shared values and guidelines.",
               Modifier.padding(start = 12.dp, end = 12.dp),
               color = MaterialTheme.colorScheme.onBackground,
               fontSize = 16.sp,
               fontFamily = AppFonts.sansFamily,
               fontWeight = FontWeight.Normal,
               letterSpacing = (-0.23).sp,
               textAlign = TextAlign.Center,
               lineHeight = 21.sp,
           )

           // The large gap sets the two actions apart from the text above.
           Spacer(Modifier.height(50.dp))

           // The activity is started before dismiss(), because requireActivity() throws once the
           // fragment is detached.
           LabeledButton(
               text = "Introduce Yourself",
               onClick = {
                   startActivity(Intent(requireActivity(), PostMediaSelectionActivity::class.java))
                   dismiss()
               },
               textModifier = Modifier.padding(vertical = 14.dp),
               modifier = Modifier.fillMaxWidth(),
               backgroundColor = AppColors.accent,
               textColor = MaterialTheme.colorScheme.background,
               cornerRadius = 12,
               fontWeight = FontWeight.SemiBold,
           )

           Spacer(Modifier.height(15.dp))

           // Order matters in this modifier chain. clip comes before clickable, so the ripple
           // stays inside the 12dp rounded shape. padding comes after clickable, so the 10dp
           // vertical band is part of the touch area.
           ComposeText(
               "Read Guidelines",
               Modifier
                   .clip(RoundedCornerShape(12.dp))
                   .clickable {
                       // Unlike the button, this link does not dismiss the sheet.
                       val intent = Intent(requireContext(), WebViewActivity::class.java)
                       // The page address is passed to WebViewActivity under the "URL" extra key.
                       intent.putExtra("URL", "https://docs.example/Community-Guidelines")
                       startActivity(intent)
                   }
                   .padding(vertical = 10.dp)
                   .fillMaxWidth(),
               color = AppColors.accent,
               fontSize = 14.sp,
               fontFamily = AppFonts.sansFamily,
               fontWeight = FontWeight.Medium,
               textDecoration = TextDecoration.Underline,
               textAlign = TextAlign.Center,
           )

           Spacer(Modifier.height(10.dp))
       }
    }

    /**
     * A new ComposeView is built for each view creation. Its composition is disposed when the
     * fragment's view tree lifecycle is destroyed, not when the view detaches.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        composeView.setContent {
            // The dark scheme applies whatever the system theme is, and every theme color Content
            // uses resolves from it.
            MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {
                Content()
            }
        }

        return composeView
    }

    /**
     * The dialog's views exist only after super.onStart(). If the dialog is not a
     * BottomSheetDialog, or the design_bottom_sheet container is missing, the safe calls make this
     * step do nothing.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        val sheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        sheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // The peek height is read in pixels from a dimension resource, so it scales with
            // screen density.
            behavior.peekHeight = resources.getDimensionPixelSize(R.dimen.your_peek_height)
        }
    }
}
