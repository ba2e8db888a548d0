/*
 * Abstract fragment-level component type. It gathers this package's injector contracts
 * (FragmentInjector, ComponentInjector, ViewModelInjector), many per-screen injector and
 * entry-point interfaces from other packages, Hilt's FragmentEntryPoint, and the FragmentComponent
 * and GeneratedComponent markers. ScreenInjectorImpl extends it and implements every method, and
 * ServiceProviders.build() returns that subclass as a FragmentComponent. The fragment bases in
 * this package cast their component to FragmentInjector or ComponentInjector, and both are listed
 * here.
 */
package app.di;

import app.addons.MemoryFragmentInjector;
import app.cart.CartFragmentInjector;
import app.chat.ui.FragmentInjectorAlt;
import app.dashboard.DashboardFragmentInjector;
import app.events.ui2.FeedbackBottomSheetInjector;
import app.fragment.hilt.ArticleFragmentInjector;
import app.fragment.hilt.ComponentFragmentInjector;
import app.fragment.hilt.DetailFragmentInjector;
import app.fragment.hilt.HomeFragmentInjector;
import app.fragment.hilt.ListFragmentInjector;
import app.fragment.hilt.MenuFragmentInjector;
import app.fragment.hilt.SearchFragmentInjector;
import app.fragment.hilt.SettingsFragmentInjector;
import app.dashboard.HiltFragmentComponent;
import app.more.DeleteRecordDialogFragmentInjector;
import app.onboarding2.DetailsPetInjector;
import app.onboarding2.OnboardingActivityInjector;
import app.onboarding2.UserDetailsInjector;
import app.reminder.ui.ReminderEntryPoint;
import app.reminder.ui.ReminderInjector;
import app.reminders.ui.ReminderEventListener;
import app.search.SearchFeedInjector;
import app.search.SearchPostsInjector;
import app.search.SearchResultsInjector;
import app.search.SearchUsersInjector;
import app.shop.ui.ContentComponent;
import app.shop.ui.SubscriptionBottomSheetInjector;
import app.home.ui.HiltFragmentEntryPoint;
import app.walks.ActivityComponentInjector;
import app.walks.ApplicationComponentInjector;
import app.walks.ServiceComponentInjector;
import app.walks.ViewModelComponentInjector;

import com.torvavik.screens.learn.LearnHiltFragmentInjector;
import com.torvavik.screens.learn.LearnHiltFragmentTwoInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import scanner.ScannerFragmentInjector;

/**
 * The body is empty, so each interface added here makes the final ScreenInjectorImpl implement its
 * methods. Removing one still compiles casts to it, because generatedComponent() returns Object,
 * but they then fail at runtime with ClassCastException; the ComponentInjector cast in
 * HiltFragment.injectFragment is one such cast. The unqualified FragmentInjector is
 * app.di.FragmentInjector. app.addons.FragmentInjector, app.chat.ui.FragmentInjector and
 * app.walking.ui.FragmentInjector are separate types, written in full.
 */
public abstract class ActivityComponentBase implements FragmentInjector, ComponentInjector, ViewModelInjector,
        FeedbackBottomSheetInjector, app.addons.FragmentInjector, MemoryFragmentInjector, app.lanvaro.Injector,
        app.chat.ui.FragmentInjector, FragmentInjectorAlt, ActivityComponentInjector, ApplicationComponentInjector,
        ServiceComponentInjector, ViewModelComponentInjector, HiltFragmentEntryPoint, HiltFragmentComponent,
        CartFragmentInjector, ScannerFragmentInjector, LearnHiltFragmentTwoInjector, LearnHiltFragmentInjector,
        DeleteRecordDialogFragmentInjector, OnboardingActivityInjector, DetailsPetInjector, UserDetailsInjector,
        ReminderInjector, ReminderEntryPoint, ReminderEventListener, SearchFeedInjector, SearchUsersInjector,
        SearchResultsInjector, SearchPostsInjector, SubscriptionBottomSheetInjector, ContentComponent,
        DashboardFragmentInjector, ArticleFragmentInjector, ListFragmentInjector, MenuFragmentInjector,
        ComponentFragmentInjector, HomeFragmentInjector, DetailFragmentInjector, SettingsFragmentInjector,
        SearchFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        app.walking.ui.FragmentInjector, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
}
