/*
 * Shows a fixed, text-only information panel built with Jetpack Compose and hosted in a fragment.
 * The panel holds a header, four icon-and-text rows and a button. onCreateView wraps Content in a
 * ComposeView under a dark Material color scheme, and Content reads its colors from that theme.
 * The panel holds no state and loads no data, and all of its text is hard-coded. Two controls
 * close it, the cross icon and the "Got it" button, and both call dismiss().
 */
package app.priretor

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
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.compose.button.LabeledButton
import app.home.ui.AppColorSchemes
import app.di.UserBaseFragment
import coil.compose.AsyncImage
import com.app.sploot.R

/**
 * Everything this fragment shows comes from Content, and the fragment adds only the screen label
 * and the view setup.
 */
class PrireTorBottomSheet : UserBaseFragment() {
    /**
     * Returns a constant label that never changes with arguments or state.
     */
    override fun getScreenName(): String {
        return "Partner Safety Bottom Sheet"
    }

    /**
     * All colors here come from MaterialTheme.colorScheme, so the panel's look depends on the
     * theme set in onCreateView. Called without that wrapper, it would use whatever scheme is in
     * scope.
     */
    @Composable
    fun Content() {
        // Only the top corners are rounded, by 16dp, so the bottom edge stays square.
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
        ) {
            // SpaceBetween pushes the title to the left edge and the close icon to the right, with
            // 20dp of side padding and 25dp above and below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Partner Safety & Fairness",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    fontFamily = AppFonts.sansFamily
                )
                // The icon has no padding or minimum size, so its touch area is only as large as
                // the drawable.
                Icon(painter = painterResource(id = R.drawable.cross_ic),
                    contentDescription = "Cross Icon",
                    modifier = Modifier.clip(CircleShape).clickable {
                        dismiss()
                    })
            }
            // Each of the four info rows has the same layout: a 40dp icon, a 15dp gap, then a bold
            // 16sp title over a 14sp body in onSurfaceVariant. A style change to one row has to be
            // copied by hand to the other three.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)){
                // The model is a drawable resource id, so Coil loads a local resource and no
                // network image.
                AsyncImage(model = R.drawable.ic_glass,
                    contentDescription = "glass icon",
                    modifier = Modifier.size(40.dp))
                Spacer(Modifier.size(15.dp))
                // The text column has no weight or width set, so it takes the width left after the
                // icon and the spacer, and the body text wraps inside it.
                Column() {
                Text("Offer a glass of water",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 17.sp)
                Text("Brighten your dog walker's day! Offer them water after their walk.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 18.sp)
                }

            }
            // The 15dp spacers between rows set the vertical rhythm. With the header's 25dp bottom
            // padding, the first row sits lower than the gap between later rows.
            Spacer(Modifier.size(15.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)){
                AsyncImage(model = R.drawable.ic_shield,
                    contentDescription = "shield icon",
                    modifier = Modifier.size(40.dp))
                Spacer(Modifier.size(15.dp))
                Column() {
                    Text("Accidents and Insurance",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 17.sp)
                    Text("Rest easy! Torvavik covers your dog walker's medical expenses if an injury takes place.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 18.sp)
                }

            }
            Spacer(Modifier.size(15.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)){
                AsyncImage(model = R.drawable.ic_leaves,
                    contentDescription = "leaves icon",
                    modifier = Modifier.size(40.dp))
                Spacer(Modifier.size(15.dp))
                Column() {
                    Text("Leaves and Replacement",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 17.sp)
                    Text("If your walker is on leave, we'll try to find a replacement. If not, we'll extend your subscription",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 18.sp)
                }

            }
            Spacer(Modifier.size(15.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)){
                AsyncImage(model = R.drawable.plan_inclusions_clock,
                    contentDescription = "clock icon",
                    modifier = Modifier.size(40.dp))
                Spacer(Modifier.size(15.dp))
                Column() {
                    Text("Why delays happen?",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 17.sp)
                    Text("Delays may occur due to rain, traffic, or accidents. Thank you for understanding.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 18.sp)
                }

            }
            Spacer(Modifier.size(15.dp))
            // The button's onClick runs the same dismiss() as the cross icon, so both paths close
            // the panel the same way.
            LabeledButton(
                text = "Got it",
                onClick = {
                    dismiss()
                },
                textModifier = Modifier.padding(vertical = 14.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                backgroundColor = AppColors.primary,
                textColor = Color.White,
                cornerRadius = 12,
            )
            // This trailing spacer keeps the button 15dp clear of the panel's bottom edge.
            Spacer(Modifier.size(15.dp))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, but onCreateView only runs
        // while it is attached.
        val view = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed. In a
            // fragment that owner is the view lifecycle, so a recreated view gets a fresh
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The dark scheme is forced whatever the system theme is, so surface, onSurface
                // and onSurfaceVariant in Content always come from
                // AppColorSchemes.DarkColorScheme.
                MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {
                    // The labelled receiver ties the call to this fragment's Content member from
                    // inside the nested composable lambdas.
                    this@PrireTorBottomSheet.Content()
                }
            }
        }
        return view
    }
}
