/*
 * Fills the injected members of many activity screens from one shared singleton component, and
 * hands out the builders that fragments and view models need. Each inject method reads the
 * providers held on singletonComponent (sharedPrefManager, firestore, glideRequestManager, gson)
 * and calls its createNetworkMonitor() method, then stores the results in the screen's public
 * members sharedPref, analytics, db and, for some screens, glide or gson. Every field the class
 * declares is a final reference, to itself or to one of the two parent components, set once during
 * construction. fragmentComponentBuilder and getHiltInternalFactoryFactory pass those parents on,
 * so fragments and view models draw from the same singleton providers as the activities.
 */
package app.di;

import android.app.Application;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.torvavik.feature_notification.presentation.manage_notification_screen.ManageNotificationActivity;
import com.torvavik.feature_notification.presentation.notification_screen.NotificationActivity;
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity;
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity;
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity;
import com.torvavik.feature_torvavik_events.presentation.all_events_screen.AllEventsActivity;
import com.torvavik.feature_torvavik_events.presentation.event_detail_screen.EventDetailActivity;
import com.torvavik.feature_torvavik_events.presentation.events_booking_screen.EventsBookingActivity;
import com.torvavik.screens.BriviTia.EmailBlockerActivity;
import com.torvavik.screens.addons.MemoryBook;
import com.torvavik.screens.addons.TorvavikWrappedActivity;
import com.torvavik.screens.lanvaro.CommentsActivity;
import com.torvavik.screens.lanvaro.PostActivity;
import com.torvavik.screens.lanvaro.ui.NewPostActivity;
import com.torvavik.screens.lanvaro.ui.PostMediaSelectionActivity;
import com.torvavik.screens.lanvaro.ui.SearchUsersActivity;
import com.torvavik.screens.business.BusinessListingActivity;
import com.torvavik.screens.chat.AllChatsActivity;
import com.torvavik.screens.chat.AllCommunitiesActivity;
import com.torvavik.screens.chat.AllMediaView;
import com.torvavik.screens.chat.BlockedChatActivity;
import com.torvavik.screens.chat.FullImageActivity;
import com.torvavik.screens.chat.GroupDetails;
import com.torvavik.screens.chat.MainChatActivity;
import com.torvavik.screens.chat.NewChatActivity;
import com.torvavik.screens.chat.NewGroupDetails;
import com.torvavik.screens.chat.PinnedMessagesActivity;
import com.torvavik.screens.chat.RequestedChatsActivity;
import com.torvavik.screens.dogWalking.DogWalkingLandingActivity;
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity;
import com.torvavik.screens.dogWalking.MapsActivity;
import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity;
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity;
import com.torvavik.screens.dogWalking.SelectPetSelfWalk;
import com.torvavik.screens.dogWalking.ShareSelfWalkActivity;
import com.torvavik.screens.dogWalking.StaticMap;
import com.torvavik.screens.dogWalking.WalkDetailsActivity;
import com.torvavik.screens.dogWalking.WalkerProfileActivity;
import com.torvavik.screens.dogWalking.WalksTabActivity;
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity;
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity;
import com.torvavik.screens.dogWalking.newflows.PlanConfirmationActivity;
import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity;
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans;
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity;
import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity;
import com.torvavik.screens.gptWrappers.GPTChatActivity;
import com.torvavik.screens.home.AllNotes;
import com.torvavik.screens.home.CreateNote;
import com.torvavik.screens.home.Faqs;
import com.torvavik.screens.home.HealthrecordsNew;
import com.torvavik.screens.home.NewMemories;
import com.torvavik.screens.home.PetsData;
import com.torvavik.screens.home.SharePet;
import com.torvavik.screens.home.SingleFaq;
import com.torvavik.screens.home.compose.TokenHistoryActivity;
import com.torvavik.screens.home.game.ZentaTia;
import com.torvavik.screens.home.ui.ContentGridActivity;
import com.torvavik.screens.home.ui.HomeActivity;
import com.torvavik.screens.home.ui.PostMemoryChallenges;
import com.torvavik.screens.learn.AllBlogCategoriesActivity;
import com.torvavik.screens.learn.CommitmentActivity;
import com.torvavik.screens.learn.LearnAllBlogs;
import com.torvavik.screens.learn.LearnCategoryActivity;
import com.torvavik.screens.learn.LearnCourseLandingActivity;
import com.torvavik.screens.learn.LearnCouseChaptersActivity;
import com.torvavik.screens.learn.LearnHistory;
import com.torvavik.screens.learn.OnlyVideoView;
import com.torvavik.screens.learn.QuizActivity;
import com.torvavik.screens.learn.Reels;
import com.torvavik.screens.learn.SearchLearnActivity;
import com.torvavik.screens.login.ui.MainActivity;
import com.torvavik.screens.login.ui.VerifyOtpActivity;
import com.torvavik.screens.medical.HealthRecordsActivity;
import com.torvavik.screens.medical.ReminderActivity;
import com.torvavik.screens.more.ui.FullImageViewActivity;
import com.torvavik.screens.more.ui.PetProfileActivity;
import com.torvavik.screens.notification.NotificationsCenterActivity;
import com.torvavik.screens.onboarding.ui.BreedSelectActivity;
import com.torvavik.screens.onboarding.ui.CommunityGuidelinesActivity;
import com.torvavik.screens.onboarding.ui.LocationSelectActivity;
import com.torvavik.screens.onboarding.ui.NewUserOnboarding;
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity;
import com.torvavik.screens.onboardingnew.OnboardingUserPetActivity;
import com.torvavik.screens.onboardingnew.OnlyPetDetails;
import com.torvavik.screens.petprofile.ui.PetProfileDetailActivity;
import com.torvavik.screens.petprofile.ui.ShareProfileActivity;
import com.torvavik.screens.reminder.ui.AddReminderActivity;
import com.torvavik.screens.search.SearchActivity;
import com.torvavik.screens.settings.AllSupportTicketsActivity;
import com.torvavik.screens.settings.HTMLViewActivity;
import com.torvavik.screens.settings.SupportTicketDetailsActivity;
import com.torvavik.screens.shop.AllProducts;
import com.torvavik.screens.shop.Cart;
import com.torvavik.screens.shop.CheckoutActivity;
import com.torvavik.screens.shop.OrderHistory;
import com.torvavik.screens.shop.OrderHistoryDetails;
import com.torvavik.screens.shop.PostOrderReviewActivity;
import com.torvavik.screens.shop.SavedPaymentMethodsActivity;
import com.torvavik.screens.shop.ShopifyProductPage;
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity;
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity;
import com.torvavik.screens.userProfilePublic.activities.PetViewPublic;
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView;
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile;
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView;
import com.torvavik.screens.userprofile.CompleteProfileActivity;
import com.torvavik.screens.userprofile.SavedPosts;
import com.torvavik.screens.userprofile.ui.EditPosts;
import com.torvavik.screens.userprofile.ui.MyProfileActivity;
import com.torvavik.screens.userprofile.ui.SharePetProfileinProfileSection;
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext;

