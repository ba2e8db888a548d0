/*
 * Shows a sheet telling the user they already hold a subscription, with three choices: view that
 * plan, set up a separate new subscription, or renew the existing one. onCreateView reads a
 * LatestPlansModel from the fragment arguments, picks one plan from it and passes that plan to
 * showPlan inside a ComposeView. showPlan draws a header, a short explanation, a tappable card
 * with the plan's name and dates, and two buttons. Each tap target gets an action object built
 * from this fragment, so the tap behaviour is defined outside this class. plansModel keeps its
 * empty default until onCreateView runs.
 */
package app.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels

import coil.compose.AsyncImage

import com.app.sploot.R
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.ShopViewModel

import app.design.fonts.AccentColor
import app.design.fonts.AppFontFamily
import app.compose.button.LabeledButton
import app.util3.AppUtils
import app.home.ui.AppColorSchemes

/**
 * The whole UI is built in Compose from the arguments bundle, and no layout XML is inflated.
 */
class SubscriptionBottomSheet : HiltFragmentBase() {

    val swViewModel: SelfWalkViewModel by viewModels()


    val shopViewModel: ShopViewModel by viewModels()

    var onSubscriptionChanged: ((Boolean) -> Unit)? = null
    /**
     * Replaced in onCreateView by the parcelled argument, or by a fresh empty model when none was
     * passed. Reading it before the view exists gives the default.
     */
    var plansModel: LatestPlansModel = LatestPlansModel()
    /**
     * Fixed label for this screen, returned as the override of the base class hook.
     */
    override fun getScreenName(): String {
        return "active sub bottom sheet"
    }

    /**
     * Draws one plan. It needs a non-null NewTrialsNPlans, which is why onCreateView only calls it
     * after picking a plan.
     */
    @Composable
    fun showPlan(plan: NewTrialsNPlans) {
        // The dark scheme supplies the onBackground, onSurfaceVariant, surface and surfaceVariant
        // colours used below. The column background itself is a fixed white.
        MaterialTheme(
            colorScheme = AppColorSchemes.DarkColorScheme
        ) {

            // Only the top two corners are rounded, so the sheet's lower edge stays square.
            Column(
                modifier = Modifier.background(
                    Color.White,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = "info icon",
                        modifier = Modifier.size(12.dp),
                        tint = AccentColor
                    )
                    Text(
                        text = "Subscription found",
                        modifier = Modifier.padding(start = 6.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily
                    )
                }

                Text(
                    text = "You already have a subscription. Purchasing a new one will create a separate subscription",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )

                // The whole plan card is one click target, including the stamp, the name, the
                // dates and the "View plan" label.
                Row(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 16.dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                        .clickable(onClick = ViewPlanAction(this@SubscriptionBottomSheet)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = R.drawable.torvavik_stamp,
                        contentDescription = "colored stamp",
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(20.dp)
                    )
                    // weight(1f) gives this column all the width left after the stamp and the
                    // label, so "View plan" stays at the right end however long the plan name is.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp)
                    ) {
                        Text(
                            text = plan.plan.name,
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        )
                        // Start date, followed by the end date when the plan has one.
                        val dateText = plan.end?.let {
                            "${
                                AppUtils.formatDateLong(plan.start)
                            } - ${
                                AppUtils.formatDateLong(it)
                            }"
                        } ?: AppUtils.formatDateLong(plan.start)
                        // If end is null the text is just the formatted start date. Otherwise it
                        // is the two formatted dates joined by " - ".
                        Text(
                            text = dateText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily
                        )
                    }
                    Text(
                        text = "View plan",
                        modifier = Modifier.padding(end = 12.dp),
                        color = AccentColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily
                    )

                }


                Text(
                    text = "Do you wish to create a new subscription?",
                    modifier = Modifier.padding(top = 20.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                )


                // Modifier order matters here. The outer padding comes before background and
                // border, so both are inset 16dp from the sides and 10dp from the top. The
                // trailing vertical padding comes after clickable, so the 10dp above and below the
                // text is still inside the coloured, bordered and tappable area.
                Text(
                    text = "Yes, setup subscription",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                        .border(BorderStroke(0.75.dp, AccentColor), RoundedCornerShape(12.dp))
                        .clickable(onClick = OpenSubscriberPlansAction(this@SubscriptionBottomSheet))
                        .padding(vertical = 10.dp),
                    fontSize = 13.sp,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )


                // Tapping this button runs a continuation built from this fragment. It does not go
                // through the plan-list action used by the button above.
                LabeledButton(
                    text = "No, renew existing subscription",
                    onClick = RequestWithAccessTokenContinuation(this@SubscriptionBottomSheet),
                    textModifier = Modifier.padding(vertical = 0.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 30.dp),
                    backgroundColor = AccentColor,
                    cornerRadius = 12,
                    fontSize = 13
                )

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is created from the fragment's context and is never inflated, so the inflater
        // and container are not used.
        val view = ComposeView(requireContext())
        // Ties disposal of the composition to the lifecycle of the view tree, not to detaching
        // from the window, so the content is torn down with the fragment's view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Reads the "subscriptionData" key. A missing bundle or a missing key both fall back to an
        // empty model, so the selection below runs on null lists.
        plansModel = arguments?.getParcelable<LatestPlansModel>("subscriptionData") ?: LatestPlansModel()
        // Prefer an active subscription, then a pending one, then the latest expired one.
        val model: NewTrialsNPlans? = plansModel.activeSubscriptions?.takeIf { !it.isNullOrEmpty() }?.let { it.firstOrNull() }
            ?: plansModel.pendingSubscriptions?.takeIf { !it.isNullOrEmpty() }?.let { it.firstOrNull() }
            ?: plansModel.latestExpiredSubscription
        // The plan is chosen once, before setContent. For example, with activeSubscriptions as an
        // empty list, takeIf drops it to null, and if pendingSubscriptions holds [p] then p is
        // shown. When both lists are null or empty, latestExpiredSubscription is used as it is.
        view.setContent {
            MaterialTheme(
                colorScheme = AppColorSchemes.DarkColorScheme
            ) {
                // When no plan was found, only the empty theme is composed and the sheet shows
                // nothing. This second MaterialTheme sits around showPlan, which also opens its
                // own theme with the same scheme.
                model?.let { showPlan(it) }
            }
        }
        return view
    }
}
