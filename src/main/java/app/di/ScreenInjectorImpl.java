/*
 * Concrete fragment component. Each inject method copies values from the shared AppComponent2 into
 * a fragment's public fields, and the view-model factory lookup is passed up to the owning
 * ActivityComponentImpl. ServiceProviders.build() creates a new instance on every call. In every
 * inject method, analytics comes from component.createNetworkMonitor(), while sharedPrefManager,
 * firestore, gson and glide come from get() on fields of the component. Below, "common three"
 * means analytics, sharedPrefManager and firestore. No method calls another, so a change to what
 * all fragments receive must be repeated in each one.
 */
package app.di;

import app.addons.CoinsEarnBottomSheet;
import app.addons.WhatsNewBottomSheet;
import app.lanvaro.LanvaRoFragment;
import app.cart.ProductVariantsBottomSheet;
import app.chat.ui.ChatFragment;
import app.chat.ui.PollsFragment;
import app.dashboard.DashboardFragment;
import app.events.ui2.FeedbackBottomSheet;
import app.fragment.hilt.ArticleFragmentTarget;
import app.fragment.hilt.ComponentFragmentTarget;
import app.fragment.hilt.FeedBlockFragment;
import app.fragment.hilt.FeedPostPresenter;
import app.fragment.hilt.HomeFragmentTarget;
import app.fragment.hilt.ListFragmentTarget;
import app.fragment.hilt.MyTestimonialsFragment;
import app.fragment.hilt.TestimonialFragment;
import app.home.ui.CoinsIntroFragment;
import app.more.DeleteRecordDialogFragment;
import app.onboarding2.PetPromptDialog;
import app.reminder.ui.CategoryRemindersFragment;
import app.reminder.ui.SelectItemSheet;
import app.reminders.ui.ReminderCategoriesFragment;
import app.search.FeedReportFragment;
import app.search.SearchPeopleFragment;
import app.search.SearchPostsFragment;
import app.search.SearchTabFragment;
import app.shop.ui.OnBoardingFragment;
import app.shop.ui.SubscriptionBottomSheet;
import app.walking.ui.WalkBottomSheetFragment;
import app.walks.SelfWalksFragment;
import app.walks.CancelledWalksFragment;
import app.walks.PlansFragment;
import app.walks.ResultCodes;

import com.torvavik.screens.learn.SurpriseReadFragment;
import com.torvavik.screens.learn.TaskBottomSheetFragment;
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet;
import com.torvavik.screens.onboardingnew.OnboardingUserDetails;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import scanner.RenewalBottomSheet;

public final class ScreenInjectorImpl extends ActivityComponentBase {

    /**
     * Source of every injected value. The inject methods read from it when they are called, not at
     * construction.
     */
    public final AppComponent2 component;
    /**
     * Used only by getHiltInternalFactoryFactory.
     */
    public final ActivityComponentImpl parent;

    /**
     * Called from ServiceProviders.build(), once per fragment component built.
     */
    public ScreenInjectorImpl(AppComponent2 component, ActivityComponentImpl comp) {
        this.component = component;
        parent = comp;
    }

    /**
     * Reached from HiltBottomSheetDialogFragment.injectFragment through the
     * app.di.FragmentInjector cast; fills the common three.
     */
    @Override
    public final void injectFragment(UserBaseFragment fragment) {
        fragment.analytics = component.createNetworkMonitor();
        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    /**
     * Declared by ViewModelInjector; fills the common three, with sharedPrefManager first.
     */
    @Override
    public final void injectViewModel(PhotoPickerFragment fragment) {
        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    /**
     * Only analytics and sharedPrefManager are assigned for PetPromptDialog.
     */
    @Override
    public final void injectActivity(PetPromptDialog fragment) {
        fragment.analytics = component.createNetworkMonitor();
        fragment.sharedPrefManager = component.sharedPrefManager.get();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's FragmentEntryPoint method. The fragment bases' getDefaultViewModelProviderFactory
        // reaches it through DefaultViewModelFactories.getFragmentFactory. It answers with the
        // owning ActivityComponentImpl's result, so a fragment's view models come from the same
        // factory factory as its activity's.
        return parent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectContent(OnBoardingFragment fragment) {
        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void onReminderEvent(ReminderCategoriesFragment fragment) {
        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectSearchFragment(TestimonialFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectFragment(SubscriptionBottomSheet fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(WalkBottomSheetFragment fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(SelectItemSheet fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(SelfWalksFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectDetailsPet(OnboardingDetailsPet fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectLearnFragmentTwo(SurpriseReadFragment fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectSettingsFragment(FeedPostPresenter fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectArticleFragment(ArticleFragmentTarget fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectHomeFragment(HomeFragmentTarget fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectComponentFragment(ComponentFragmentTarget fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectComponent(BaseFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectListFragment(ListFragmentTarget fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        com.google.gson.Gson gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectDetailFragment(MyTestimonialsFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectResultCodes(ResultCodes fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void inject(LanvaRoFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectUserDetails(OnboardingUserDetails fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        com.google.gson.Gson gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectMenuFragment(FeedBlockFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectLearnFragment(TaskBottomSheetFragment fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectFragment(PollsFragment fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectFragment(CoinsIntroFragment fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectFragment(CoinsEarnBottomSheet fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(WhatsNewBottomSheet fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectFragment(FeedReportFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectCancelledWalksFragment(CancelledWalksFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void inject(SearchPeopleFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        com.google.gson.Gson gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void inject(SearchTabFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        com.google.gson.Gson gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void injectFragment(ChatFragment fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(CategoryRemindersFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(ProductVariantsBottomSheet fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(DashboardFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void injectPlansFragment(PlansFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void inject(SearchPostsFragment fragment) {

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.analytics = component.createNetworkMonitor();
        fragment.firestore = component.firestore.get();
        fragment.gson = component.gson.get();
        fragment.glide = component.glideRequestManager.get();
    }

    @Override
    public final void inject(RenewalBottomSheet fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(FeedbackBottomSheet fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }

    @Override
    public final void inject(DeleteRecordDialogFragment fragment) {

        fragment.analytics = component.createNetworkMonitor();

        fragment.sharedPrefManager = component.sharedPrefManager.get();
        fragment.firestore = component.firestore.get();
    }
}
