/*
 * Builds the signed-in user's settings screen from two sources. The user is first read from shared
 * preferences, then replaced by each value that moreViewModel.userData posts, and the coin count
 * is given to ShopObserverEffect to fill. Menu rows route by their title: settingsMenu holds the
 * titles, SettingsSection draws them and hands clicks to MenuItemClickAction, and onMenuItemClick
 * maps a title to the activity it starts. The observers live as long as SettingsScreen's
 * composition.
 */
package com.torvavik.screens.userProfilePublic.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleEventObserver
import app.userprofile.LifecycleEventHandler
import app.userprofile.SettingInProfileBackButton
import app.userprofile.SettingInProfileContent
import app.userprofile.SettingsLazyListBuilder
import app.userprofile.ShopObserverEffect
import app.userprofile.UserProfileInjector
import com.app.sploot.R
import com.google.gson.Gson
import com.torvavik.feature_notification.presentation.manage_notification_screen.ManageNotificationActivity
import com.torvavik.feature_onboarding.presentation.notification_permission_screen.NotificationPermissionActivity
import com.torvavik.feature_user_profile.presentation.delete_account_screen.DeleteAccountActivity
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.medical.HealthRecordsActivity
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.petprofile.ui.PetProfileDetailActivity
import com.torvavik.screens.reminder.ui.AddReminderActivity
import com.torvavik.screens.settings.AllSupportTicketsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.userprofile.SavedPosts
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import app.di.BaseActivity

/**
 * The settings hub of one's own profile: the profile card with the pets, refer & earn, and the
 * menu sections below; each menu row opens its screen, Logout signs out. The user is reloaded
 * each time the screen comes back to the front.
 */
class SettingInProfile : BaseActivity() {

    val moreViewModel by viewModels<MoreViewModel>()
    val shopViewModel by viewModels<ShopViewModel>()

    /**
     * Titles here must match the strings in onMenuItemClick exactly; a title missing there falls
     * to its else branch, and the row then does nothing. Sections and items appear in list order.
     */
    val settingsMenu = Menu(
        listOf(
            MenuSection(
                "Account",
                listOf(
                    SettingsMenuItem("Edit Profile", R.drawable.ic_my_profile),
                    SettingsMenuItem("Saved Posts", R.drawable.ic_bookmark),
                    SettingsMenuItem("Notifications", R.drawable.ic_notification),
                    SettingsMenuItem("Payment Methods", R.drawable.ic_card),
                )
            ),
            MenuSection(
                "My Pets",
                listOf(
                    SettingsMenuItem("Health Records", R.drawable.healthrecords_icon),
                    SettingsMenuItem("Reminders", R.drawable.ic_reminder_vaccine),
                )
            ),
            MenuSection(
                "Help",
                listOf(
                    SettingsMenuItem("Help & Support", R.drawable.support_headset),
                    SettingsMenuItem("Delete Account", R.drawable.ic_delete_black),
                    SettingsMenuItem("Logout", R.drawable.ic_left_arrow),
                )
            ),
        )
    )

