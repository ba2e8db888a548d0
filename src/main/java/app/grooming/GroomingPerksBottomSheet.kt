/*
 * Shows a fixed, Compose-drawn panel of four grooming perks inside a fragment that extends
 * UserBaseFragment. onCreateView returns a ComposeView, wraps Content in a light MaterialTheme and
 * renders it. Content stacks a header row, four icon-and-text perk rows and a full-width button in
 * one column. The screen keeps no state and takes no arguments, and every string, icon and size is
 * fixed in the layout. There are two interactive elements, the close icon and the button, and both
 * call the inherited dismiss(), so the sheet has a single exit path.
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
import app.design.components.PrimaryCta
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.di.UserBaseFragment
import com.app.sploot.R

class GroomingPerksBottomSheet : UserBaseFragment() {

    override fun getScreenName() =  "Grooming Perks Bottom Sheet"

    /**
     * Builds the view in code instead of inflating XML, so the inflater and container go unused.
     * requireContext() needs the fragment to be attached, which is the case while onCreateView
     * runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view detaches from the window, so the composition lasts as long as the
            // fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The scheme is passed in explicitly, so the surface, onSurface and
                // onSurfaceVariant colours read below always come from
                // AppColorSchemes.LightColorScheme. They do not follow a scheme picked by the
                // device theme.
                MaterialTheme(colorScheme = AppColorSchemes.LightColorScheme) {
                    Content()
                }
            }
        }
    }


    /**
     * Lays out the whole sheet from top to bottom. It reads MaterialTheme.colorScheme, so it must
     * run inside the MaterialTheme set up in onCreateView, and its click handlers call dismiss()
     * on this fragment. The four perk rows share one pattern: a 40dp icon, a 15dp gap, then a
     * Column holding a 16sp bold title and a 14sp description. On a 360dp-wide screen the text
     * column gets 360 − 2×20 padding − 40 − 15 = 265dp, so the longer descriptions wrap onto more
     * lines.
     */
    @Composable
    fun Content(){

        // Only the top two corners are rounded, 16dp each. The background is drawn in that shape,
        // but the children are not clipped to it.
        Column(
            Modifier
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
        ) {
            // SpaceBetween puts the title at the start and the close icon at the end. The title is
            // measured first, so a longer title leaves less width for the icon.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {


                Text(
                    text = "Perks of pawsome dog grooming",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.libre_baskerville,

                    )

                // The clip comes before clickable, so the press ripple stays inside a circle
                // around the icon; swapping the order would give a rectangular ripple. A tap calls
                // dismiss(), the same as the button at the bottom.
                Icon(
                    painter = painterResource(R.drawable.cross_ic), contentDescription = "Cross Icon",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable{
                            dismiss()
                        }
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp,)
            ) {
                Icon(
                    painter = painterResource(R.drawable.verified_tick_bnw),
                    contentDescription = "Verified Icon",
                    modifier = Modifier.size(40.dp)
                )
                // Inside a Row, this 15dp spacer is the horizontal gap between the icon and the
                // text; its height has no visible effect.
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    Text(
                        text = "Certified groomers to groom your dog",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        lineHeight = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                    // onSurfaceVariant gives the description a lower-emphasis colour than the
                    // onSurface title above it. Its 18sp line height on 14sp text spaces the
                    // wrapped lines more loosely than the title's 17sp on 16sp.
                    Text(
                        text = "Trust your dog’s grooming to our trained and certified experts.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                }
            }

            // Puts 15dp of vertical space between consecutive perk rows; the same spacer separates
            // each of the rows below.
            Spacer(modifier = Modifier.size(15.dp))


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp,)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_grooming_dog),
                    contentDescription = "Grooming Icon",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    Text(
                        text = "1000+ sessions delivered",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        lineHeight = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                    Text(
                        text = "Experience you can count on—over 1000 sessions and happy pets served.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                }
            }

            Spacer(modifier = Modifier.size(15.dp))



            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp,)
            ) {
                // This is the only perk icon with an explicit tint. The other three use Icon's
                // default tint, the current content colour, so changing that colour would recolour
                // them but not this one.
                Icon(
                    painter = painterResource(R.drawable.ic_house),
                    contentDescription = "House Icon",
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    Text(
                        text = "At ease of your home",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        lineHeight = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                    Text(
                        text = "Enjoy professional grooming without leaving the comfort of your home.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                }
            }

            Spacer(modifier = Modifier.size(15.dp))



            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp,)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_calling),
                    contentDescription = "Calling Icon",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.size(15.dp))
                Column {
                    Text(
                        text = "6 Am-10 Pm customer support",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        lineHeight = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                    Text(
                        text = "We’re here for you and your furry friend, whenever you need us.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.libre_baskerville,

                        )
                }
            }

            Spacer(modifier = Modifier.size(15.dp))


            // The button is the second way out of the sheet and calls the same dismiss() as the
            // header close icon. Its colours are set directly, a white container with black text,
            // instead of coming from the colour scheme, so they do not follow LightColorScheme.
            PrimaryCta(
                text = "Awesome", onClick =  {
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                textColor = AppColors.black,
                containerColor = Color.White,
                cornerRadius = 12
            )

            // Leaves 15dp between the button and the bottom edge of the rounded surface
            // background.
            Spacer(modifier = Modifier.size(15.dp))


        }
    }



}