/**
 * Extends AppComponent and overrides its per-screen inject methods. Several overloads share the
 * plain name inject, and the compiler picks one by the static type of the screen passed in, so
 * that type decides which assignments run.
 */
public final class ActivityComponentImpl extends AppComponent {

    /**
     * Alias of this instance, handed to the fragment builder so the child can reach back to this
     * activity component. The field initializer runs before the constructor body, so it is already
     * set when any method is called.
     */
    public final ActivityComponentImpl self = this;

    /**
     * Source of every provider and factory this class reads. It is final, so all screens injected
     * through this instance see the same singleton component for its whole life.
     */
    public final AppComponent2 singletonComponent;

    /**
     * Only forwarded to the fragment and view-model builders; none of the inject methods here
     * reads from it.
     */
    public final ComponentImpl activityRetainedComponent;

    /**
     * Stores both parents without checking them. A null singletonComponent is not caught here and
     * only surfaces as a NullPointerException on the first inject call or builder request.
     */
    public ActivityComponentImpl(
            AppComponent2 singletonComponent,
            ComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Sets the three members every screen here receives. Each value is fetched from
     * singletonComponent at call time, so calling this again assigns whatever the providers return
     * then.
     */
    @Override
    public void injectPostOrderReview(PostOrderReviewActivity postOrderReviewActivity) {
        postOrderReviewActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        postOrderReviewActivity.analytics = singletonComponent.createNetworkMonitor();
        postOrderReviewActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Same three members as the review screen: the shared-preferences manager, the value
     * createNetworkMonitor() returns for analytics, and the firestore handle for db.
     */
    @Override
    public void injectUserPublicProfileView(UserPublicProfileView userPublicProfileView) {
        userPublicProfileView.sharedPref = singletonComponent.sharedPrefManager.get();
        userPublicProfileView.analytics = singletonComponent.createNetworkMonitor();
        userPublicProfileView.db = singletonComponent.firestore.get();
    }

    /**
     * The three assignments read only singletonComponent and never each other, so their order can
     * change without effect.
     */
    @Override
    public void injectMemoryBook(MemoryBook memoryBook) {
        memoryBook.sharedPref = singletonComponent.sharedPrefManager.get();
        memoryBook.analytics = singletonComponent.createNetworkMonitor();
        memoryBook.db = singletonComponent.firestore.get();
    }

    /**
     * Assigns sharedPref, analytics and db on the walk-details screen from the singleton
     * providers.
     */
    @Override
    public void injectWalkDetails(WalkDetailsActivity walkDetailsActivity) {
        walkDetailsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        walkDetailsActivity.analytics = singletonComponent.createNetworkMonitor();
        walkDetailsActivity.db = singletonComponent.firestore.get();
        com.bumptech.glide.RequestManager glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * Adds glide to the usual three members, taken from singletonComponent.glideRequestManager,
     * the same provider every other screen here with a glide member uses.
     */
    @Override
    public void injectShareSelfWalk(ShareSelfWalkActivity shareSelfWalkActivity) {
        shareSelfWalkActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        shareSelfWalkActivity.analytics = singletonComponent.createNetworkMonitor();
        shareSelfWalkActivity.db = singletonComponent.firestore.get();
        shareSelfWalkActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The inject overload chosen when the argument's type is ManageNotificationActivity; it sets
     * the standard three members.
     */
    @Override
    public void inject(ManageNotificationActivity manageNotificationActivity) {
        manageNotificationActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        manageNotificationActivity.analytics = singletonComponent.createNetworkMonitor();
        manageNotificationActivity.db = singletonComponent.firestore.get();
    }

    /**
     * NewGroupDetails gets the standard three members plus the Glide request manager for glide.
     */
    @Override
    public void injectNewGroupDetails(NewGroupDetails newGroupDetails) {
        newGroupDetails.sharedPref = singletonComponent.sharedPrefManager.get();
        newGroupDetails.analytics = singletonComponent.createNetworkMonitor();
        newGroupDetails.db = singletonComponent.firestore.get();
        newGroupDetails.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The login-package MainActivity receives the same three members as most screens here, with no
     * login-specific dependency added.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        mainActivity.analytics = singletonComponent.createNetworkMonitor();
        mainActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics, db and glide on the profile-section share screen, each from its
     * singleton provider.
     */
    @Override
    public void injectSharePetProfileinProfileSection(SharePetProfileinProfileSection sharePetProfileinProfileSection) {
        sharePetProfileinProfileSection.sharedPref = singletonComponent.sharedPrefManager.get();
        sharePetProfileinProfileSection.analytics = singletonComponent.createNetworkMonitor();
        sharePetProfileinProfileSection.db = singletonComponent.firestore.get();
        com.google.gson.Gson gson = singletonComponent.gson.get();
        sharePetProfileinProfileSection.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The communities list receives the standard three members and glide.
     */
    @Override
    public void injectAllCommunities(AllCommunitiesActivity allCommunitiesActivity) {
        allCommunitiesActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        allCommunitiesActivity.analytics = singletonComponent.createNetworkMonitor();
        allCommunitiesActivity.db = singletonComponent.firestore.get();
        allCommunitiesActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The dog-walking landing screen gets sharedPref, analytics and db from the singleton
     * component.
     */
    @Override
    public void injectDogWalkingLanding(DogWalkingLandingActivity dogWalkingLandingActivity) {
        dogWalkingLandingActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        dogWalkingLandingActivity.analytics = singletonComponent.createNetworkMonitor();
        dogWalkingLandingActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for FullImageViewActivity in the more package; it differs from
     * injectFullImage below, which takes the chat package's FullImageActivity.
     */
    @Override
    public void inject(FullImageViewActivity fullImageViewActivity) {
        fullImageViewActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        fullImageViewActivity.analytics = singletonComponent.createNetworkMonitor();
        fullImageViewActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for the walking checkout screen, setting the standard three members.
     */
    @Override
    public void inject(WalkingCheckoutActivity walkingCheckoutActivity) {
        walkingCheckoutActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        walkingCheckoutActivity.analytics = singletonComponent.createNetworkMonitor();
        walkingCheckoutActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The user's own profile screen gets the three standard members plus glide.
     */
    @Override
    public void injectMyProfileActivity(MyProfileActivity myProfileActivity) {
        myProfileActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        myProfileActivity.analytics = singletonComponent.createNetworkMonitor();
        myProfileActivity.db = singletonComponent.firestore.get();
        myProfileActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * HealthrecordsNew receives the three standard members and glide; it is a separate screen from
     * HealthRecordsActivity, which has its own method further down.
     */
    @Override
    public void injectHealthrecordsNew(HealthrecordsNew healthrecordsNew) {
        healthrecordsNew.sharedPref = singletonComponent.sharedPrefManager.get();
        healthrecordsNew.analytics = singletonComponent.createNetworkMonitor();
        healthrecordsNew.db = singletonComponent.firestore.get();
        healthrecordsNew.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The add-reminder screen gets sharedPref, analytics and db.
     */
    @Override
    public void injectAddReminder(AddReminderActivity addReminderActivity) {
        addReminderActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        addReminderActivity.analytics = singletonComponent.createNetworkMonitor();
        addReminderActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The product list screen gets the standard three members.
     */
    @Override
    public void injectAllProducts(AllProducts allProducts) {
        allProducts.sharedPref = singletonComponent.sharedPrefManager.get();
        allProducts.analytics = singletonComponent.createNetworkMonitor();
        allProducts.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for SubscriberPlans, setting sharedPref, analytics and db.
     */
    @Override
    public void inject(SubscriberPlans subscriberPlans) {
        subscriberPlans.sharedPref = singletonComponent.sharedPrefManager.get();
        subscriberPlans.analytics = singletonComponent.createNetworkMonitor();
        subscriberPlans.db = singletonComponent.firestore.get();
    }

    /**
     * The checkout screen in the shop package gets the standard three members. It is separate from
     * the walking checkout overload above, which takes a different type.
     */
    @Override
    public void injectCheckout(CheckoutActivity checkoutActivity) {
        checkoutActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        checkoutActivity.analytics = singletonComponent.createNetworkMonitor();
        checkoutActivity.db = singletonComponent.firestore.get();
    }

    /**
     * OnlyPetDetails from the newer onboarding package gets the standard three members.
     */
    @Override
    public void injectOnlyPetDetails(OnlyPetDetails onlyPetDetails) {
        onlyPetDetails.sharedPref = singletonComponent.sharedPrefManager.get();
        onlyPetDetails.analytics = singletonComponent.createNetworkMonitor();
        onlyPetDetails.db = singletonComponent.firestore.get();
    }

    /**
     * The support ticket list receives sharedPref, analytics and db.
     */
    @Override
    public void injectAllSupportTicketsActivity(AllSupportTicketsActivity allSupportTicketsActivity) {
        allSupportTicketsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        allSupportTicketsActivity.analytics = singletonComponent.createNetworkMonitor();
        allSupportTicketsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The main chat screen gets the three standard members plus glide for image loading.
     */
    @Override
    public void injectMainChat(MainChatActivity mainChatActivity) {
        mainChatActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        mainChatActivity.analytics = singletonComponent.createNetworkMonitor();
        mainChatActivity.db = singletonComponent.firestore.get();
        mainChatActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The blog categories screen gets the standard three members.
     */
    @Override
    public void injectAllBlogCategoriesActivity(AllBlogCategoriesActivity allBlogCategoriesActivity) {
        allBlogCategoriesActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        allBlogCategoriesActivity.analytics = singletonComponent.createNetworkMonitor();
        allBlogCategoriesActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The post editor gets the standard three members and glide.
     */
    @Override
    public void injectEditPosts(EditPosts editPosts) {
        editPosts.sharedPref = singletonComponent.sharedPrefManager.get();
        editPosts.analytics = singletonComponent.createNetworkMonitor();
        editPosts.db = singletonComponent.firestore.get();
        editPosts.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The new-post screen gets sharedPref, analytics and db, without glide.
     */
    @Override
    public void injectNewPostActivity(NewPostActivity newPostActivity) {
        newPostActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        newPostActivity.analytics = singletonComponent.createNetworkMonitor();
        newPostActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The events booking screen gets the standard three members.
     */
    @Override
    public void injectEventsBooking(EventsBookingActivity eventsBookingActivity) {
        eventsBookingActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        eventsBookingActivity.analytics = singletonComponent.createNetworkMonitor();
        eventsBookingActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The pet profile detail screen gets the three standard members plus glide.
     */
    @Override
    public void injectPetProfileDetailActivity(PetProfileDetailActivity petProfileDetailActivity) {
        petProfileDetailActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        petProfileDetailActivity.analytics = singletonComponent.createNetworkMonitor();
        petProfileDetailActivity.db = singletonComponent.firestore.get();
        petProfileDetailActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * Sets sharedPref, analytics, db and glide on NewUserOnboarding from the singleton providers.
     */
    @Override
    public void injectNewUserOnboarding(NewUserOnboarding newUserOnboarding) {
        newUserOnboarding.sharedPref = singletonComponent.sharedPrefManager.get();
        newUserOnboarding.analytics = singletonComponent.createNetworkMonitor();
        newUserOnboarding.db = singletonComponent.firestore.get();
        com.google.gson.Gson gson = singletonComponent.gson.get();
        newUserOnboarding.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The OTP verification screen gets the standard three members.
     */
    @Override
    public void injectVerifyOtpActivity(VerifyOtpActivity verifyOtpActivity) {
        verifyOtpActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        verifyOtpActivity.analytics = singletonComponent.createNetworkMonitor();
        verifyOtpActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The profile editor gets the standard three members plus glide.
     */
    @Override
    public void injectUserEditProfileActivity(UserEditProfileActivity userEditProfileActivity) {
        userEditProfileActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        userEditProfileActivity.analytics = singletonComponent.createNetworkMonitor();
        userEditProfileActivity.db = singletonComponent.firestore.get();
        userEditProfileActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The product page screen gets only the three standard members.
     */
    @Override
    public void injectShopifyProductPage(ShopifyProductPage shopifyProductPage) {
        shopifyProductPage.sharedPref = singletonComponent.sharedPrefManager.get();
        shopifyProductPage.analytics = singletonComponent.createNetworkMonitor();
        shopifyProductPage.db = singletonComponent.firestore.get();
    }

    /**
     * Sets the three members declared on BaseActivity. The per-screen methods in this class assign
     * these same members themselves rather than delegating here.
     */
    @Override
    public void injectActivity(BaseActivity baseActivity) {
        baseActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        baseActivity.analytics = singletonComponent.createNetworkMonitor();
        baseActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The location permission screen from the newer onboarding package gets the standard three
     * members.
     */
    @Override
    public void injectLocationPermissionActivity(LocationPermissionActivity locationPermissionActivity) {
        locationPermissionActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        locationPermissionActivity.analytics = singletonComponent.createNetworkMonitor();
        locationPermissionActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics and db on the video-only view.
     */
    @Override
    public void injectOnlyVideoView(OnlyVideoView onlyVideoView) {
        onlyVideoView.sharedPref = singletonComponent.sharedPrefManager.get();
        onlyVideoView.analytics = singletonComponent.createNetworkMonitor();
        onlyVideoView.db = singletonComponent.firestore.get();
        com.bumptech.glide.RequestManager glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * Sets sharedPref, analytics and db on the complete-profile screen.
     */
    @Override
    public void injectCompleteProfile(CompleteProfileActivity completeProfileActivity) {
        completeProfileActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        completeProfileActivity.analytics = singletonComponent.createNetworkMonitor();
        completeProfileActivity.db = singletonComponent.firestore.get();
        com.google.gson.Gson gson = singletonComponent.gson.get();
    }

    /**
     * The dog-walking trial pet details screen gets the standard three members and glide.
     */
    @Override
    public void injectPetDetailsTrial(PetDetailsDogWalkingTrialActivity petDetailsDogWalkingTrialActivity) {
        petDetailsDogWalkingTrialActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        petDetailsDogWalkingTrialActivity.analytics = singletonComponent.createNetworkMonitor();
        petDetailsDogWalkingTrialActivity.db = singletonComponent.firestore.get();
        petDetailsDogWalkingTrialActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The order detail screen gets sharedPref, analytics and db.
     */
    @Override
    public void injectOrderHistoryDetails(OrderHistoryDetails orderHistoryDetails) {
        orderHistoryDetails.sharedPref = singletonComponent.sharedPrefManager.get();
        orderHistoryDetails.analytics = singletonComponent.createNetworkMonitor();
        orderHistoryDetails.db = singletonComponent.firestore.get();
    }

    /**
     * The events list screen gets the standard three members.
     */
    @Override
    public void injectAllEventsActivity(AllEventsActivity allEventsActivity) {
        allEventsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        allEventsActivity.analytics = singletonComponent.createNetworkMonitor();
        allEventsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The token history screen gets the standard three members.
     */
    @Override
    public void injectTokenHistoryActivity(TokenHistoryActivity tokenHistoryActivity) {
        tokenHistoryActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        tokenHistoryActivity.analytics = singletonComponent.createNetworkMonitor();
        tokenHistoryActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The content grid gets the standard three members plus glide.
     */
    @Override
    public void injectContentGridActivity(ContentGridActivity contentGridActivity) {
        contentGridActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        contentGridActivity.analytics = singletonComponent.createNetworkMonitor();
        contentGridActivity.db = singletonComponent.firestore.get();
        contentGridActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The chat media gallery gets sharedPref, analytics and db.
     */
    @Override
    public void injectAllMedia(AllMediaView allMediaView) {
        allMediaView.sharedPref = singletonComponent.sharedPrefManager.get();
        allMediaView.analytics = singletonComponent.createNetworkMonitor();
        allMediaView.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics, db and glide on NewMemories.
     */
    @Override
    public void injectNewMemories(NewMemories newMemories) {
        newMemories.sharedPref = singletonComponent.sharedPrefManager.get();
        newMemories.analytics = singletonComponent.createNetworkMonitor();
        newMemories.db = singletonComponent.firestore.get();
        com.google.gson.Gson gson = singletonComponent.gson.get();
        newMemories.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The scheduled-walks screen extends no injected base and has no injected fields.
     */
    @Override
    public void injectScheduledWalks() {
    }

    /**
     * Sets the standard three members on the media picker passed as mediaPickerActivity1.
     */
    @Override
    public void injectScreen(MediaPickerActivity mediaPickerActivity1) {
        mediaPickerActivity1.sharedPref = singletonComponent.sharedPrefManager.get();
        mediaPickerActivity1.analytics = singletonComponent.createNetworkMonitor();
        mediaPickerActivity1.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for the self-track landing screen.
     */
    @Override
    public void inject(SelfTrackLandingActivity selfTrackLandingActivity) {
        selfTrackLandingActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        selfTrackLandingActivity.analytics = singletonComponent.createNetworkMonitor();
        selfTrackLandingActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics and db on the notifications center.
     */
    @Override
    public void injectNotificationsCenterActivity(NotificationsCenterActivity notificationsCenterActivity) {
        notificationsCenterActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        notificationsCenterActivity.analytics = singletonComponent.createNetworkMonitor();
        notificationsCenterActivity.db = singletonComponent.firestore.get();
        com.google.gson.Gson gson = singletonComponent.gson.get();
        com.bumptech.glide.RequestManager glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The commitment screen in the learn package gets the standard three members.
     */
    @Override
    public void injectCommitmentActivity(CommitmentActivity commitmentActivity) {
        commitmentActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        commitmentActivity.analytics = singletonComponent.createNetworkMonitor();
        commitmentActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The note editor gets sharedPref, analytics and db.
     */
    @Override
    public void injectCreateNote(CreateNote createNote) {
        createNote.sharedPref = singletonComponent.sharedPrefManager.get();
        createNote.analytics = singletonComponent.createNetworkMonitor();
        createNote.db = singletonComponent.firestore.get();
    }

    /**
     * The event detail screen gets the standard three members.
     */
    @Override
    public void injectEventDetailActivity(EventDetailActivity eventDetailActivity) {
        eventDetailActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        eventDetailActivity.analytics = singletonComponent.createNetworkMonitor();
        eventDetailActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The blocked chat screen gets the standard three members.
     */
    @Override
    public void injectBlockedChat(BlockedChatActivity blockedChatActivity) {
        blockedChatActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        blockedChatActivity.analytics = singletonComponent.createNetworkMonitor();
        blockedChatActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The HTML view screen in settings gets sharedPref, analytics and db.
     */
    @Override
    public void injectHTMLViewActivity(HTMLViewActivity htmlViewActivity) {
        htmlViewActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        htmlViewActivity.analytics = singletonComponent.createNetworkMonitor();
        htmlViewActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The post media selection screen gets the standard three members. Its view model name also
     * appears in the key list further down, which is a separate registration.
     */
    @Override
    public void injectPostMediaSelectionActivity(PostMediaSelectionActivity postMediaSelectionActivity) {
        postMediaSelectionActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        postMediaSelectionActivity.analytics = singletonComponent.createNetworkMonitor();
        postMediaSelectionActivity.db = singletonComponent.firestore.get();
    }

    /**
     * One of the few screens that also receives gson, so five members are set here: the standard
     * three, the Gson instance and glide.
     */
    @Override
    public void injectSavedPosts(SavedPosts savedPosts) {
        savedPosts.sharedPref = singletonComponent.sharedPrefManager.get();
        savedPosts.analytics = singletonComponent.createNetworkMonitor();
        savedPosts.db = singletonComponent.firestore.get();
        savedPosts.gson = singletonComponent.gson.get();
        savedPosts.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * Returns a new builder on every call, carrying both parent components plus this activity
     * component through self, so fragments built from it use the same singleton providers as this
     * activity.
     */
    @Override
    public ServiceProviders fragmentComponentBuilder() {
        return new ServiceProviders(singletonComponent, activityRetainedComponent, self);
    }

    /**
     * The location select screen from the older onboarding package gets the standard three
     * members.
     */
    @Override
    public void injectLocationSelect(LocationSelectActivity locationSelectActivity) {
        locationSelectActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        locationSelectActivity.analytics = singletonComponent.createNetworkMonitor();
        locationSelectActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Like SavedPosts, this screen receives gson as well as glide on top of the standard three
     * members.
     */
    @Override
    public void injectPublicMemoriesExtendedView(PublicMemoriesExtendedView publicMemoriesExtendedView) {
        publicMemoriesExtendedView.sharedPref = singletonComponent.sharedPrefManager.get();
        publicMemoriesExtendedView.analytics = singletonComponent.createNetworkMonitor();
        publicMemoriesExtendedView.db = singletonComponent.firestore.get();
        publicMemoriesExtendedView.gson = singletonComponent.gson.get();
        publicMemoriesExtendedView.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * EmailBlockerActivity gets sharedPref, analytics and db.
     */
    @Override
    public void injectEmailBlockerActivity(EmailBlockerActivity emailBlockerActivity) {
        emailBlockerActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        emailBlockerActivity.analytics = singletonComponent.createNetworkMonitor();
        emailBlockerActivity.db = singletonComponent.firestore.get();
    }

    /**
     * This chat screen gets the standard three members, with no glide or gson.
     */
    @Override
    public void injectGPTChatActivity(GPTChatActivity gptChatActivity) {
        gptChatActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        gptChatActivity.analytics = singletonComponent.createNetworkMonitor();
        gptChatActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The cart gets sharedPref, analytics and db.
     */
    @Override
    public void injectCart(Cart cart) {
        cart.sharedPref = singletonComponent.sharedPrefManager.get();
        cart.analytics = singletonComponent.createNetworkMonitor();
        cart.db = singletonComponent.firestore.get();
    }

    /**
     * The breed picker gets the standard three members.
     */
    @Override
    public void injectBreedSelect(BreedSelectActivity breedSelectActivity) {
        breedSelectActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        breedSelectActivity.analytics = singletonComponent.createNetworkMonitor();
        breedSelectActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Builds what Hilt's default view-model factory needs: a map of the view-model class names
     * this component may create, and a builder for the view-model component. Both are rebuilt on
     * every call rather than cached.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Takes the context from the singleton component's application-context module and resolves
        // the Application from it through the Hilt Contexts helper.
        Application application = Contexts.getApplication(provideContext(singletonComponent.module));
        // Throws NullPointerException if no Application could be resolved, before any key list or
        // builder is created.
        Preconditions.checkNotNull(application);
        // Holds 22 fully qualified view-model names. The copy below relies on this exact count.
        String[] keys = {"com.torvavik.screens.FeedViewModel", "com.torvavik.screens.home.GameViewModel",
                "com.torvavik.screens.dogGrooming.view_model.GroomingViewModel", "com.torvavik.screens.home.HomeViewModel",
                "com.torvavik.screens.learn.LearnViewModel", "com.torvavik.screens.login.ui.LoginViewModel",
                "com.torvavik.screens.medical.ui.MedicalViewModel", "com.torvavik.screens.more.ui.MoreViewModel",
                "com.torvavik.screens.notification.NotificationViewModel",
                "com.torvavik.screens.onboarding.ui.OnBoardingViewModel",
                "com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel",
                "com.torvavik.screens.lanvaro.PostMediaSelectionViewModel",
                "com.torvavik.screens.userProfilePublic.PublicUserViewModel",
                "com.torvavik.screens.register.ui.RegisterViewModel", "com.torvavik.screens.addons.ReuseApiViewModel",
                "com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel",
                "com.torvavik.screens.reminder.model.SetReminderViewModel",
                "com.torvavik.screens.settings.SettingsViewModel", "com.torvavik.screens.petprofile.ui.ShareViewModel",
                "com.torvavik.screens.shop.ShopViewModel",
                "com.torvavik.screens.chat.help_and_support.view_model.TorvavikSupportViewModel",
                "com.torvavik.screens.userprofile.UserViewModel"};
        // The six leading view-model keys, followed by the rest copied from the array above.
        String[] allKeys = new String[28];
        // The first six slots are filled one by one; the remaining 22 slots are left null until
        // the array copy fills them.
        allKeys[0] = "com.torvavik.base.BaseViewModel";
        allKeys[1] = "com.torvavik.screens.gptWrappers.ChatGPTViewModel";
        allKeys[2] = "com.torvavik.screens.chat.viewmodels.ChatViewModel";
        allKeys[3] = "com.torvavik.screens.lanvaro.CommentViewModel";
        allKeys[4] = "com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel";
        allKeys[5] = "com.torvavik.screens.learn.ExoPlayerColumnAutoplayViewModel";
        // Copies keys[0..21] into allKeys[6..27]: FeedViewModel lands in slot 6 and UserViewModel
        // in slot 27, filling all 28 slots. A keys array shorter than 22 makes arraycopy throw an
        // IndexOutOfBoundsException, and any entries past the 22nd would not be copied, so adding
        // a name means raising both 22 and 28.
        System.arraycopy(keys, 0, allKeys, 6, 22);
        // ImmutableSet rejects nulls and drops duplicates while keeping first-seen order. All 28
        // names here are distinct, so the set has 28 entries; if allKeys were one slot longer with
        // the copy unchanged, that null slot would make copyOf throw.
        ImmutableSet<String> keySet = ImmutableSet.copyOf(allKeys);
        // The view-model builder gets the singleton and retained components but not this activity
        // component, so view models cannot reach activity-level members through it.
        ViewModelComponentBuilder viewModelComponentBuilder =
                new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
        // Maps.toMap pairs every name with true, and LazyClassKeyMap wraps that map so it can be
        // looked up by class. Hilt consults it to decide which view models it creates through the
        // builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                LazyClassKeyMap.of(Maps.toMap(keySet, key -> true)), viewModelComponentBuilder);
    }

    /**
     * The maps screen gets the standard three members plus glide.
     */
    @Override
    public void injectMaps(MapsActivity mapsActivity) {
        mapsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        mapsActivity.analytics = singletonComponent.createNetworkMonitor();
        mapsActivity.db = singletonComponent.firestore.get();
        mapsActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The share-profile screen in petprofile gets the standard three members and glide.
     */
    @Override
    public void injectShareProfileActivity(ShareProfileActivity shareProfileActivity) {
        shareProfileActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        shareProfileActivity.analytics = singletonComponent.createNetworkMonitor();
        shareProfileActivity.db = singletonComponent.firestore.get();
        shareProfileActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The all-blogs screen gets sharedPref, analytics and db.
     */
    @Override
    public void injectLearnAllBlogs(LearnAllBlogs learnAllBlogs) {
        learnAllBlogs.sharedPref = singletonComponent.sharedPrefManager.get();
        learnAllBlogs.analytics = singletonComponent.createNetworkMonitor();
        learnAllBlogs.db = singletonComponent.firestore.get();
    }

    /**
     * The home screen gets the standard three members, without glide.
     */
    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        homeActivity.analytics = singletonComponent.createNetworkMonitor();
        homeActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets the three standard members on the course chapters screen; the method name and parameter
     * type are spelled differently and must stay as they are to match.
     */
    @Override
    public void injectLearnCourseChaptersActivity(LearnCouseChaptersActivity learnCouseChaptersActivity) {
        learnCouseChaptersActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        learnCouseChaptersActivity.analytics = singletonComponent.createNetworkMonitor();
        learnCouseChaptersActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The learn history screen gets the standard three members.
     */
    @Override
    public void injectLearnHistory(LearnHistory learnHistory) {
        learnHistory.sharedPref = singletonComponent.sharedPrefManager.get();
        learnHistory.analytics = singletonComponent.createNetworkMonitor();
        learnHistory.db = singletonComponent.firestore.get();
    }

    /**
     * NotificationActivity from the notification feature package gets the standard three members.
     */
    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
        notificationActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        notificationActivity.analytics = singletonComponent.createNetworkMonitor();
        notificationActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for the comments screen, one of three that assign gson alongside glide
     * and the standard three members.
     */
    @Override
    public void inject(CommentsActivity commentsActivity) {
        commentsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        commentsActivity.analytics = singletonComponent.createNetworkMonitor();
        commentsActivity.db = singletonComponent.firestore.get();
        commentsActivity.gson = singletonComponent.gson.get();
        commentsActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The pin-location map screen gets sharedPref, analytics and db, unlike MapsActivity above,
     * which also gets glide.
     */
    @Override
    public void injectPinLocation(PinLocationOnMapActivity pinLocationOnMapActivity) {
        pinLocationOnMapActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        pinLocationOnMapActivity.analytics = singletonComponent.createNetworkMonitor();
        pinLocationOnMapActivity.db = singletonComponent.firestore.get();
    }

    /**
     * A single FAQ entry screen gets the standard three members.
     */
    @Override
    public void injectSingleFaq(SingleFaq singleFaq) {
        singleFaq.sharedPref = singletonComponent.sharedPrefManager.get();
        singleFaq.analytics = singletonComponent.createNetworkMonitor();
        singleFaq.db = singletonComponent.firestore.get();
    }

    /**
     * The community guidelines screen gets the standard three members.
     */
    @Override
    public void injectCommunityGuidelines(CommunityGuidelinesActivity communityGuidelinesActivity) {
        communityGuidelinesActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        communityGuidelinesActivity.analytics = singletonComponent.createNetworkMonitor();
        communityGuidelinesActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The notes list gets sharedPref, analytics and db.
     */
    @Override
    public void injectAllNotes(AllNotes allNotes) {
        allNotes.sharedPref = singletonComponent.sharedPrefManager.get();
        allNotes.analytics = singletonComponent.createNetworkMonitor();
        allNotes.db = singletonComponent.firestore.get();
    }

    /**
     * PetDetailsActivity from the newer onboarding package gets the standard three members.
     */
    @Override
    public void injectPetDetailsActivity(PetDetailsActivity petDetailsActivity) {
        petDetailsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        petDetailsActivity.analytics = singletonComponent.createNetworkMonitor();
        petDetailsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * SharePet gets the standard three members plus glide.
     */
    @Override
    public void injectSharePet(SharePet sharePet) {
        sharePet.sharedPref = singletonComponent.sharedPrefManager.get();
        sharePet.analytics = singletonComponent.createNetworkMonitor();
        sharePet.db = singletonComponent.firestore.get();
        sharePet.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The pet-only form in the older onboarding package gets the standard three members.
     */
    @Override
    public void injectOnlyPetForm(OnlyPetFormActivity onlyPetFormActivity) {
        onlyPetFormActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        onlyPetFormActivity.analytics = singletonComponent.createNetworkMonitor();
        onlyPetFormActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The walks tab gets sharedPref, analytics and db.
     */
    @Override
    public void injectWalksTab(WalksTabActivity walksTabActivity) {
        walksTabActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        walksTabActivity.analytics = singletonComponent.createNetworkMonitor();
        walksTabActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The pinned messages screen gets the standard three members and glide.
     */
    @Override
    public void injectPinnedMessages(PinnedMessagesActivity pinnedMessagesActivity) {
        pinnedMessagesActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        pinnedMessagesActivity.analytics = singletonComponent.createNetworkMonitor();
        pinnedMessagesActivity.db = singletonComponent.firestore.get();
        pinnedMessagesActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The order history list gets the standard three members; its detail screen has its own method
     * above.
     */
    @Override
    public void injectOrderHistory(OrderHistory orderHistory) {
        orderHistory.sharedPref = singletonComponent.sharedPrefManager.get();
        orderHistory.analytics = singletonComponent.createNetworkMonitor();
        orderHistory.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for the completed walks screen.
     */
    @Override
    public void inject(CompletedWalksActivity completedWalksActivity) {
        completedWalksActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        completedWalksActivity.analytics = singletonComponent.createNetworkMonitor();
        completedWalksActivity.db = singletonComponent.firestore.get();
    }

    /**
     * GroupDetails gets the standard three members plus glide, matching NewGroupDetails above.
     */
    @Override
    public void injectGroupDetails(GroupDetails groupDetails) {
        groupDetails.sharedPref = singletonComponent.sharedPrefManager.get();
        groupDetails.analytics = singletonComponent.createNetworkMonitor();
        groupDetails.db = singletonComponent.firestore.get();
        groupDetails.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The reminder screen in the medical package gets the standard three members and glide.
     */
    @Override
    public void injectReminderActivity(ReminderActivity reminderActivity) {
        reminderActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        reminderActivity.analytics = singletonComponent.createNetworkMonitor();
        reminderActivity.db = singletonComponent.firestore.get();
        reminderActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The inject overload for PetProfileActivity in the more package, distinct from
     * PetProfileDetailActivity above.
     */
    @Override
    public void inject(PetProfileActivity petProfileActivity) {
        petProfileActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        petProfileActivity.analytics = singletonComponent.createNetworkMonitor();
        petProfileActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The general search screen gets sharedPref, analytics and db.
     */
    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
        searchActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        searchActivity.analytics = singletonComponent.createNetworkMonitor();
        searchActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The saved payment methods screen gets the standard three members.
     */
    @Override
    public void injectSavedPaymentMethods(SavedPaymentMethodsActivity savedPaymentMethodsActivity) {
        savedPaymentMethodsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        savedPaymentMethodsActivity.analytics = singletonComponent.createNetworkMonitor();
        savedPaymentMethodsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The new chat screen gets the standard three members plus glide.
     */
    @Override
    public void injectNewChat(NewChatActivity newChatActivity) {
        newChatActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        newChatActivity.analytics = singletonComponent.createNetworkMonitor();
        newChatActivity.db = singletonComponent.firestore.get();
        newChatActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * PetsData gets the standard three members.
     */
    @Override
    public void injectPetsData(PetsData petsData) {
        petsData.sharedPref = singletonComponent.sharedPrefManager.get();
        petsData.analytics = singletonComponent.createNetworkMonitor();
        petsData.db = singletonComponent.firestore.get();
    }

    /**
     * The user details screen from the newer onboarding package gets the standard three members.
     */
    @Override
    public void injectUserDetailsActivity(UserDetailsActivity userDetailsActivity) {
        userDetailsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        userDetailsActivity.analytics = singletonComponent.createNetworkMonitor();
        userDetailsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics, db and glide on the self-walk pet picker.
     */
    @Override
    public void injectSelectPet(SelectPetSelfWalk selectPetSelfWalk) {
        selectPetSelfWalk.sharedPref = singletonComponent.sharedPrefManager.get();
        selectPetSelfWalk.analytics = singletonComponent.createNetworkMonitor();
        selectPetSelfWalk.db = singletonComponent.firestore.get();
        com.google.gson.Gson gson = singletonComponent.gson.get();
        selectPetSelfWalk.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The user search screen in lanvaro gets the standard three members.
     */
    @Override
    public void injectSearchUsersActivity(SearchUsersActivity searchUsersActivity) {
        searchUsersActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        searchUsersActivity.analytics = singletonComponent.createNetworkMonitor();
        searchUsersActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The public pet view gets the standard three members and glide.
     */
    @Override
    public void injectPetViewPublic(PetViewPublic petViewPublic) {
        petViewPublic.sharedPref = singletonComponent.sharedPrefManager.get();
        petViewPublic.analytics = singletonComponent.createNetworkMonitor();
        petViewPublic.db = singletonComponent.firestore.get();
        petViewPublic.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The walker profile gets the standard three members and glide.
     */
    @Override
    public void injectWalkerProfile(WalkerProfileActivity walkerProfileActivity) {
        walkerProfileActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        walkerProfileActivity.analytics = singletonComponent.createNetworkMonitor();
        walkerProfileActivity.db = singletonComponent.firestore.get();
        walkerProfileActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The memory challenges screen gets sharedPref, analytics and db.
     */
    @Override
    public void injectPostMemoryChallenges(PostMemoryChallenges postMemoryChallenges) {
        postMemoryChallenges.sharedPref = singletonComponent.sharedPrefManager.get();
        postMemoryChallenges.analytics = singletonComponent.createNetworkMonitor();
        postMemoryChallenges.db = singletonComponent.firestore.get();
    }

    /**
     * The business listing gets the standard three members.
     */
    @Override
    public void injectBusinessListing(BusinessListingActivity businessListingActivity) {
        businessListingActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        businessListingActivity.analytics = singletonComponent.createNetworkMonitor();
        businessListingActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics and db on the reels screen.
     */
    @Override
    public void injectReels(Reels reels) {
        reels.sharedPref = singletonComponent.sharedPrefManager.get();
        reels.analytics = singletonComponent.createNetworkMonitor();
        reels.db = singletonComponent.firestore.get();
        com.bumptech.glide.RequestManager glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * ZentaTia gets the standard three members plus glide.
     */
    @Override
    public void injectZentaTia(ZentaTia zentaTia) {
        zentaTia.sharedPref = singletonComponent.sharedPrefManager.get();
        zentaTia.analytics = singletonComponent.createNetworkMonitor();
        zentaTia.db = singletonComponent.firestore.get();
        zentaTia.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The in-profile settings screen gets the standard three members.
     */
    @Override
    public void injectSettingInProfile(SettingInProfile settingInProfile) {
        settingInProfile.sharedPref = singletonComponent.sharedPrefManager.get();
        settingInProfile.analytics = singletonComponent.createNetworkMonitor();
        settingInProfile.db = singletonComponent.firestore.get();
    }

    /**
     * HealthRecordsActivity in the medical package gets the standard three members and glide.
     */
    @Override
    public void injectHealthRecordsActivity(HealthRecordsActivity healthRecordsActivity) {
        healthRecordsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        healthRecordsActivity.analytics = singletonComponent.createNetworkMonitor();
        healthRecordsActivity.db = singletonComponent.firestore.get();
        healthRecordsActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The support ticket detail screen gets sharedPref, analytics and db.
     */
    @Override
    public void injectSupportTicketDetailsActivity(SupportTicketDetailsActivity supportTicketDetailsActivity) {
        supportTicketDetailsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        supportTicketDetailsActivity.analytics = singletonComponent.createNetworkMonitor();
        supportTicketDetailsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics and db on the walking trial screen passed as
     * walkingTrialActivity2.
     */
    @Override
    public void inject(WalkingTrialActivity walkingTrialActivity2) {
        walkingTrialActivity2.sharedPref = singletonComponent.sharedPrefManager.get();
        walkingTrialActivity2.analytics = singletonComponent.createNetworkMonitor();
        walkingTrialActivity2.db = singletonComponent.firestore.get();
        com.bumptech.glide.RequestManager glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The learn search screen gets the standard three members.
     */
    @Override
    public void injectSearchLearnActivity(SearchLearnActivity searchLearnActivity) {
        searchLearnActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        searchLearnActivity.analytics = singletonComponent.createNetworkMonitor();
        searchLearnActivity.db = singletonComponent.firestore.get();
    }

    /**
     * Sets sharedPref, analytics and db on the chat package's full-image screen.
     */
    @Override
    public void injectFullImage(FullImageActivity fullImageActivity) {
        fullImageActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        fullImageActivity.analytics = singletonComponent.createNetworkMonitor();
        fullImageActivity.db = singletonComponent.firestore.get();
        com.bumptech.glide.RequestManager glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * The FAQ list gets the standard three members; a single entry uses injectSingleFaq above.
     */
    @Override
    public void injectFaqs(Faqs faqs) {
        faqs.sharedPref = singletonComponent.sharedPrefManager.get();
        faqs.analytics = singletonComponent.createNetworkMonitor();
        faqs.db = singletonComponent.firestore.get();
    }

    /**
     * The walking services landing page gets the standard three members.
     */
    @Override
    public void injectWalkingServicesActivity(WalkingServicesActivity walkingServicesActivity) {
        walkingServicesActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        walkingServicesActivity.analytics = singletonComponent.createNetworkMonitor();
        walkingServicesActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The wrapped screen in the addons package gets sharedPref, analytics and db.
     */
    @Override
    public void injectTorvavikWrappedActivity(TorvavikWrappedActivity torvavikWrappedActivity) {
        torvavikWrappedActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        torvavikWrappedActivity.analytics = singletonComponent.createNetworkMonitor();
        torvavikWrappedActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The grooming services landing page gets the standard three members.
     */
    @Override
    public void injectGroomingServicesActivity(GroomingServicesActivity groomingServicesActivity) {
        groomingServicesActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        groomingServicesActivity.analytics = singletonComponent.createNetworkMonitor();
        groomingServicesActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The course landing screen, passed as learnCourseLandingActivity1, gets the standard three
     * members.
     */
    @Override
    public void injectLearnCourseLandingActivity(LearnCourseLandingActivity learnCourseLandingActivity1) {
        learnCourseLandingActivity1.sharedPref = singletonComponent.sharedPrefManager.get();
        learnCourseLandingActivity1.analytics = singletonComponent.createNetworkMonitor();
        learnCourseLandingActivity1.db = singletonComponent.firestore.get();
    }

    /**
     * The quiz screen gets sharedPref, analytics and db.
     */
    @Override
    public void injectQuizActivity(QuizActivity quizActivity) {
        quizActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        quizActivity.analytics = singletonComponent.createNetworkMonitor();
        quizActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The dog-walking feedback screen gets the standard three members.
     */
    @Override
    public void injectFeedback(FeedbackDogWalkingActivity feedbackDogWalkingActivity) {
        feedbackDogWalkingActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        feedbackDogWalkingActivity.analytics = singletonComponent.createNetworkMonitor();
        feedbackDogWalkingActivity.db = singletonComponent.firestore.get();
    }

    /**
     * OnboardingUserPetActivity gets the standard three members.
     */
    @Override
    public void injectPetActivity(OnboardingUserPetActivity onboardingUserPetActivity) {
        onboardingUserPetActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        onboardingUserPetActivity.analytics = singletonComponent.createNetworkMonitor();
        onboardingUserPetActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The requested chats screen gets sharedPref, analytics, db and glide; here glide is assigned
     * before the Gson lookup, but no member depends on that order.
     */
    @Override
    public void injectRequestedChats(RequestedChatsActivity requestedChatsActivity) {
        requestedChatsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        requestedChatsActivity.analytics = singletonComponent.createNetworkMonitor();
        requestedChatsActivity.db = singletonComponent.firestore.get();
        requestedChatsActivity.glide = singletonComponent.glideRequestManager.get();
        com.google.gson.Gson gson = singletonComponent.gson.get();
    }

    /**
     * The learn category screen gets the standard three members.
     */
    @Override
    public void injectLearnCategoryActivity(LearnCategoryActivity learnCategoryActivity) {
        learnCategoryActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        learnCategoryActivity.analytics = singletonComponent.createNetworkMonitor();
        learnCategoryActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for PostActivity, setting the standard three members plus glide.
     */
    @Override
    public void inject(PostActivity postActivity) {
        postActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        postActivity.analytics = singletonComponent.createNetworkMonitor();
        postActivity.db = singletonComponent.firestore.get();
        postActivity.glide = singletonComponent.glideRequestManager.get();
    }

    /**
     * Has an empty body, so calling it changes nothing for any later inject call or builder
     * request.
     */
    public void initialize() {}

    /**
     * The static map screen gets sharedPref, analytics and db, without glide.
     */
    @Override
    public void injectStaticMap(StaticMap staticMap) {
        staticMap.sharedPref = singletonComponent.sharedPrefManager.get();
        staticMap.analytics = singletonComponent.createNetworkMonitor();
        staticMap.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for the customer FAQ screen in the newer dog-walking flows.
     */
    @Override
    public void inject(CustomerFaqsActivity customerFaqsActivity) {
        customerFaqsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        customerFaqsActivity.analytics = singletonComponent.createNetworkMonitor();
        customerFaqsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The chat list gets the standard three members; individual chats use injectMainChat, which
     * also sets glide.
     */
    @Override
    public void injectAllChats(AllChatsActivity allChatsActivity) {
        allChatsActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        allChatsActivity.analytics = singletonComponent.createNetworkMonitor();
        allChatsActivity.db = singletonComponent.firestore.get();
    }

    /**
     * The inject overload for the plan confirmation screen, setting the standard three members.
     */
    @Override
    public void inject(PlanConfirmationActivity planConfirmationActivity) {
        planConfirmationActivity.sharedPref = singletonComponent.sharedPrefManager.get();
        planConfirmationActivity.analytics = singletonComponent.createNetworkMonitor();
        planConfirmationActivity.db = singletonComponent.firestore.get();
    }
}
