/*
 * Gives Hilt a lookup from ViewModel class to a provider that builds that ViewModel. Each of 28
 * fields is a SwitchingProvider tagged with an integer id. viewModelMap pairs each field with the
 * fully qualified name of a ViewModel class, and getHiltViewModelMap exposes that map keyed by
 * Class. When Hilt calls a provider's get, SwitchingProvider.get switches on the id and builds the
 * ViewModel with new repository and data-source objects, drawing the underlying services, DAOs and
 * databases from AppComponent2's providers. The id in a field, its when branch and its map key
 * must agree; all providers are typed a_2<Any>, so a mismatch still compiles.
 */
package app.di

import app.walks.GetWalkDataRepository
import app.walks.SelfWalkDataSource
import app.onboarding.OnBoardingDataSourceHolder
import app.onboarding.OnBoardingRemoteDataSource
import app.profile2.AuthSession
import app.profile2.SourceDependencies
import app.talreza.repository.SelfWalkRepository
import app.posts.PostsDataSource
import app.posts.UserDataSource
import app.posts.UserRepository
import app.commentsource.ExpertProfileDataSource
import app.commentsource.ExpertProfileRepository
import app.commentsource.PublicUserDataSource
import app.commentsource.PublicUserRepository
import app.addons.ReuseApiDataSource
import app.addons.ReuseApiRepository
import app.chat.ChatGPTDataSource
import app.chat.ChatGPTRepository
import app.chat.ui.CometChatDataSource
import app.chat.ui.ChatDataSourceHolder
import app.search.SearchRepository
import app.search.ListingDependencies
import app.search.SearchServices
import app.shop.ui.ShopDataSource
import app.shop.ui.ShopRepository2
import app.register.RegisterRemoteDataSource
import app.register.RegisterRepository
import app.comments.continuations.CommentRemoteDataSource
import app.reminder.data.ReminderRemoteDataSource
import app.reminder.data.ReminderRepository
import app.support.SettingsDataSource
import app.support.SupportRepository
import app.di2.GameDependencies
import app.di2.HomeDependencies
import app.di2.ImageRepository
import app.di2.PostRepository
import app.di2.ServiceContainer
import app.datasource.GameDataSource
import app.datasource.ImageDataSource
import app.datasource.PostDataSource
import app.home.data.HomeDataSource
import app.grooming.data.GroomingDataSource
import grooming2.GroomingRepository
import events.repository.EventsRepository
import support.TorvavikSupportRepository
import support.datasource.SupportDataSource
import medical.data.MedicalRemoteDataSource
import medical.data.MedicalRepository
import more.data.MoreRepository
import more.data.MoreRemoteDataSource
import notification.NotificationDataSource
import notification.NotificationRepository
import javax.inject.Provider as a_2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext
import com.google.common.collect.ImmutableMap
import com.torvavik.base.BaseViewModel
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.addons.ReuseApiViewModel
import com.torvavik.screens.lanvaro.CommentViewModel
import com.torvavik.screens.lanvaro.PostMediaSelectionViewModel
import com.torvavik.screens.chat.help_and_support.view_model.TorvavikSupportViewModel
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.gptWrappers.ChatGPTViewModel
import com.torvavik.screens.home.GameViewModel
import com.torvavik.screens.home.HomeViewModel
import com.torvavik.screens.learn.ExoPlayerColumnAutoplayViewModel
import com.torvavik.screens.learn.LearnViewModel
import com.torvavik.screens.learn.LearnDataSource
import com.torvavik.screens.learn.LearnRepository
import com.torvavik.screens.login.ui.LoginViewModel
import com.torvavik.screens.medical.ui.MedicalViewModel
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.notification.NotificationViewModel
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel
import com.torvavik.screens.petprofile.ui.ShareViewModel
import com.torvavik.screens.register.ui.RegisterViewModel
import com.torvavik.screens.reminder.model.SetReminderViewModel
import com.torvavik.screens.settings.SettingsViewModel
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import com.torvavik.screens.userprofile.UserViewModel

/**
 * Provides ViewModel factories with dependency injection
 */
