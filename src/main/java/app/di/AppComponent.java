/*
 * Abstract activity-level component type. It joins Hilt's ActivityComponent and GeneratedComponent
 * markers, the DefaultViewModelFactories.ActivityEntryPoint and
 * FragmentComponentManager.FragmentComponentBuilderEntryPoint entry points, and a long list of
 * per-screen injector, entry-point and component interfaces from the app's feature packages.
 * HiltComponentActivity casts its generated component to ActivityInjector, and InjectedActivity
 * casts its generated component to ScreenInjector. Both are in this list, so the activity
 * component those activities receive must be a subtype of this class. ScreenInjectorImpl uses the
 * getHiltInternalFactoryFactory method of the ActivityEntryPoint interface, through its
 * ActivityComponentImpl parent, to supply fragments with the activity's view-model factory.
 */
package app.di;

import app.addons.MemoryBookInjector;
import app.addons.WrappedActivityInjector;
import app.askdialog.AskDialogActivityInjector;
import app.askdialog.AskDialogEntryPoint;
import app.askdialog.AskDialogInjector;
import app.lanvaro.CommentsActivityInjector;
import app.lanvaro.PostActivityInjector;
import app.bookings.EventsBookingInjector;
import app.zentatia.ZentaTiaComponent;
import app.cart.CartInjector;
import app.chat.ChatEntryPoint;
import app.chat.ui.AllChatsInjector;
import app.chat.ui.AllCommunitiesInjector;
import app.chat.ui.AllMediaInjector;
import app.chat.ui.BlockedChatInjector;
import app.chat.ui.FullImageInjector;
import app.chat.ui.GroupDetailsInjector;
import app.chat.ui.MainChatInjector;
import app.chat.ui.NewChatInjector;
import app.chat.ui.NewGroupDetailsInjector;
import app.chat.ui.PinnedMessagesInjector;
import app.chat.ui.RequestedChatsInjector;
import app.events.ui.EventsInjector;
import app.home.HomeInjector;
import app.home.ui.AllNotesEntryPoint;
import app.home.ui.CreateNoteEntryPoint;
import app.home.ui.FaqsEntryPoint;
import app.home.ui.HealthrecordsNewEntryPoint;
import app.home.ui.NewMemoriesEntryPoint;
import app.home.ui.PetsDataEntryPoint;
import app.home.ui.SharePetEntryPoint;
import app.home.ui.SingleFaqEntryPoint;
import app.login.compose.LoginComposeFragmentInjector;
import app.login.compose.LoginComposeInjector;
import app.medical.MedicalActivityInjector;
import app.medical.MedicalInjector;
import app.more.FullImageViewComponent;
import app.more.PetProfileComponent;
import app.notifications.hilt.ManageNotificationComponent;
import app.notifications.settings.NotificationSettingsInjector;
import app.onboarding.callbacks.BreedSelectInjector;
import app.onboarding.callbacks.CommunityGuidelinesInjector;
import app.onboarding.callbacks.LocationSelectInjector;
import app.onboarding.callbacks.NewUserOnboardingInjector;
import app.onboarding.callbacks.OnlyPetFormInjector;
import app.onboarding.hilt.LocationPermissionInjector;
import app.onboarding.ui.OnboardingInjector;
import app.onboarding2.OnlyPetDetailsInjector;
import app.onboarding2.PetActivityInjector;
import app.petdetails.ui.PetDetailsInjector;
import app.petprofile.share.PetShareFragmentInjector;
import app.petprofile.share.PetShareInjector;
import app.profile2.CompleteProfileInjector;
import app.profile2.SavedPostsInjector;
import app.reminders.ui.AddReminderEntryPoint;
import app.search.SearchInjector;
import app.shop.services.ShopServiceEntryPoint;
import app.shop.services.ShopServiceInjector;
import app.shop.ui.AllProductsComponent;
import app.shop.ui.CartComponent;
import app.shop.ui.CheckoutComponent;
import app.shop.ui.OrderHistoryComponent;
import app.shop.ui.OrderHistoryDetailsComponent;
import app.shop.ui.PostOrderReviewComponent;
import app.shop.ui.SavedPaymentMethodsComponent;
import app.shop.ui.ShopifyProductPageComponent;
import app.support.SupportActivityInjector;
import app.support.SupportEntryPoint;
import app.support.SupportInjector;
import app.ui.list.BusinessListingEntryPoint;
import app.userprofile.UserProfileActivityInjector;
import app.userprofile.UserProfileEntryPoint;
import app.userprofile.UserProfileHelper;
import app.userprofile.UserProfileInjector;
import app.userprofile.handlers.ProfileHandlerEntryPoint;
import app.userprofile.handlers.ProfileHandlerFragmentInjector;
import app.userprofile.handlers.ProfileHandlerInjector;
import app.userprofile.handlers.ProfileHandlerListener;
import app.walking.ui.CompletedWalksActivityInjector;
import app.walking.ui.CustomerFaqsActivityInjector;
import app.walking.ui.PlanConfirmationActivityInjector;
import app.walking.ui.SelfTrackLandingActivityInjector;
import app.walking.ui.SubscriberPlansInjector;
import app.walking.ui.WalkingCheckoutActivityInjector;
import app.walking.ui.WalkingTrialActivityInjector;
import app.walks.DogWalkingLandingInjector;
import app.walks.FeedbackInjector;
import app.walks.MapsInjector;
import app.walks.PetDetailsTrialInjector;
import app.walks.PinLocationInjector;
import app.walks.ScheduledWalksInjector;
import app.walks.SelectPetInjector;
import app.walks.ShareSelfWalkInjector;
import app.walks.StaticMapInjector;
import app.walks.WalkDetailsInjector;
import app.walks.WalkerProfileInjector;
import app.walks.WalksTabInjector;

