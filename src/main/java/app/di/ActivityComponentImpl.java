package app.di;

import android.app.Application;

import checks.Checks;
import com.google.android.gms.internal.cast.x0_2;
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
import viewmodel.ViewModelFactories;

/**
 * One component of this kind serves an activity. Every inject method fills fields on the given
 * screen from the app-wide component, and the only link to the activity-retained component is
 * passed on to the builders it creates. Each inject method sets baseDependency and
 * sharedDependency from providers and freshDependency from a direct call. Some methods also set
 * glide, and a few set gson as well.
 */
public final class ActivityComponentImpl extends ActivityComponent {

    /**
     * This holds the same reference as this. It is what gets passed as the parent when child
     * builders are created, for example in getFragmentComponentBuilder.
     */
    public final ActivityComponentImpl self = this;

    /**
     * This is set once in the constructor and never reassigned. Every inject method reads its
     * providers through it.
     */
    public final AppComponentImpl singletonComponent;

    /**
     * This is set once in the constructor. The only use in this class is passing it on to the
     * builders made by getFragmentComponentBuilder and getViewModelFactory.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Neither argument is checked for null. A null singletonComponent fails only when an inject
     * method or getViewModelFactory first reads from it.
     */
    public ActivityComponentImpl(
            AppComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectPostOrderReviewActivity(PostOrderReviewActivity postOrderReviewActivity) {
        // baseDependency and sharedDependency come from providers held by the app-wide component.
        // freshDependency comes from calling createFreshDependency once per injection, not from a
        // provider. The same three assignments open every inject method in this class.
        postOrderReviewActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        postOrderReviewActivity.freshDependency = singletonComponent.createFreshDependency();
        postOrderReviewActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectUserPublicProfileView(UserPublicProfileView userPublicProfileView) {
        userPublicProfileView.baseDependency = singletonComponent.baseDependencyProvider.get();
        userPublicProfileView.freshDependency = singletonComponent.createFreshDependency();
        userPublicProfileView.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectMemoryBook(MemoryBook memoryBook) {
        memoryBook.baseDependency = singletonComponent.baseDependencyProvider.get();
        memoryBook.freshDependency = singletonComponent.createFreshDependency();
        memoryBook.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectWalkDetailsActivity(WalkDetailsActivity walkDetailsActivity) {
        walkDetailsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        walkDetailsActivity.freshDependency = singletonComponent.createFreshDependency();
        walkDetailsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.bumptech.glide.n_2 glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectShareSelfWalkActivity(ShareSelfWalkActivity shareSelfWalkActivity) {
        shareSelfWalkActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        shareSelfWalkActivity.freshDependency = singletonComponent.createFreshDependency();
        shareSelfWalkActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        // glide is read from the app-wide provider, the same one used for every screen that sets
        // this field.
        shareSelfWalkActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectManageNotificationActivity(ManageNotificationActivity manageNotificationActivity) {
        manageNotificationActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        manageNotificationActivity.freshDependency = singletonComponent.createFreshDependency();
        manageNotificationActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectNewGroupDetails(NewGroupDetails newGroupDetails) {
        newGroupDetails.baseDependency = singletonComponent.baseDependencyProvider.get();
        newGroupDetails.freshDependency = singletonComponent.createFreshDependency();
        newGroupDetails.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        newGroupDetails.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        mainActivity.freshDependency = singletonComponent.createFreshDependency();
        mainActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSharePetProfileinProfileSection(SharePetProfileinProfileSection sharePetProfileinProfileSection) {
        sharePetProfileinProfileSection.baseDependency = singletonComponent.baseDependencyProvider.get();
        sharePetProfileinProfileSection.freshDependency = singletonComponent.createFreshDependency();
        sharePetProfileinProfileSection.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.google.gson.j_2 gson = singletonComponent.gsonProvider.get();
        sharePetProfileinProfileSection.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectAllCommunitiesActivity(AllCommunitiesActivity allCommunitiesActivity) {
        allCommunitiesActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        allCommunitiesActivity.freshDependency = singletonComponent.createFreshDependency();
        allCommunitiesActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        allCommunitiesActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectDogWalkingLandingActivity(DogWalkingLandingActivity dogWalkingLandingActivity) {
        dogWalkingLandingActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        dogWalkingLandingActivity.freshDependency = singletonComponent.createFreshDependency();
        dogWalkingLandingActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectFullImageViewActivity(FullImageViewActivity fullImageViewActivity) {
        fullImageViewActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        fullImageViewActivity.freshDependency = singletonComponent.createFreshDependency();
        fullImageViewActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectWalkingCheckoutActivity(WalkingCheckoutActivity walkingCheckoutActivity) {
        walkingCheckoutActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        walkingCheckoutActivity.freshDependency = singletonComponent.createFreshDependency();
        walkingCheckoutActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectMyProfileActivity(MyProfileActivity myProfileActivity) {
        myProfileActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        myProfileActivity.freshDependency = singletonComponent.createFreshDependency();
        myProfileActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        myProfileActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectHealthrecordsNew(HealthrecordsNew healthrecordsNew) {
        healthrecordsNew.baseDependency = singletonComponent.baseDependencyProvider.get();
        healthrecordsNew.freshDependency = singletonComponent.createFreshDependency();
        healthrecordsNew.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        healthrecordsNew.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectAddReminderActivity(AddReminderActivity addReminderActivity) {
        addReminderActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        addReminderActivity.freshDependency = singletonComponent.createFreshDependency();
        addReminderActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectAllProducts(AllProducts allProducts) {
        allProducts.baseDependency = singletonComponent.baseDependencyProvider.get();
        allProducts.freshDependency = singletonComponent.createFreshDependency();
        allProducts.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSubscriberPlans(SubscriberPlans subscriberPlans) {
        subscriberPlans.baseDependency = singletonComponent.baseDependencyProvider.get();
        subscriberPlans.freshDependency = singletonComponent.createFreshDependency();
        subscriberPlans.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
        checkoutActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        checkoutActivity.freshDependency = singletonComponent.createFreshDependency();
        checkoutActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectOnlyPetDetails(OnlyPetDetails onlyPetDetails) {
        onlyPetDetails.baseDependency = singletonComponent.baseDependencyProvider.get();
        onlyPetDetails.freshDependency = singletonComponent.createFreshDependency();
        onlyPetDetails.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectAllSupportTicketsActivity(AllSupportTicketsActivity allSupportTicketsActivity) {
        allSupportTicketsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        allSupportTicketsActivity.freshDependency = singletonComponent.createFreshDependency();
        allSupportTicketsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectMainChatActivity(MainChatActivity mainChatActivity) {
        mainChatActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        mainChatActivity.freshDependency = singletonComponent.createFreshDependency();
        mainChatActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        mainChatActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectAllBlogCategoriesActivity(AllBlogCategoriesActivity allBlogCategoriesActivity) {
        allBlogCategoriesActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        allBlogCategoriesActivity.freshDependency = singletonComponent.createFreshDependency();
        allBlogCategoriesActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectEditPosts(EditPosts editPosts) {
        editPosts.baseDependency = singletonComponent.baseDependencyProvider.get();
        editPosts.freshDependency = singletonComponent.createFreshDependency();
        editPosts.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        editPosts.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectNewPostActivity(NewPostActivity newPostActivity) {
        newPostActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        newPostActivity.freshDependency = singletonComponent.createFreshDependency();
        newPostActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectEventsBookingActivity(EventsBookingActivity eventsBookingActivity) {
        eventsBookingActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        eventsBookingActivity.freshDependency = singletonComponent.createFreshDependency();
        eventsBookingActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPetProfileDetailActivity(PetProfileDetailActivity petProfileDetailActivity) {
        petProfileDetailActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        petProfileDetailActivity.freshDependency = singletonComponent.createFreshDependency();
        petProfileDetailActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        petProfileDetailActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectNewUserOnboarding(NewUserOnboarding newUserOnboarding) {
        newUserOnboarding.baseDependency = singletonComponent.baseDependencyProvider.get();
        newUserOnboarding.freshDependency = singletonComponent.createFreshDependency();
        newUserOnboarding.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.google.gson.j_2 gson = singletonComponent.gsonProvider.get();
        newUserOnboarding.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectVerifyOtpActivity(VerifyOtpActivity verifyOtpActivity) {
        verifyOtpActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        verifyOtpActivity.freshDependency = singletonComponent.createFreshDependency();
        verifyOtpActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectUserEditProfileActivity(UserEditProfileActivity userEditProfileActivity) {
        userEditProfileActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        userEditProfileActivity.freshDependency = singletonComponent.createFreshDependency();
        userEditProfileActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        userEditProfileActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectShopifyProductPage(ShopifyProductPage shopifyProductPage) {
        shopifyProductPage.baseDependency = singletonComponent.baseDependencyProvider.get();
        shopifyProductPage.freshDependency = singletonComponent.createFreshDependency();
        shopifyProductPage.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    /**
     * BaseActivity gets only the three fields common to every screen here, with no glide or gson.
     */
    @Override
    public void injectAppBaseActivity(BaseActivity baseActivity) {
        baseActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        baseActivity.freshDependency = singletonComponent.createFreshDependency();
        baseActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectLocationPermissionActivity(LocationPermissionActivity locationPermissionActivity) {
        locationPermissionActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        locationPermissionActivity.freshDependency = singletonComponent.createFreshDependency();
        locationPermissionActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectOnlyVideoView(OnlyVideoView onlyVideoView) {
        onlyVideoView.baseDependency = singletonComponent.baseDependencyProvider.get();
        onlyVideoView.freshDependency = singletonComponent.createFreshDependency();
        onlyVideoView.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.bumptech.glide.n_2 glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectCompleteProfileActivity(CompleteProfileActivity completeProfileActivity) {
        completeProfileActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        completeProfileActivity.freshDependency = singletonComponent.createFreshDependency();
        completeProfileActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.google.gson.j_2 gson = singletonComponent.gsonProvider.get();
    }

    @Override
    public void injectPetDetailsDogWalkingTrialActivity(PetDetailsDogWalkingTrialActivity petDetailsDogWalkingTrialActivity) {
        petDetailsDogWalkingTrialActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        petDetailsDogWalkingTrialActivity.freshDependency = singletonComponent.createFreshDependency();
        petDetailsDogWalkingTrialActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        petDetailsDogWalkingTrialActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectOrderHistoryDetails(OrderHistoryDetails orderHistoryDetails) {
        orderHistoryDetails.baseDependency = singletonComponent.baseDependencyProvider.get();
        orderHistoryDetails.freshDependency = singletonComponent.createFreshDependency();
        orderHistoryDetails.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectAllEventsActivity(AllEventsActivity allEventsActivity) {
        allEventsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        allEventsActivity.freshDependency = singletonComponent.createFreshDependency();
        allEventsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectTokenHistoryActivity(TokenHistoryActivity tokenHistoryActivity) {
        tokenHistoryActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        tokenHistoryActivity.freshDependency = singletonComponent.createFreshDependency();
        tokenHistoryActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectContentGridActivity(ContentGridActivity contentGridActivity) {
        contentGridActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        contentGridActivity.freshDependency = singletonComponent.createFreshDependency();
        contentGridActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        contentGridActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectAllMediaView(AllMediaView allMediaView) {
        allMediaView.baseDependency = singletonComponent.baseDependencyProvider.get();
        allMediaView.freshDependency = singletonComponent.createFreshDependency();
        allMediaView.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectNewMemories(NewMemories newMemories) {
        newMemories.baseDependency = singletonComponent.baseDependencyProvider.get();
        newMemories.freshDependency = singletonComponent.createFreshDependency();
        newMemories.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.google.gson.j_2 gson = singletonComponent.gsonProvider.get();
        newMemories.glide = singletonComponent.glideProvider.get();
    }

    /**
     * Despite the method name, the parameter is a MediaPickerActivity. It receives the same three
     * common fields as the activity methods.
     */
    @Override
    public void injectAppBaseFragment(MediaPickerActivity mediaPickerActivity1) {
        mediaPickerActivity1.baseDependency = singletonComponent.baseDependencyProvider.get();
        mediaPickerActivity1.freshDependency = singletonComponent.createFreshDependency();
        mediaPickerActivity1.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSelfTrackLandingActivity(SelfTrackLandingActivity selfTrackLandingActivity) {
        selfTrackLandingActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        selfTrackLandingActivity.freshDependency = singletonComponent.createFreshDependency();
        selfTrackLandingActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectNotificationsCenterActivity(NotificationsCenterActivity notificationsCenterActivity) {
        notificationsCenterActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        notificationsCenterActivity.freshDependency = singletonComponent.createFreshDependency();
        notificationsCenterActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.google.gson.j_2 gson = singletonComponent.gsonProvider.get();
        com.bumptech.glide.n_2 glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectCommitmentActivity(CommitmentActivity commitmentActivity) {
        commitmentActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        commitmentActivity.freshDependency = singletonComponent.createFreshDependency();
        commitmentActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectCreateNote(CreateNote createNote) {
        createNote.baseDependency = singletonComponent.baseDependencyProvider.get();
        createNote.freshDependency = singletonComponent.createFreshDependency();
        createNote.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectEventDetailActivity(EventDetailActivity eventDetailActivity) {
        eventDetailActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        eventDetailActivity.freshDependency = singletonComponent.createFreshDependency();
        eventDetailActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectBlockedChatActivity(BlockedChatActivity blockedChatActivity) {
        blockedChatActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        blockedChatActivity.freshDependency = singletonComponent.createFreshDependency();
        blockedChatActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectHTMLViewActivity(HTMLViewActivity htmlViewActivity) {
        htmlViewActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        htmlViewActivity.freshDependency = singletonComponent.createFreshDependency();
        htmlViewActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPostMediaSelectionActivity(PostMediaSelectionActivity postMediaSelectionActivity) {
        postMediaSelectionActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        postMediaSelectionActivity.freshDependency = singletonComponent.createFreshDependency();
        postMediaSelectionActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSavedPosts(SavedPosts savedPosts) {
        savedPosts.baseDependency = singletonComponent.baseDependencyProvider.get();
        savedPosts.freshDependency = singletonComponent.createFreshDependency();
        savedPosts.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        // This screen gets gson as a field in addition to glide. Only SavedPosts,
        // PublicMemoriesExtendedView and CommentsActivity have gson assigned in this class.
        savedPosts.gson = singletonComponent.gsonProvider.get();
        savedPosts.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public ServiceProviders getFragmentComponentBuilder() {
        // A new ServiceProviders is returned on every call. Each one is tied to the app-wide
        // component, the activity-retained component and this component, so anything built from it
        // reads from these same three parents.
        return new ServiceProviders(singletonComponent, activityRetainedComponent, self);
    }

    @Override
    public void injectLocationSelectActivity(LocationSelectActivity locationSelectActivity) {
        locationSelectActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        locationSelectActivity.freshDependency = singletonComponent.createFreshDependency();
        locationSelectActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPublicMemoriesExtendedView(PublicMemoriesExtendedView publicMemoriesExtendedView) {
        publicMemoriesExtendedView.baseDependency = singletonComponent.baseDependencyProvider.get();
        publicMemoriesExtendedView.freshDependency = singletonComponent.createFreshDependency();
        publicMemoriesExtendedView.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        // gson and glide are both taken from the app-wide providers, in that order, after the
        // three common fields.
        publicMemoriesExtendedView.gson = singletonComponent.gsonProvider.get();
        publicMemoriesExtendedView.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectEmailBlockerActivity(EmailBlockerActivity emailBlockerActivity) {
        emailBlockerActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        emailBlockerActivity.freshDependency = singletonComponent.createFreshDependency();
        emailBlockerActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectGPTChatActivity(GPTChatActivity gptChatActivity) {
        gptChatActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        gptChatActivity.freshDependency = singletonComponent.createFreshDependency();
        gptChatActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectCart(Cart cart) {
        cart.baseDependency = singletonComponent.baseDependencyProvider.get();
        cart.freshDependency = singletonComponent.createFreshDependency();
        cart.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectBreedSelectActivity(BreedSelectActivity breedSelectActivity) {
        breedSelectActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        breedSelectActivity.freshDependency = singletonComponent.createFreshDependency();
        breedSelectActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    /**
     * Each call builds a new key list, a new ViewModelComponentBuilder and a new factory. Nothing
     * from an earlier call is kept in this component.
     */
    @Override
    public ViewModelFactories.FactoryFactory getViewModelFactory() {
        // The Application is derived from the application context held by the app-wide component.
        // It is the first argument of the factory returned at the end.
        Application application = x0_2.i(singletonComponent.applicationContextModule.applicationContext);
        // The application is checked before any of the key arrays or the builder are made.
        Checks.checkNotNull(application);
        // These 22 keys fill every slot after the six set one by one below. Each is a fully
        // qualified class name held as a plain string, so renaming or moving one of those classes
        // does not update it here. Two entries differ only in the case of one letter,
        // "OnBoardingViewModel" and "OnboardingViewModel", and they sit in different packages. As
        // strings they are distinct keys, and both must stay.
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
        int unused = com.google.common.collect.v_2.c;
        // The six leading view-model keys, followed by the rest copied from the array above.
        Object[] allKeys = new Object[28];
        // Slots 0 to 5 are written by hand, and the rest are copied from keys. Together they run
        // in order of simple class name, from BaseViewModel to UserViewModel. A new key can go at
        // any position, but the array size, the copy offset or length, and the count passed below
        // must all change with it.
        allKeys[0] = "com.torvavik.base.BaseViewModel";
        allKeys[1] = "com.torvavik.screens.gptWrappers.ChatGPTViewModel";
        allKeys[2] = "com.torvavik.screens.chat.viewmodels.ChatViewModel";
        allKeys[3] = "com.torvavik.screens.lanvaro.CommentViewModel";
        allKeys[4] = "com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel";
        allKeys[5] = "com.torvavik.screens.learn.ExoPlayerColumnAutoplayViewModel";
        // The copy moves all 22 entries of keys into slots 6 to 27, so 6 + 22 = 28 fills allKeys
        // exactly. If keys gains or loses an entry without the length 22 and the size 28 changing
        // with it, the copy either throws ArrayIndexOutOfBoundsException or leaves trailing null
        // slots.
        System.arraycopy(keys, 0, allKeys, 6, 22);
        // The 28 passed here is the same count as the length of allKeys. Keep the two equal, and
        // update them together with the copy length whenever a key is added or removed.
        com.google.common.collect.v_2 keySet = com.google.common.collect.v_2.m(28, allKeys);
        // The builder gets only the app-wide and the activity-retained components, not this one.
        // Dependencies reached through it therefore cannot come from this activity component.
        ViewModelComponentBuilder viewModelComponentBuilder =
                new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
        // The key set and the builder are handed over together. Which view models this factory
        // knows about is fixed by the 28 keys above.
        return new ViewModelFactories.FactoryFactory(application, keySet, viewModelComponentBuilder);
    }

    @Override
    public void injectMapsActivity(MapsActivity mapsActivity) {
        mapsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        mapsActivity.freshDependency = singletonComponent.createFreshDependency();
        mapsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        mapsActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectShareProfileActivity(ShareProfileActivity shareProfileActivity) {
        shareProfileActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        shareProfileActivity.freshDependency = singletonComponent.createFreshDependency();
        shareProfileActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        shareProfileActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectLearnAllBlogs(LearnAllBlogs learnAllBlogs) {
        learnAllBlogs.baseDependency = singletonComponent.baseDependencyProvider.get();
        learnAllBlogs.freshDependency = singletonComponent.createFreshDependency();
        learnAllBlogs.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        homeActivity.freshDependency = singletonComponent.createFreshDependency();
        homeActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectLearnCouseChaptersActivity(LearnCouseChaptersActivity learnCouseChaptersActivity) {
        learnCouseChaptersActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        learnCouseChaptersActivity.freshDependency = singletonComponent.createFreshDependency();
        learnCouseChaptersActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectLearnHistory(LearnHistory learnHistory) {
        learnHistory.baseDependency = singletonComponent.baseDependencyProvider.get();
        learnHistory.freshDependency = singletonComponent.createFreshDependency();
        learnHistory.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
        notificationActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        notificationActivity.freshDependency = singletonComponent.createFreshDependency();
        notificationActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectCommentsActivity(CommentsActivity commentsActivity) {
        commentsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        commentsActivity.freshDependency = singletonComponent.createFreshDependency();
        commentsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        // As with SavedPosts and PublicMemoriesExtendedView, gson is set as a field here before
        // glide.
        commentsActivity.gson = singletonComponent.gsonProvider.get();
        commentsActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectPinLocationOnMapActivity(PinLocationOnMapActivity pinLocationOnMapActivity) {
        pinLocationOnMapActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        pinLocationOnMapActivity.freshDependency = singletonComponent.createFreshDependency();
        pinLocationOnMapActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSingleFaq(SingleFaq singleFaq) {
        singleFaq.baseDependency = singletonComponent.baseDependencyProvider.get();
        singleFaq.freshDependency = singletonComponent.createFreshDependency();
        singleFaq.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectCommunityGuidelinesActivity(CommunityGuidelinesActivity communityGuidelinesActivity) {
        communityGuidelinesActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        communityGuidelinesActivity.freshDependency = singletonComponent.createFreshDependency();
        communityGuidelinesActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectAllNotes(AllNotes allNotes) {
        allNotes.baseDependency = singletonComponent.baseDependencyProvider.get();
        allNotes.freshDependency = singletonComponent.createFreshDependency();
        allNotes.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPetDetailsActivity(PetDetailsActivity petDetailsActivity) {
        petDetailsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        petDetailsActivity.freshDependency = singletonComponent.createFreshDependency();
        petDetailsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSharePet(SharePet sharePet) {
        sharePet.baseDependency = singletonComponent.baseDependencyProvider.get();
        sharePet.freshDependency = singletonComponent.createFreshDependency();
        sharePet.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        sharePet.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectOnlyPetFormActivity(OnlyPetFormActivity onlyPetFormActivity) {
        onlyPetFormActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        onlyPetFormActivity.freshDependency = singletonComponent.createFreshDependency();
        onlyPetFormActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectWalksTabActivity(WalksTabActivity walksTabActivity) {
        walksTabActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        walksTabActivity.freshDependency = singletonComponent.createFreshDependency();
        walksTabActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPinnedMessagesActivity(PinnedMessagesActivity pinnedMessagesActivity) {
        pinnedMessagesActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        pinnedMessagesActivity.freshDependency = singletonComponent.createFreshDependency();
        pinnedMessagesActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        pinnedMessagesActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectOrderHistory(OrderHistory orderHistory) {
        orderHistory.baseDependency = singletonComponent.baseDependencyProvider.get();
        orderHistory.freshDependency = singletonComponent.createFreshDependency();
        orderHistory.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectCompletedWalksActivity(CompletedWalksActivity completedWalksActivity) {
        completedWalksActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        completedWalksActivity.freshDependency = singletonComponent.createFreshDependency();
        completedWalksActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectGroupDetails(GroupDetails groupDetails) {
        groupDetails.baseDependency = singletonComponent.baseDependencyProvider.get();
        groupDetails.freshDependency = singletonComponent.createFreshDependency();
        groupDetails.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        groupDetails.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectReminderActivity(ReminderActivity reminderActivity) {
        reminderActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        reminderActivity.freshDependency = singletonComponent.createFreshDependency();
        reminderActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        reminderActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectPetProfileActivity(PetProfileActivity petProfileActivity) {
        petProfileActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        petProfileActivity.freshDependency = singletonComponent.createFreshDependency();
        petProfileActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
        searchActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        searchActivity.freshDependency = singletonComponent.createFreshDependency();
        searchActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSavedPaymentMethodsActivity(SavedPaymentMethodsActivity savedPaymentMethodsActivity) {
        savedPaymentMethodsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        savedPaymentMethodsActivity.freshDependency = singletonComponent.createFreshDependency();
        savedPaymentMethodsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectNewChatActivity(NewChatActivity newChatActivity) {
        newChatActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        newChatActivity.freshDependency = singletonComponent.createFreshDependency();
        newChatActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        newChatActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectPetsData(PetsData petsData) {
        petsData.baseDependency = singletonComponent.baseDependencyProvider.get();
        petsData.freshDependency = singletonComponent.createFreshDependency();
        petsData.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectUserDetailsActivity(UserDetailsActivity userDetailsActivity) {
        userDetailsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        userDetailsActivity.freshDependency = singletonComponent.createFreshDependency();
        userDetailsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectSelectPetSelfWalk(SelectPetSelfWalk selectPetSelfWalk) {
        selectPetSelfWalk.baseDependency = singletonComponent.baseDependencyProvider.get();
        selectPetSelfWalk.freshDependency = singletonComponent.createFreshDependency();
        selectPetSelfWalk.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.google.gson.j_2 gson = singletonComponent.gsonProvider.get();
        selectPetSelfWalk.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectSearchUsersActivity(SearchUsersActivity searchUsersActivity) {
        searchUsersActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        searchUsersActivity.freshDependency = singletonComponent.createFreshDependency();
        searchUsersActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPetViewPublic(PetViewPublic petViewPublic) {
        petViewPublic.baseDependency = singletonComponent.baseDependencyProvider.get();
        petViewPublic.freshDependency = singletonComponent.createFreshDependency();
        petViewPublic.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        petViewPublic.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectWalkerProfileActivity(WalkerProfileActivity walkerProfileActivity) {
        walkerProfileActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        walkerProfileActivity.freshDependency = singletonComponent.createFreshDependency();
        walkerProfileActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        walkerProfileActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectPostMemoryChallenges(PostMemoryChallenges postMemoryChallenges) {
        postMemoryChallenges.baseDependency = singletonComponent.baseDependencyProvider.get();
        postMemoryChallenges.freshDependency = singletonComponent.createFreshDependency();
        postMemoryChallenges.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectBusinessListingActivity(BusinessListingActivity businessListingActivity) {
        businessListingActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        businessListingActivity.freshDependency = singletonComponent.createFreshDependency();
        businessListingActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectReels(Reels reels) {
        reels.baseDependency = singletonComponent.baseDependencyProvider.get();
        reels.freshDependency = singletonComponent.createFreshDependency();
        reels.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.bumptech.glide.n_2 glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectZentaTia(ZentaTia zentaTia) {
        zentaTia.baseDependency = singletonComponent.baseDependencyProvider.get();
        zentaTia.freshDependency = singletonComponent.createFreshDependency();
        zentaTia.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        zentaTia.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectSettingInProfile(SettingInProfile settingInProfile) {
        settingInProfile.baseDependency = singletonComponent.baseDependencyProvider.get();
        settingInProfile.freshDependency = singletonComponent.createFreshDependency();
        settingInProfile.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectHealthRecordsActivity(HealthRecordsActivity healthRecordsActivity) {
        healthRecordsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        healthRecordsActivity.freshDependency = singletonComponent.createFreshDependency();
        healthRecordsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        healthRecordsActivity.glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectSupportTicketDetailsActivity(SupportTicketDetailsActivity supportTicketDetailsActivity) {
        supportTicketDetailsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        supportTicketDetailsActivity.freshDependency = singletonComponent.createFreshDependency();
        supportTicketDetailsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectWalkingTrialActivity(WalkingTrialActivity walkingTrialActivity2) {
        walkingTrialActivity2.baseDependency = singletonComponent.baseDependencyProvider.get();
        walkingTrialActivity2.freshDependency = singletonComponent.createFreshDependency();
        walkingTrialActivity2.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.bumptech.glide.n_2 glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectSearchLearnActivity(SearchLearnActivity searchLearnActivity) {
        searchLearnActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        searchLearnActivity.freshDependency = singletonComponent.createFreshDependency();
        searchLearnActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectFullImageActivity(FullImageActivity fullImageActivity) {
        fullImageActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        fullImageActivity.freshDependency = singletonComponent.createFreshDependency();
        fullImageActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        com.bumptech.glide.n_2 glide = singletonComponent.glideProvider.get();
    }

    @Override
    public void injectFaqs(Faqs faqs) {
        faqs.baseDependency = singletonComponent.baseDependencyProvider.get();
        faqs.freshDependency = singletonComponent.createFreshDependency();
        faqs.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectWalkingServicesActivity(WalkingServicesActivity walkingServicesActivity) {
        walkingServicesActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        walkingServicesActivity.freshDependency = singletonComponent.createFreshDependency();
        walkingServicesActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectTorvavikWrappedActivity(TorvavikWrappedActivity torvavikWrappedActivity) {
        torvavikWrappedActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        torvavikWrappedActivity.freshDependency = singletonComponent.createFreshDependency();
        torvavikWrappedActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectGroomingServicesActivity(GroomingServicesActivity groomingServicesActivity) {
        groomingServicesActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        groomingServicesActivity.freshDependency = singletonComponent.createFreshDependency();
        groomingServicesActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectLearnCourseLandingActivity(LearnCourseLandingActivity learnCourseLandingActivity1) {
        learnCourseLandingActivity1.baseDependency = singletonComponent.baseDependencyProvider.get();
        learnCourseLandingActivity1.freshDependency = singletonComponent.createFreshDependency();
        learnCourseLandingActivity1.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectQuizActivity(QuizActivity quizActivity) {
        quizActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        quizActivity.freshDependency = singletonComponent.createFreshDependency();
        quizActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectFeedbackDogWalkingActivity(FeedbackDogWalkingActivity feedbackDogWalkingActivity) {
        feedbackDogWalkingActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        feedbackDogWalkingActivity.freshDependency = singletonComponent.createFreshDependency();
        feedbackDogWalkingActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectOnboardingUserPetActivity(OnboardingUserPetActivity onboardingUserPetActivity) {
        onboardingUserPetActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        onboardingUserPetActivity.freshDependency = singletonComponent.createFreshDependency();
        onboardingUserPetActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectRequestedChatsActivity(RequestedChatsActivity requestedChatsActivity) {
        requestedChatsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        requestedChatsActivity.freshDependency = singletonComponent.createFreshDependency();
        requestedChatsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        // Here glide is assigned to the screen before the gson provider is read. That is the
        // reverse of the order used in the other methods that touch both.
        requestedChatsActivity.glide = singletonComponent.glideProvider.get();
        com.google.gson.j_2 gson = singletonComponent.gsonProvider.get();
    }

    @Override
    public void injectLearnCategoryActivity(LearnCategoryActivity learnCategoryActivity) {
        learnCategoryActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        learnCategoryActivity.freshDependency = singletonComponent.createFreshDependency();
        learnCategoryActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPostActivity(PostActivity postActivity) {
        postActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        postActivity.freshDependency = singletonComponent.createFreshDependency();
        postActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
        postActivity.glide = singletonComponent.glideProvider.get();
    }

    /**
     * This method has no work to do. All state of this component is set by its constructor, and
     * every dependency is fetched from singletonComponent at injection time.
     */
    @Override
    public void initialize() {}

    @Override
    public void injectStaticMap(StaticMap staticMap) {
        staticMap.baseDependency = singletonComponent.baseDependencyProvider.get();
        staticMap.freshDependency = singletonComponent.createFreshDependency();
        staticMap.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectCustomerFaqsActivity(CustomerFaqsActivity customerFaqsActivity) {
        customerFaqsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        customerFaqsActivity.freshDependency = singletonComponent.createFreshDependency();
        customerFaqsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectAllChatsActivity(AllChatsActivity allChatsActivity) {
        allChatsActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        allChatsActivity.freshDependency = singletonComponent.createFreshDependency();
        allChatsActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }

    @Override
    public void injectPlanConfirmationActivity(PlanConfirmationActivity planConfirmationActivity) {
        planConfirmationActivity.baseDependency = singletonComponent.baseDependencyProvider.get();
        planConfirmationActivity.freshDependency = singletonComponent.createFreshDependency();
        planConfirmationActivity.sharedDependency = singletonComponent.sharedDependencyProvider.get();
    }
}