    override fun injectActivity() {
        // The injected flag makes injection run once, however often injectActivity is called.
        if (!injected) {
            injected = true
            (generatedComponent() as UserProfileInjector).injectSettingInProfile(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SettingInProfileContentLambda(this).invoke() }
    }

    /**
     * A missing or blank "USER" entry yields an empty NewUserModel rather than null, so the screen
     * always has a user to draw until userData posts.
     */
    private fun storedUser(): NewUserModel =
        sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, NewUserModel::class.java) }
            ?: NewUserModel()

    /** Opens the screen of a menu row, by its title. */
    fun onMenuItemClick(title: String) {
        // The event is logged before the title is matched, so clicks on titles with no screen are
        // logged too.
        analytics.logEvent("Settings_menu_clicked", action = title)
        // The when yields the target class for plain screens. Logout and unknown titles leave
        // through return and never reach the shared startActivity below.
        val target = when (title) {
            "Edit Profile" -> UserEditProfileActivity::class.java
            "Saved Posts" -> SavedPosts::class.java
            "Notifications" -> ManageNotificationActivity::class.java
            "Payment Methods" -> SavedPaymentMethodsActivity::class.java
            "Health Records" -> HealthRecordsActivity::class.java
            "Reminders" -> AddReminderActivity::class.java
            "Help & Support" -> AllSupportTicketsActivity::class.java
            "Delete Account" -> DeleteAccountActivity::class.java
            // After signing out, the sign-in flow starts at its notification choice, which leads to the login: the
            // choice takes the place of the login screen that onLogout opened, so one login screen is left.
            "Logout" -> return onLogout().also {
                // NEW_TASK with CLEAR_TASK clears the existing task before this activity starts,
                // so Back cannot return to the signed-out settings.
                startActivity(Intent(this, NotificationPermissionActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            else -> return
        }
        startActivity(Intent(this, target))
    }

    /** A pet card opens that pet's profile. */
    fun petCardAction(): (NewPetModel) -> Unit = { pet ->
        startActivity(Intent(this, PetProfileDetailActivity::class.java).putExtra("SELECTED_FEED", pet))
    }

    @Composable
    fun SettingsScreen() {
        // Seeded from shared preferences so the card shows the stored user at once; each userData
        // post then replaces it.
        val userState = remember { mutableStateOf(storedUser()) }
        // The coin count shows the default GameTokenModel value until ShopObserverEffect updates
        // tokenState.
        val tokenState = remember { mutableStateOf(GameTokenModel()) }
        DisposableEffect(this, effect = ShopObserverEffect(this, tokenState))
        // Keyed on the activity, which stays the same for this screen's life, so both observers
        // are added once per entry into composition; onDispose removes both.
        DisposableEffect(this) {
            val userObserver = androidx.lifecycle.Observer<NewUserModel> { userState.value = it }
            moreViewModel.userData.observe(this@SettingInProfile, userObserver)
            val handler = LifecycleEventHandler(this@SettingInProfile)
            // Every lifecycle event of the activity is passed to LifecycleEventHandler together
            // with its owner.
            val lifecycleObserver = LifecycleEventObserver { owner, event -> handler(owner, event) }
            lifecycle.addObserver(lifecycleObserver)
            onDispose {
                moreViewModel.userData.removeObserver(userObserver)
                lifecycle.removeObserver(lifecycleObserver)
            }
        }
        // The top bar's actions show the coin icon next to tokenState's value. The list content
        // comes from SettingsLazyListBuilder, which is given the user state, this activity and a
        // new ArrayList copy of the user's pets made on each recomposition.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Settings") },
                    navigationIcon = { SettingInProfileBackButton(this) },
                    actions = {
                        Image(painterResource(R.drawable.ic_torvavik_coin), "coins", Modifier.size(20.dp))
                        Text("${tokenState.value.value}", Modifier.padding(horizontal = 12.dp))
                    }
                )
            }
        ) { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding),
                content = SettingsLazyListBuilder(userState, this, ArrayList(userState.value.petProfiles))
            )
        }
    }

    /** One card: the section's title, then a row per item. */
    @Composable
    fun SettingsSection(section: MenuSection) {
        // One card per section, drawn in the theme's surface color, with its text in onSurface.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            Text(
                text = section.sectionTitle,
                modifier = Modifier.padding(start = 14.dp, top = 14.dp),
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
            for (item in section.items) {
                // clickable comes before padding, so the whole padded row is the tap target; the
                // item itself goes to MenuItemClickAction.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = app.userprofile.MenuItemClickAction(this@SettingInProfile, item))
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The item title doubles as the icon's content description.
                    Image(painterResource(item.icon), item.title, Modifier.size(24.dp))
                    Text(item.title, Modifier.padding(start = 12.dp), color = MaterialTheme.colorScheme.onSurface)
                }
            }
        }
    }

    companion object {
        /**
         * Called with no arguments, MaterialTheme supplies its default color scheme, typography
         * and shapes to everything inside.
         */
        @Composable
        fun Content(profile: SettingInProfile) {
            MaterialTheme { SettingInProfileContent(profile) }
        }
    }
}
