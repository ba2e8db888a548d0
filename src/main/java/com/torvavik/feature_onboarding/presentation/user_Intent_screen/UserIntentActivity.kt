/*
 * Lets the user pick interests from a two-column grid and saves their keys on the current user as
 * "intents" through OnboardingViewModel.registerUser. Either a non-null registerUserResponse or
 * having no current user leads to openLocationStep. That method records the onboarding stage,
 * starts the location screen and finishes this one. Errors only dismiss the loader, so Continue
 * can be pressed again. A referral notice shows on top when the launching intent asks for it.
 */
package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity
import com.app.sploot.R
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import components.PrimaryButton
import progress.StepIndicator
import theme.AppColors
import theme.AppFontFamily
import kotlin.jvm.internal.Ref

/**
 * Third onboarding step: the user picks what they came for. The picked interest keys are saved on
 * the user as "intents", then the location step opens.
 */
class UserIntentActivity : BaseActivity() {

    private val onboardingViewModel by viewModels<OnboardingViewModel>()

    /** Each option: its name, picture and interest key, with the hint shown once it is picked. */
    private val intentOptions = listOf(
        Triple("Learn about pet care", R.drawable.ic_intent_learn, "learn") to "Courses, quizzes and vet-approved reads for every stage of your pet's life.",
        Triple("Meet pet parents", R.drawable.ic_intent_community, "community") to "Share moments, ask questions and join groups near you.",
        Triple("Shop for my pet", R.drawable.ic_intent_shop, "shop") to "Food, treats and toys delivered to your door.",
        Triple("Walks and grooming", R.drawable.ic_intent_services, "services") to "Book trusted walkers and groomers around you."
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingViewModel.registerUserResponse.observe(this) { if (it != null) openLocationStep() }
        onboardingViewModel.errorMessage.observe(this) { if (!it.isNullOrBlank()) dismissLoadingDialog() }
        setContent { MaterialTheme { UserIntentContent(this) } }
    }

    @Composable
    fun UserIntentScreen() {
        // Holds the picked keys and starts empty. Continue does not check it, so an empty list is
        // sent as is.
        val selected = remember { mutableStateOf(listOf<String>()) }
        // The options sit in a Ref holder kept across recompositions, so the grid content receives
        // the same holder each time.
        val items = remember { Ref.ObjectRef<List<Pair<Triple<String, Int, String>, String>>>().apply { element = intentOptions } }
        // Read from the launching intent only on first composition. Once cleared, the dialog stays
        // hidden.
        val showReferralSheet = remember { mutableStateOf(intent.getBooleanExtra("shouldShowReferralSheet", false)) }
        Column(Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
            StepIndicator(3, 4, Modifier.padding(vertical = 20.dp))
            Text(
                "What brings you here?",
                Modifier.padding(bottom = 12.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )
            // weight(1f) lets the grid take the leftover height, which keeps the Continue button
            // on screen below it.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.weight(1f),
                content = GridContent(items, this@UserIntentActivity, selected)
            )
            PrimaryButton(
                text = "Continue",
                onClick = InvokeCallback { saveIntents(selected.value) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                contentModifier = Modifier.padding(vertical = 8.dp)
            )
        }
        if (showReferralSheet.value) {
            AlertDialog(
                onDismissRequest = ClearFlag(showReferralSheet),
                confirmButton = { TextButton(onClick = ClearFlagAction(showReferralSheet)) { Text("Got it") } },
                text = { Text("Your referral code is applied. Rewards reach you once you are all set up.") }
            )
        }
    }

    /** One option of the grid: a bordered card that shows its hint below it while picked. */
    @Composable
    fun IntentOptionItem(name: String, image: Int, selected: Boolean, onClick: () -> Unit, subIntent: String) {
        // Padding before the border spaces the cards apart. Padding after clickable puts the inner
        // space inside the touch area.
        Column(
            Modifier
                .padding(6.dp)
                .border(1.dp, if (selected) AppColors.accent else AppColors.optionBorder, RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(image), contentDescription = name, modifier = Modifier.size(48.dp))
            Text(name, Modifier.padding(top = 8.dp), fontSize = 15.sp, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
            // The hint and its triangle are composed only while the card is picked, and they slide
            // vertically as they come and go.
            AnimatedVisibility(
                visible = selected,
                enter = slideInVertically(initialOffsetY = HalveIntFirst),
                exit = slideOutVertically(targetOffsetY = HalveIntSecond)
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Canvas(Modifier.padding(top = 6.dp).size(12.dp), onDraw = TrianglePainter)
                    TextContent(subIntent)
                }
            }
        }
    }

    /**
     * With no current user, nothing is sent and the flow moves straight on. Otherwise the loader
     * shows and the answer arrives through the registerUserResponse observer set in onCreate.
     */
    private fun saveIntents(intents: List<String>) {
        val user = onboardingViewModel.currentUser()
        if (user == null) {
            openLocationStep()
            return
        }
        showLoader()
        // Sends the user's id and name with the intents map. For example, picking the learn and
        // shop cards sends the keys learn and shop under "intents".
        onboardingViewModel.registerUser(user.id, "", user.name, mapOf("intents" to intents))
    }

    private fun openLocationStep() {
        // Returns early once finishing, so a second call, such as another registerUserResponse
        // emission, does not start the location screen twice.
        if (isFinishing) return
        dismissLoadingDialog()
        sharedPref.putInt("-ONBOARDING_STAGE", 5)
        startActivity(Intent(this, LocationPermissionActivity::class.java))
        // Finishing takes this step off the back stack, so Back from the location screen does not
        // return here.
        finish()
    }
}