import com.torvavik.screens.learn.AllBlogCategoriesInjector;
import com.torvavik.screens.learn.CommitmentInjector;
import com.torvavik.screens.learn.LearnAllBlogsInjector;
import com.torvavik.screens.learn.LearnCategoryInjector;
import com.torvavik.screens.learn.LearnCourseChaptersInjector;
import com.torvavik.screens.learn.LearnCourseLandingInjector;
import com.torvavik.screens.learn.LearnHistoryInjector;
import com.torvavik.screens.learn.OnlyVideoViewInjector;
import com.torvavik.screens.learn.QuizActivityInjector;
import com.torvavik.screens.learn.ReelsInjector;
import com.torvavik.screens.learn.SearchLearnActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import brivitia.observers.BriviTiaInjector;

import notifications.NotificationsInjector;

import scanner.ScannerActivityInjector;
import scanner.ScannerEntryPoint;
import scanner.ScannerInjector;

/**
 * With no body, any concrete subclass must implement every inject and entry-point method of all
 * listed interfaces. Dropping an interface still compiles every cast to it, because
 * generatedComponent() returns Object, but the cast then throws ClassCastException at runtime.
 * Examples are the ActivityInjector cast in HiltComponentActivity.injectActivity and the
 * ScreenInjector cast in InjectedActivity.injectActivity. FragmentComponentBuilderEntryPoint is
 * the route Hilt's FragmentComponentManager takes to get a fragment component builder from the
 * activity's component.
 */
public abstract class AppComponent implements ActivityInjector, ScreenInjector, ManageNotificationComponent,
        NotificationSettingsInjector, LocationPermissionInjector, PetDetailsInjector, OnboardingInjector, EventsInjector,
        HomeInjector, EventsBookingInjector, BriviTiaInjector, MemoryBookInjector, WrappedActivityInjector,
        CommentsActivityInjector, PostActivityInjector,
        AskDialogInjector, AskDialogEntryPoint, AskDialogActivityInjector, BusinessListingEntryPoint, AllChatsInjector, AllCommunitiesInjector, AllMediaInjector, BlockedChatInjector, FullImageInjector,
        GroupDetailsInjector, MainChatInjector, NewChatInjector, NewGroupDetailsInjector, PinnedMessagesInjector, RequestedChatsInjector,
        DogWalkingLandingInjector, FeedbackInjector, MapsInjector, PetDetailsTrialInjector, PinLocationInjector, ScheduledWalksInjector, SelectPetInjector, ShareSelfWalkInjector, StaticMapInjector, WalkDetailsInjector, WalkerProfileInjector,
        WalksTabInjector, CompletedWalksActivityInjector, CustomerFaqsActivityInjector, PlanConfirmationActivityInjector,
        SelfTrackLandingActivityInjector, SubscriberPlansInjector, WalkingCheckoutActivityInjector, WalkingTrialActivityInjector,
        ChatEntryPoint, AllNotesEntryPoint, CreateNoteEntryPoint, FaqsEntryPoint, HealthrecordsNewEntryPoint, NewMemoriesEntryPoint, PetsDataEntryPoint, SharePetEntryPoint, SingleFaqEntryPoint,
        CartInjector, ZentaTiaComponent, ScannerInjector, ScannerEntryPoint, ScannerActivityInjector, AllBlogCategoriesInjector, CommitmentInjector, LearnAllBlogsInjector, LearnCategoryInjector, LearnCourseLandingInjector, LearnCourseChaptersInjector, LearnHistoryInjector,
        OnlyVideoViewInjector, QuizActivityInjector, ReelsInjector, SearchLearnActivityInjector,
        LoginComposeInjector, LoginComposeFragmentInjector, MedicalInjector, MedicalActivityInjector,
        FullImageViewComponent, PetProfileComponent, NotificationsInjector, BreedSelectInjector, CommunityGuidelinesInjector, LocationSelectInjector, NewUserOnboardingInjector,
        OnlyPetFormInjector, PetActivityInjector,

        OnlyPetDetailsInjector, PetShareInjector, PetShareFragmentInjector, AddReminderEntryPoint, SearchInjector, SupportEntryPoint, SupportActivityInjector, SupportInjector,
        AllProductsComponent, CartComponent, CheckoutComponent, OrderHistoryDetailsComponent, OrderHistoryComponent, PostOrderReviewComponent, SavedPaymentMethodsComponent, ShopifyProductPageComponent,
        ShopServiceInjector, ShopServiceEntryPoint,
        UserProfileInjector, UserProfileEntryPoint, UserProfileHelper, UserProfileActivityInjector,
        CompleteProfileInjector, SavedPostsInjector,
        ProfileHandlerInjector, ProfileHandlerEntryPoint, ProfileHandlerFragmentInjector, ProfileHandlerListener,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
}