public class ViewModelFactoryProvider(
    public val component: AppComponent2,
    componentImpl: ComponentImpl,
) : ViewModelComponentBase() {
    /**
     * Every provider field passes the outer component, this instance and an id that
     * SwitchingProvider.get switches on; id 0 here selects the BaseViewModel branch. The fields
     * are created once with the ViewModelFactoryProvider, but each get call on them builds a new
     * ViewModel.
     */
    val baseViewModelProvider: a_2<Any> = app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 0)

    val chatGPTViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this,
        1)

    val chatViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this,
        2)

    val commentViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this,
        3)

    val eventsViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this,
        4)

    /**
     * The declaration is split across two lines, but it is an ordinary field; id 5 selects the
     * branch that calls the no-argument ExoPlayerColumnAutoplayViewModel constructor.
     */
    val
            exoPlayerColumnAutoplayViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 5)

    val feedViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 6)

    val gameViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 7)

    val groomingViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 8)

    val homeViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 9)

    val learnViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 10)

    /**
     * For example, when Hilt asks for LoginViewModel, the map entry returns this field, and its
     * get reaches branch 11, which passes only component.createAuthHelper().
     */
    val loginViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 11)

    val medicalViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 12)

    val moreViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 13)

    val notificationViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 14)

    val onBoardingViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 15)

    /**
     * Kept apart from onBoardingViewModelProvider: id 15 builds OnBoardingViewModel and id 16
     * builds OnboardingViewModel, two classes in different packages.
     */
    val featureOnboardingViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 16)

    val postMediaSelectionViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 17)

    val publicUserViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 18)

    val registerViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 19)

    val reuseApiViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 20)

    val selfWalkViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 21)

    val setReminderViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 22)

    val settingsViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 23)

    val shareViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 24)

    val shopViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 25)

    val torvavikSupportViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 26)

    /**
     * 27 is the highest id in use. A new ViewModel needs a field with a new id, a matching when
     * branch and a map entry, or lookups fail at runtime.
     */
    val userViewModelProvider: a_2<Any> =
        app.di.ViewModelFactoryProvider.SwitchingProvider<Any>(component, this, 27)

    /**
     * LazyClassKeyMap.of turns the name-keyed map into one that looks up a Class by its name
     * string. The unchecked cast to Provider<ViewModel> holds only while every when branch returns
     * a ViewModel. Each call reads viewModelMap again, so it builds a new map.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(viewModelMap) as Map<Class<*>, Provider<ViewModel>>

    /**
     * None of these ViewModels uses assisted injection, so the assisted map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * This is a computed getter, so each access builds a new ImmutableMap; the provider objects
     * inside are the same fields each time. Each key must equal its ViewModel class's fully
     * qualified name exactly. If a class is renamed or moved and its string is not updated, that
     * class gets no provider.
     */
    val viewModelMap: ImmutableMap<String, a_2<Any>>
        get() {
            // The expected size of 28 matches the number of put calls below. It only presizes the
            // builder, so an extra entry still works without changing it.
            val builder: ImmutableMap.Builder<String, a_2<Any>> =
                ImmutableMap.builderWithExpectedSize<String, a_2<Any>>(28)
            // Entries follow id order 0 through 27 for readability; lookups do not depend on
            // insertion order.
            builder.put("com.torvavik.base.BaseViewModel", baseViewModelProvider)
            builder.put("com.torvavik.screens.gptWrappers.ChatGPTViewModel",
                chatGPTViewModelProvider)
            builder.put("com.torvavik.screens.chat.viewmodels.ChatViewModel",
                chatViewModelProvider)
            builder.put("com.torvavik.screens.lanvaro.CommentViewModel",
                commentViewModelProvider)
            builder.put(
                "com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel",
                eventsViewModelProvider)
            builder.put("com.torvavik.screens.learn.ExoPlayerColumnAutoplayViewModel",
                exoPlayerColumnAutoplayViewModelProvider)
            builder.put(
                "com.torvavik.screens.FeedViewModel",
                feedViewModelProvider)
            builder.put("com.torvavik.screens.home.GameViewModel",
                gameViewModelProvider)
            builder.put(
                "com.torvavik.screens.dogGrooming.view_model.GroomingViewModel",
                groomingViewModelProvider)
            builder.put("com.torvavik.screens.home.HomeViewModel",
                homeViewModelProvider)
            builder.put("com.torvavik.screens.learn.LearnViewModel",
                learnViewModelProvider)
            builder.put("com.torvavik.screens.login.ui.LoginViewModel",
                loginViewModelProvider)
            builder.put(
                "com.torvavik.screens.medical.ui.MedicalViewModel",
                medicalViewModelProvider)
            builder.put("com.torvavik.screens.more.ui.MoreViewModel",
                moreViewModelProvider)
            builder.put(
                "com.torvavik.screens.notification.NotificationViewModel",
                notificationViewModelProvider)
            builder.put(
                "com.torvavik.screens.onboarding.ui.OnBoardingViewModel",
                onBoardingViewModelProvider)
            // This key differs from the OnBoardingViewModel key above in both package and letter
            // case, so the two entries do not collide in buildOrThrow.
            builder.put(
                "com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel",
                featureOnboardingViewModelProvider)
            builder.put(
                "com.torvavik.screens.lanvaro.PostMediaSelectionViewModel",
                postMediaSelectionViewModelProvider)
            builder.put(
                "com.torvavik.screens.userProfilePublic.PublicUserViewModel",
                publicUserViewModelProvider)
            builder.put(
                "com.torvavik.screens.register.ui.RegisterViewModel",
                registerViewModelProvider)
            builder.put(
                "com.torvavik.screens.addons.ReuseApiViewModel",
                reuseApiViewModelProvider)
            builder.put(
                "com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel",
                selfWalkViewModelProvider)
            builder.put(
                "com.torvavik.screens.reminder.model.SetReminderViewModel",
                setReminderViewModelProvider)
            builder.put("com.torvavik.screens.settings.SettingsViewModel",
                settingsViewModelProvider)
            builder.put("com.torvavik.screens.petprofile.ui.ShareViewModel",
                shareViewModelProvider)
            builder.put("com.torvavik.screens.shop.ShopViewModel",
                shopViewModelProvider)
            builder.put(
                "com.torvavik.screens.chat.help_and_support.view_model.TorvavikSupportViewModel",
                torvavikSupportViewModelProvider)
            builder.put(
                "com.torvavik.screens.userprofile.UserViewModel",
                userViewModelProvider)
            // buildOrThrow throws IllegalArgumentException when two puts share a key. A copied
            // line whose name was not changed therefore fails the first time the map is read,
            // rather than silently replacing the earlier provider.
            return builder.buildOrThrow()
        }

    /**
     * One class serves all 28 providers, with id choosing the ViewModel. The fields construct it
     * with the outer component and this instance, and viewModelProvider.component is that same
     * object. Branches that write component or viewModelProvider.component therefore draw on the
     * same services.
     */
    class
            SwitchingProvider<T>(val component: AppComponent2,
        val viewModelProvider: ViewModelFactoryProvider, val id: Int,
    ) : a_2<T> {
        // Each branch casts its ViewModel to T without a check. Every field instantiates T as Any,
        // so the cast cannot fail here.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Nothing is cached between calls: each get builds a new ViewModel plus new
            // repositories and data sources. Only objects returned by the component's own
            // providers can be shared, depending on how those providers are scoped. An id outside
            // 0 to 27 reaches the else branch, which throws AssertionError carrying that id.
            when (id) {
                0 -> {
                    // BaseViewModel
                    return BaseViewModel(createBaseDependencies(viewModelProvider)) as T
                }

                // Id 1 builds the chat repository from a data source over the API service and
                // shared-preferences manager, together with a DAO taken from the chat database
                // provider. If getChatGPTDao returns null, checkNotNullFromProvides throws
                // NullPointerException before any ViewModel is created.
                1 -> {
                    // ChatGPTViewModel
                    val chatGPTRepository =
                        ChatGPTRepository(
                            ChatGPTDataSource(
                                viewModelProvider.component.authApiService.get(),
                                viewModelProvider.component.sharedPrefManager.get()
                            ),
                            // provided values are checked against null
                            chatGPTDao = viewModelProvider.component.chatGptDatabase.get()
                                .getChatGPTDao().also { Preconditions.checkNotNullFromProvides(it) }
                        )
                    // The ViewModel receives the repository and a monitor from
                    // component.createNetworkMonitor, which is called separately in each branch
                    // that needs one.
                    return ChatGPTViewModel(
                        chatGPTRepository,
                        component.createNetworkMonitor()
                    ) as T
                }

                // imageRepository receives the ImageRepository that createBaseDependencies builds.
                // cometChatRepository receives a ChatDataSourceHolder wrapping a data source over
                // the API service and preferences.
                2 -> {
                    // ChatViewModel
                    return ChatViewModel(
                        userDao = component.userDao.get(),
                        imageRepository = createBaseDependencies(viewModelProvider),
                        cometChatRepository = ChatDataSourceHolder(
                            cometChatDataSource = CometChatDataSource(
                                service = viewModelProvider.component.authApiService.get(),
                                sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                            )
                        ),
                        analytics = component.createNetworkMonitor()                   ) as T
                }

                // The constructor receives the PostRepository from createEventDependencies, whose
                // comment and post data sources share the same API service and preferences.
                3 -> {
                    // CommentViewModel
                    return CommentViewModel(
                       createEventDependencies(viewModelProvider)
                    ).apply {
                        // cache is assigned inside apply after construction, so it is in place
                        // before the instance leaves get but not while the constructor runs.
                        cache = viewModelProvider.component.createNetworkMonitor()
                    } as T
                }

                // The arguments are positional, so their order must match the constructor: the
                // ShopRepository2 from createRemoteDataSource, a new EventsRepository, the
                // HomeDependencies from createSyncUseCase, then the network monitor.
                4 -> {
                    // EventsViewModel
                    return EventsViewModel(
                        createRemoteDataSource(viewModelProvider),
                        (EventsRepository(
                           viewModelProvider.component.firestore.get(),
                           viewModelProvider.component.sharedPrefManager.get(),
                           viewModelProvider.component.authApiService.get()
                       )),
                        createSyncUseCase(viewModelProvider),
                        component.createNetworkMonitor()
                    ) as T
                }

                // This ViewModel needs no dependencies, so the branch only calls its no-argument
                // constructor.
                5 -> {
                    // ExoPlayerColumnAutoplayViewModel
                    return ExoPlayerColumnAutoplayViewModel() as T
                }

                // Named and positional arguments are mixed here. Kotlin accepts the positional
                // createAuthManager result, SearchRepository and ListingDependencies only because
                // each sits at its own parameter position, so reordering the named arguments can
                // break compilation. provideContext takes the context from component.module, and
                // checkNotNullFromProvides throws if it is null.
                6 -> return FeedViewModel(
                    serviceContainer = ServiceContainer(
                        service = viewModelProvider.component.authApiService.get(),
                        sharedPrefManager = viewModelProvider.component.sharedPrefManager.get(),
                        context = provideContext(viewModelProvider.component.module).also { Preconditions.checkNotNullFromProvides(it) }
                    ), authSession = AuthSession(
                        apiService = viewModelProvider.component.authApiService.get(),
                        sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                    ), createAuthManager(viewModelProvider), profileDependencies = app.profile2.ProfileDependencies(
                        service = viewModelProvider.component.authApiService.get(),
                        sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                    ), SearchRepository(
                        service = viewModelProvider.component.authApiService.get(),
                        sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                    ),
                    postRepository = createEventDependencies(viewModelProvider),
                    ListingDependencies(
                        service = viewModelProvider.component.authApiService.get(),
                        sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                    ),
                    searchServices = SearchServices(
                        service = viewModelProvider.component.authApiService.get(),
                        sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                    ),
                    networkMonitor = component.createNetworkMonitor()

                ) as T

                // GameViewModel receives the GameDependencies from createFeedUseCase, plus the
                // shared-preferences manager passed separately.
                7 -> return GameViewModel(
                    createFeedUseCase(viewModelProvider),
                    sharedPrefManager = component.sharedPrefManager.get()
                ) as T

                // The grooming data source also needs geocodeService, and GroomingRepository
                // receives the API service and preferences a second time directly.
                8 -> return GroomingViewModel(
                    groomingRepository = GroomingRepository(
                        groomingDataSource = GroomingDataSource(
                            service = viewModelProvider.component.authApiService.get(),
                            geocodeService = viewModelProvider.component.geocodeService.get(),
                            sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                        ), service = viewModelProvider.component.authApiService.get(),
                        sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                    ), analytics = component.createNetworkMonitor()
                ) as T

                // HomeViewModel is built from the HomeDependencies that createSyncUseCase returns,
                // plus the preferences manager.
                9 -> return HomeViewModel(createSyncUseCase(viewModelProvider),
                    sharedPrefManager = component.sharedPrefManager.get()

                ).apply {
                    viewModelProvider.component.createNetworkMonitor()
                } as T

                // LearnRepository gets the API service both directly and through LearnDataSource,
                // plus preferences and firestore, in that positional order.
                10 -> return LearnViewModel(
                    (LearnRepository(
                        viewModelProvider.component.authApiService.get(),
                        LearnDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        ),
                        viewModelProvider.component.sharedPrefManager.get(),
                        viewModelProvider.component.firestore.get()
                    )
             ), component.createNetworkMonitor()
                ) as T

                // Login is the only branch that uses component.createAuthHelper, and the ViewModel
                // receives nothing else.
                11 -> {
                    return LoginViewModel(
                        component.createAuthHelper()
                    ) as T
                }

                // The second argument is the PostRepository from createEventDependencies, so this
                // ViewModel has its own comment and post data sources as well as the medical
                // repository.
                12 -> {
                    return MedicalViewModel(
                        MedicalRepository(
                            MedicalRemoteDataSource(
                                viewModelProvider.component.authApiService.get(),
                                viewModelProvider.component.sharedPrefManager.get()
                            )
                        ),
                        createEventDependencies(viewModelProvider),
                        analytics = component.createNetworkMonitor()
                    ) as T
                }

                // Go by the helpers' return types here: createProfileRepository returns a
                // MoreRepository, createNotificationRepository a SelfWalkRepository for
                // selfWalkRepository, and createFeedUseCase a GameDependencies for gamePrefs.
                13 -> return MoreViewModel(
                    sharedPrefManager = component.sharedPrefManager.get(),
                    moreRepository = createProfileRepository(viewModelProvider),
                    firestore = component.firestore.get(),
                    userDao = component.userDao.get(), selfWalkRepository =
                    createNotificationRepository(viewModelProvider),
                    networkMonitor = component.createNetworkMonitor(),
                    gamePrefs = createFeedUseCase(viewModelProvider)
                ) as T

                // NotificationViewModel's only dependency is a repository wrapping one data source
                // over the API service and preferences.
                14 -> return NotificationViewModel(
                 (NotificationRepository(
                     notificationDataSource = NotificationDataSource(
                         viewModelProvider.component.authApiService.get(),
                         viewModelProvider.component.sharedPrefManager.get()
                     )
             ))

                ) as T

                // OnBoardingViewModel gets the OnBoardingDataSourceHolder from
                // createReminderUseCase. Its networkMonitor is assigned after construction, inside
                // apply.
                15 -> return OnBoardingViewModel(
                    createReminderUseCase(viewModelProvider),
                    component.sharedPrefManager.get()

                ).apply {
                    networkMonitor = viewModelProvider.component.createNetworkMonitor()
                } as T

                // This class is separate from the id 15 one. It takes the onboarding holder, an
                // ImageRepository, a UserRepository, preferences and a monitor. The trailing
                // positional monitor after the named sharedPrefs compiles only while it stays at
                // its own parameter position.
                16 -> return OnboardingViewModel(
                    createReminderUseCase(viewModelProvider),
                    createBaseDependencies(viewModelProvider),
                    createFeedRepository(viewModelProvider),
                    sharedPrefs = component.sharedPrefManager.get(),
                    component.createNetworkMonitor()
                ) as T

                // Contexts.getApplication obtains the Application from the provided context.
                // checkNotNullFromProvides throws if the result is null, so the ViewModel never
                // receives a null Application.
                17 -> return PostMediaSelectionViewModel(
                   Contexts.getApplication(provideContext(component.module)).also { Preconditions.checkNotNullFromProvides(it) }
                ) as T

                // Two separate ExpertProfileDataSource instances are created, one inside
                // ExpertProfileRepository and one inside PublicUserRepository. Any state a data
                // source holds is therefore not shared between the two repositories.
                18 -> return PublicUserViewModel(
                    ExpertProfileRepository(
                       viewModelProvider.component.authApiService.get(),
                        ExpertProfileDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        ),
                        viewModelProvider.component.sharedPrefManager.get()
                    ),
                    PublicUserRepository(
                        ExpertProfileDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        ),
                        PublicUserDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        )
                    ),
                    createEventDependencies(viewModelProvider),
                    createAuthManager(viewModelProvider)
                ) as T

                // RegisterRemoteDataSource takes only the API service, unlike most data sources
                // here, which also take the preferences manager.
                19 -> return RegisterViewModel(
                    ((RegisterRepository(
                        registerRemoteDataSource = RegisterRemoteDataSource(
                            viewModelProvider.component.authApiService.get()
                        )
                    )))

                ) as T

                // The repository wraps a single data source over the API service and preferences,
                // and the ViewModel takes only that repository.
                20 -> return ReuseApiViewModel(
                    ReuseApiRepository(
                        ReuseApiDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        )
                    )
                ) as T

                // SelfWalkViewModel gets the SelfWalkRepository from createNotificationRepository,
                // a GetWalkDataRepository and a monitor, all passed by position.
                21 -> return SelfWalkViewModel(
                    createNotificationRepository(viewModelProvider),
                    GetWalkDataRepository(
                        viewModelProvider.component.authApiService.get(),
                        viewModelProvider.component.sharedPrefManager.get()
                    ),
                    component.createNetworkMonitor()
                ) as T

                // SetReminderViewModel takes only a ReminderRepository, which wraps a remote data
                // source over the API service and preferences.
                22 -> return SetReminderViewModel(
                    ReminderRepository(
                        ReminderRemoteDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        )
                    )

                ) as T

                // SupportRepository takes its data source, then preferences, then the API service.
                // This order differs from ShopRepository2 and HomeDependencies, so check the
                // parameter positions when editing.
                23 -> return SettingsViewModel(
                    SupportRepository(
                        SettingsDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        ), viewModelProvider.component.sharedPrefManager.get(),
                         viewModelProvider.component.authApiService.get(),
                    ),
                    component.createNetworkMonitor()
                ) as T

                // ShareViewModel reuses the OnBoardingDataSourceHolder that the two onboarding
                // branches also build, but gets its own new instance.
                24 ->
                    return ShareViewModel(
                        createReminderUseCase(viewModelProvider)
                    ) as T

                // Three helpers are called, and each builds its own data source and calls the
                // component's providers again. The ShopRepository2, HomeDependencies and
                // GameDependencies therefore share only what those providers share.
                25 -> return ShopViewModel(
                    createRemoteDataSource(viewModelProvider),
                    cartDao = component.cartDao.get(),
                    createSyncUseCase(viewModelProvider),
                    component.createNetworkMonitor(),
                    createFeedUseCase(viewModelProvider),
                    sharedPrefManager = component.sharedPrefManager.get()
                ) as T

                // The support repository wraps one data source. The monitor is passed as the
                // second positional argument.
                26 -> return TorvavikSupportViewModel(
                    TorvavikSupportRepository(
                        SupportDataSource(
                            viewModelProvider.component.authApiService.get(),
                            viewModelProvider.component.sharedPrefManager.get()
                        )
                    ), component.createNetworkMonitor()
                ) as T

                // UserViewModel gets the UserRepository from createFeedRepository and the
                // MoreRepository from createProfileRepository.
                27 -> return UserViewModel(
                    createFeedRepository(viewModelProvider),
                    moreRepository = createProfileRepository(viewModelProvider),
                    sharedPrefManager = component.sharedPrefManager.get(),
                    networkMonitor = component.createNetworkMonitor()

                ) as T


                else -> throw AssertionError(id)
            }
        }

        // Returns an ImageRepository over an ImageDataSource. Ids 0, 2 and 16 call it, and each
        // call creates new objects.
        fun createBaseDependencies(viewModelProvider: ViewModelFactoryProvider): ImageRepository {
            return ImageRepository(
                imageDataSource = ImageDataSource(
                    apiService = viewModelProvider.component.authApiService.get(),
                    sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                )
            )

        }

        // Returns a PostRepository with a comment data source as a named argument and a post data
        // source by position. Ids 3, 6, 14 and 18 call it.
        fun createEventDependencies(viewModelProvider: ViewModelFactoryProvider): PostRepository {
            return PostRepository(
                commentRemoteDataSource = CommentRemoteDataSource(
                    service = viewModelProvider.component.authApiService.get(),
                    sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                ),

                PostDataSource(
                    service = viewModelProvider.component.authApiService.get(),
                    sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                )
            )

        }

        // Returns a ShopRepository2 that uses the API service and preferences both inside
        // ShopDataSource and directly, plus firestore as db. The events and shop branches call it.
        private fun createRemoteDataSource(viewModelProvider: ViewModelFactoryProvider): ShopRepository2 {
            return ShopRepository2(
                shopDataSource = ShopDataSource(
                    service = viewModelProvider.component.authApiService.get(),
                    sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                ),
                sharedPrefManager = viewModelProvider.component.sharedPrefManager.get(),
                service = viewModelProvider.component.authApiService.get(),
                db = viewModelProvider.component.firestore.get()
            )
        }

        // Returns HomeDependencies built from a HomeDataSource plus the preferences and API
        // service passed again directly. The events, home and shop branches call it.
        private fun createSyncUseCase(viewModelProvider: ViewModelFactoryProvider): HomeDependencies {
            return HomeDependencies(
                homeDataSource = HomeDataSource(
                    service = viewModelProvider.component.authApiService.get(),
                    sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                ),
                sharedPrefManager = viewModelProvider.component.sharedPrefManager.get(),
                service = viewModelProvider.component.authApiService.get()
            )
        }


        // Returns SourceDependencies. Its PostsDataSource argument is positional after two named
        // ones, so it must stay in the third parameter position. The feed and public-user branches
        // call it.
        private fun createAuthManager(
            viewModelProvider: ViewModelFactoryProvider
        ): SourceDependencies {
            return SourceDependencies(
               apiService = viewModelProvider.component.authApiService.get(),
                sharedPrefManager = viewModelProvider.component.sharedPrefManager.get(),
                PostsDataSource(
                    viewModelProvider.component.authApiService.get(),
                    viewModelProvider.component.sharedPrefManager.get()
                )

            )
        }

        // Returns GameDependencies with a GameDataSource plus the API service and preferences
        // passed directly. The game, more and shop branches call it.
        private fun createFeedUseCase(viewModelProvider: ViewModelFactoryProvider): GameDependencies {
            return GameDependencies(
                gameDataSource = GameDataSource(
                    apiService = viewModelProvider.component.authApiService.get(),
                    sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
                ), apiService = viewModelProvider.component.authApiService.get(),
                sharedPrefManager = viewModelProvider.component.sharedPrefManager.get()
            )
        }

        // Returns a MoreRepository whose four positional arguments are the API service,
        // preferences, a MoreRemoteDataSource and firestore, in that order. The more and user
        // branches call it.
        private fun createProfileRepository(viewModelProvider: ViewModelFactoryProvider): MoreRepository {
            return MoreRepository(
                viewModelProvider.component.authApiService.get(),
                viewModelProvider.component.sharedPrefManager.get(),
                MoreRemoteDataSource(
                    viewModelProvider.component.authApiService.get(),
                    viewModelProvider.component.sharedPrefManager.get()
                ),
                viewModelProvider.component.firestore.get()
            )
        }

        // Returns a SelfWalkRepository whose data source also needs geocodeService; the API
        // service is passed again by name. The more and self-walk branches call it.
        private fun createNotificationRepository(viewModelProvider: ViewModelFactoryProvider): SelfWalkRepository {
            return SelfWalkRepository(
                SelfWalkDataSource(
                    viewModelProvider.component.authApiService.get(),
                    viewModelProvider.component.geocodeService.get(),
                    viewModelProvider.component.sharedPrefManager.get()
                ),
                service = viewModelProvider.component.authApiService.get(),

            )
        }

        // Returns an OnBoardingDataSourceHolder wrapping a remote data source. Ids 15, 16 and 24
        // call it.
        private fun createReminderUseCase(viewModelProvider: ViewModelFactoryProvider): OnBoardingDataSourceHolder {
            return OnBoardingDataSourceHolder(
                OnBoardingRemoteDataSource(
                    viewModelProvider.component.authApiService.get(),
                    viewModelProvider.component.sharedPrefManager.get()

                )
            )
        }

        // Returns a UserRepository over a UserDataSource. Ids 16 and 27 call it.
        private fun createFeedRepository(viewModelProvider: ViewModelFactoryProvider): UserRepository{
            return  UserRepository(
                UserDataSource(
                    viewModelProvider.component.authApiService.get(),
                    viewModelProvider.component.sharedPrefManager.get()
                )

            )
        }
    }
}
