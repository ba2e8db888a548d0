/*
 * Renders one user's public profile as a Compose column: a back row, avatar with name, location
 * and expert badge, optional bio, post and comment counts, an expert-only website link, a share
 * button and a horizontal list of the user's pets. When the profile's id enters composition,
 * UserProfileContent asks the PublicUserViewModel to load the post and comment counts. UserStats
 * observes the model's LiveData, so the numbers refresh as they arrive. The same model instance is
 * passed down, so loading and display go through one view model. Taps open a browser custom tab,
 * the share sheet, or the system back dispatcher.
 */
package app.profile

import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.viewmodel.compose.viewModel
import com.app.sploot.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import publicprofile.getCommentCount
import publicprofile.getPostCount

/**
 * Lays out each count as a bold number followed by a normal-weight label. Both values come from
 * the view model's LiveData, not from the user model, so they show whatever the count loaders last
 * posted.
 */
@Composable
fun UserStats(publicUserViewModel: PublicUserViewModel) {
    // Both states start at 0 until the LiveData first emits, so a profile briefly shows 0 Posts
    // and 0 Comments; each later emission recomposes this row.
    val page by publicUserViewModel.mutablePage.observeAsState(0)
    val total by publicUserViewModel.mutableTotal.observeAsState(0)

    Row(
        modifier = Modifier.padding(start = 20.dp, top = 12.dp)
    ) {
        Text(
            text = "${page}",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.sansFamily
        )
        Text(
            text = "Posts",
           modifier=Modifier.padding(start=4.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily
        )
        // The 15 dp gap separates the post pair from the comment pair, while each label keeps its
        // own 4 dp start padding from its number.
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = "${total}",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.sansFamily
        )
        Text(
            text = "Comments",
            modifier=Modifier.padding(start=4.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily
        )
    }
}

/**
 * Builds the full profile for userData. When no model is passed, it defaults to the view model
 * scoped to the nearest ViewModelStoreOwner, and that same instance is handed to UserStats below.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UserProfileContent(
    userData: NewUserModel,
    model: PublicUserViewModel = viewModel(),
    analytics: AnalyticsTracker,
    user: NewUserModel,
    database: FirebaseFirestore,
) {

    // Keyed on the id, the count loads run once when the profile first composes and again only if
    // a different user id is shown. Recompositions with the same id do not refetch, and the effect
    // is cancelled if this content leaves composition.
    LaunchedEffect(userData.id) {
        model.getPostCount(userData.id)
        model.getCommentCount(userData.id)
    }
    val context = LocalContext.current

    // Null when no dispatcher owner is provided in the composition, in which case tapping the back
    // icon does nothing.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(top = 10.dp)
    ) {

        // Its SpaceBetween arrangement pushes content to the edges, and the row's own click
        // handler is NoOpAction, so only the back icon acts on taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = NoOpAction)
                .padding(horizontal = 22.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Icon(painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "Back Icon",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(23.dp)
                    .clickable {
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the default back behaviour.
                    onBackPressedDispatcher?.onBackPressed()
                }

            )
        }

 Row(
            modifier = Modifier.padding(start = 20.dp, top = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

             // Glide loads photoUrl into a 77 dp circle, and DummyProfilePlaceholder supplies the
             // loading and failure images.
             GlideImage(model = userData.photoUrl ,
                 contentDescription = "profile picture",
                 modifier = Modifier.clip(CircleShape).size(77.dp),
                 requestBuilderTransform = DummyProfilePlaceholder)

            Column(modifier = Modifier.padding(start = 25.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = userData.name,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily
                    )

                    // Exact, case-sensitive match on the type string; only EXPERT profiles get the
                    // verified tick here and the website link further down.
                    if (userData.type == "EXPERT") {
                        Image(
                            painter = painterResource(id = R.drawable.verified_icon),
                            contentDescription = "Verified Tick",
                            modifier = Modifier.clip(CircleShape).size(20.dp)

                        )
                    }
                }
                // "City, Country" when the country has a name, otherwise just the city
                var city = userData.address?.city?.name
                // With no address, both lookups yield null and this block is skipped, so the Text
                // below shows an empty string.
                userData.address?.country?.let { country ->
                    if (!country.name.isNullOrEmpty()) {
                        city = "$city, ${country.name}"
                    }
                }
                Text(
                    text = city ?: "",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily
                )
            }
 }

        // The bio Text is omitted entirely when null or empty, so no extra 12 dp gap appears.
        if (!userData.bio.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp),
                text = userData.bio,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily
            )
        }
        UserStats(publicUserViewModel = model)
        // The link renders only for experts with a non-empty website, which is the condition the
        // !! assertions inside rely on.
        if (userData.type == "EXPERT") {
            if (!userData.website.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 12.dp)
                        .clickable {
                            // Builds a custom tab whose toolbar takes this fixed hex colour, then
                            // opens the normalized URL in it using the current context.
                            var toolbarColor = "#ef7123".toColorInt()
                            val builder = CustomTabsIntent.Builder()
                                .setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams.Builder()
                                        .setToolbarColor(toolbarColor)
                                        .build()
                                )
                            val customTabsIntent = builder.build()
                            val url = if (userData.website!!.startsWith("http://") || userData.website!!.startsWith("https://")) {
                                (userData.website!!)
                            } else {
                                "https://" + (userData.website!!)
                            }
                            customTabsIntent.launchUrl(context, Uri.parse(url))

                        },
                    text = userData.website!!,
                    color = AppColors.linkColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }
        Row {
            // The analytics event is logged before the share is started, so a click is recorded
            // even if the user then cancels sharing.
            Button(
                onClick = {
                    analytics.logEvent(
                        eventName = "ShareProfile_Clicked",
                        userId = userData.id,
                        name = userData.name,
                    )
                    AppUtils.shareProfile(context, userData.id)
                },
                modifier = Modifier.padding(start = 20.dp, top = 4.dp),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFFCEAF),
                    contentColor = Color(0xFFEF7123)
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.share_icon),
                    contentDescription = "Share"
                )
            }
        }
        // Applies 20 dp padding on every side and 23 dp between pet cards, and the list scrolls
        // horizontally across the full width.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(23.dp)
        )
        {
            // Pets flagged isDeleted are dropped before display; the filter reruns whenever this
            // list content is rebuilt, and an empty result renders no cards.
            val pets = userData.petProfiles.filter { !it.isDeleted }

            items(pets) {
                PetItemsList(
                    petList = it,
                    analytics = analytics,
                )
            }
        }
    }
}
