/*
 * Shows a fixed list of dog walking perks as a Compose layout inside a UserBaseFragment.
 * onCreateView builds a ComposeView that wraps SheetContent in MaterialTheme with the dark scheme,
 * so each colorScheme lookup in SheetContent reads dark colours. All text, icons and figures are
 * hard coded, and nothing is loaded or passed in. The header's cross icon and the bottom button
 * are the only clickable elements, and both call dismiss().
 */
package app.grooming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import app.design.fonts.AppFontFamily
import app.design.fonts.ButtonColor
import app.compose.button.LabeledButton as AL_App_Button_YouTube
import app.home.ui.AppColorSchemes
import app.di.UserBaseFragment

class PerksBottomSheet : UserBaseFragment() {
    /**
     * Overrides UserBaseFragment's getScreenName with a fixed label for this screen.
     */
    override fun getScreenName(): String {
        return "Perks Bottom Sheet"
    }

    /**
     * Lays out a header row, four perk rows of the same shape and a full width button, separated
     * by 15dp spacers. It reads its colours from MaterialTheme, so it needs the theme set up in
     * onCreateView to show dark colours.
     */
    @Composable
    fun SheetContent() {
        // Only the top two corners are rounded (16dp). The background sits on the whole column,
        // including the trailing spacer, so the surface colour reaches the bottom edge.
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
        ) {
            // SpaceBetween with fillMaxWidth pushes the title to the start and the close icon to
            // the end, and the 25dp vertical padding sets the header's height around them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Perks of Pawtrek dog walking",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                )
                // clip comes before clickable, so the press ripple is bounded by the circle rather
                // than by the icon's square bounds.
                Icon(
                    painter = painterResource(id = R.drawable.cross_ic),
                    contentDescription = "Cross Icon",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // Closes the screen through the fragment's dismiss(), the same call
                            // the bottom button makes.
                            dismiss()
                        }
                )

            }

            // Each perk row shares one layout: a 40dp icon, a 15dp horizontal gap, then a column
            // with a title and a description. Changing one row's sizes without the others makes
            // them misalign.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.verified_tick_bnw),
                    contentDescription = "Cross Icon",
                    modifier = Modifier.size(40.dp)
                )
                // Inside a Row this spacer adds 15dp of width between the icon and the text.
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    // The title uses onSurface at 16sp. The description below uses
                    // onSurfaceVariant with ExtraLight weight at 14sp, so it reads as secondary
                    // text.
                    Text(
                        "Certified Walkers to walk your dog",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        lineHeight = 17.sp,
                    )
                    Text(
                        "Our vetted and certified walkers ensure safe and enjoyable walks for your dog every time.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = AppFontFamily,
                        lineHeight = 18.sp,
                    )
                }
            }

            // Inside the Column this spacer adds a 15dp vertical gap between perk rows.
            Spacer(modifier = Modifier.size(15.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_dog_walking),
                    contentDescription = "Cross Icon",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    // The walk count appears in both this title and the description literal below,
                    // so both must be changed together.
                    Text(
                        "2,00,000+ walks delivered",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        lineHeight = 17.sp,
                    )
                    Text(
                        "Trusted by thousands of dog owners, with over 2,00,000 walks successfully completed.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = AppFontFamily,
                        lineHeight = 18.sp,
                    )
                }
            }

            Spacer(modifier = Modifier.size(15.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // Unlike the other perk icons, this one sets its tint to onSurface explicitly. The
                // others keep Icon's default tint, taken from the current content colour.
                Icon(
                    painter = painterResource(R.drawable.star_background),
                    contentDescription = "Star Icon",
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    // The 4.8 figure is repeated in the description literal below.
                    Text(
                        "4.8 minimum walker rating",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        lineHeight = 17.sp,
                    )
                    Text(
                        "Our walkers maintain a high standard with a minimum 4.8-star rating for quality service.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = AppFontFamily,
                        lineHeight = 18.sp,
                    )
                }
            }

            Spacer(modifier = Modifier.size(15.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_calling),
                    contentDescription = "Cross Icon",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    // The support hours are stated only in this title, while the description
                    // refers to them loosely.
                    Text(
                        "6 Am-10 Pm customer support",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        lineHeight = 17.sp,
                    )
                    Text(
                        "Our support team is here from early morning to late evening to assist with any needs.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraLight,
                        fontFamily = AppFontFamily,
                        lineHeight = 18.sp,
                    )
                }
            }

            Spacer(modifier = Modifier.size(15.dp))


            // This is LabeledButton under the alias AL_App_Button_YouTube. It spans the width
            // minus 20dp on each side, matching the rows' padding, and it dismisses the screen
            // just like the close icon.
            AL_App_Button_YouTube(
                text = "Awesome",
                onClick = {
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                backgroundColor = ButtonColor,
                textColor = Color.White,
                cornerRadius = 12
            )

            // Leaves a bottom gap under the button, still inside the surface background.
            Spacer(modifier = Modifier.size(15.dp))

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext() throws if the fragment is not attached, but that condition holds while
        // onCreateView runs.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, which for a
            // fragment view is its view lifecycle. The composition is released when the view is
            // destroyed and built again on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Forces the dark colour scheme regardless of the system setting, so every
                // MaterialTheme.colorScheme read in SheetContent resolves against it.
                MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {
                    SheetContent()
                }
            }
        }
    }

}
