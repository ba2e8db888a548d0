/*
 * Builds the app-wide singletons lazily. Each Provider field wraps an AppProvider with a fixed
 * index, and DoubleCheck caches whatever the matching branch returns, so each object is made on
 * the first get() and reused afterwards. Branches reach each other through the component's fields,
 * which forms chains such as authApiService, then retrofit, then okHttpClient, then
 * createAuthHelper, then apiService. Only createNetworkMonitor and createAuthHelper build a new
 * object on every call.
 */
package app.di

import androidx.room.Room
import app.api.ApiService
import app.api.GeocodingApi
import app.api.TokenAuthenticator
import app.login.data.LoginRemoteDataSource
import app.login.data.LoginRepository
import cart.CartDao
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import com.app.sploot.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.common.collect.ImmutableSet
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestoreSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torvavik.base.TorvavikApp
import com.torvavik.room.database.CartDatabase
import com.torvavik.room.database.ChatGPTDatabase
import com.torvavik.room.database.UserDatabase
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import firestore.DisableFirestorePersistence
import firestore.HeaderInterceptor
import firestore.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dao.UserDao

/**
 * Application-level component that creates and holds the app-wide singletons.
 */
class AppComponent2(@JvmField val module: ApplicationContextModule) : ApplicationComponentBase() {

    /**
     * Captured so the field initializers below can pass the component to AppProvider. No
     * provider's get() may run during construction, because a branch can read a field assigned
     * further down, such as retrofit reading okHttpClient, and that field would still be null.
     */
    @JvmField val self = this

    /**
     * Index 0 is read by both Retrofit branches, the token authenticator, injectApp and
     * ServiceInjector, so one SharedPrefs instance is shared by all of them.
     */
    @JvmField val sharedPrefManager: Provider<SharedPrefs> = DoubleCheck.provider(
        AppProvider<SharedPrefs>(self, 0)
    )

    @JvmField val firestore: Provider<FirebaseFirestore> = DoubleCheck.provider(
        AppProvider<FirebaseFirestore>(self, 1)
    )

    @JvmField val gson: Provider<Gson> = DoubleCheck.provider(
        AppProvider<Gson>(self, 2)
    )

    @JvmField val glideRequestManager: Provider<RequestManager> = DoubleCheck.provider(
        AppProvider<RequestManager>(self, 3)
    )

    @JvmField val authApiService: Provider<ApiService> = DoubleCheck.provider(
        AppProvider<ApiService>(self, 4)
    )

    @JvmField val retrofit: Provider<Retrofit> = DoubleCheck.provider(
        AppProvider<Retrofit>(self, 5)
    )

    @JvmField val okHttpClient: Provider<OkHttpClient> = DoubleCheck.provider(
        AppProvider<OkHttpClient>(self, 6)
    )

    /**
     * Index 7 builds its own OkHttpClient without the authenticator. createAuthHelper feeds this
     * service to the authenticator inside okHttpClient, so if this branch used okHttpClient,
     * building that client would need itself and recurse.
     */
    @JvmField val apiService: Provider<ApiService> = DoubleCheck.provider(
        AppProvider<ApiService>(self, 7)
    )

    @JvmField val chatGptDatabase: Provider<ChatGPTDatabase> = DoubleCheck.provider(
        AppProvider<ChatGPTDatabase>(self, 8)
    )

    /**
     * Index 9 comes from userDatabase, so the first get() here also builds the database at index
     * 10.
     */
    @JvmField val userDao: Provider<UserDao> = DoubleCheck.provider(
        AppProvider<UserDao>(self, 9)
    )

    @JvmField val userDatabase: Provider<UserDatabase> = DoubleCheck.provider(
        AppProvider<UserDatabase>(self, 10)
    )

    @JvmField val geocodeService: Provider<GeocodingApi> = DoubleCheck.provider(
        AppProvider<GeocodingApi>(self, 11)
    )

    @JvmField val mapsRetrofit: Provider<Retrofit> = DoubleCheck.provider(
        AppProvider<Retrofit>(self, 12)
    )
    @JvmField val cartDao: Provider<CartDao> = DoubleCheck.provider(
        AppProvider<CartDao>(self, 13)
    )
    @JvmField val cartDatabase: Provider<CartDatabase> = DoubleCheck.provider(
        AppProvider<CartDatabase>(self, 14)
    )

    /**
     * Builds a fresh AnalyticsTracker from the application context on every call, unlike the
     * cached providers, so injectApp and injectMessagingService each get their own instance.
     */
    fun createNetworkMonitor(): AnalyticsTracker {
        Preconditions.checkNotNullFromProvides(provideContext(module))
        return AnalyticsTracker(provideContext(module))
    }

    /**
     * Creates a new LoginRepository on each call, but every one of them shares the cached
     * apiService. It is called while building okHttpClient for its TokenAuthenticator.
     */
    fun createAuthHelper(): LoginRepository {
        return LoginRepository(
            LoginRemoteDataSource(
                apiService.get()
            )
        )
    }

    /**
     * sharedPrefManager hands over the same instance that every other consumer of index 0
     * receives.
     */
    override fun injectApp(app: TorvavikApp) {
        app.sharedPrefManager = sharedPrefManager.get()
        app.analyticsTracker = createNetworkMonitor()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ModuleHolder(self)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return SingletonHolder(self)
    }

    /**
     * Always an empty set, and getDisableFragmentGetContextFix returns this same empty set.
     */
    override fun getFlagSet(): ImmutableSet<Boolean> = ImmutableSet.of()

    override fun getDisableFragmentGetContextFix(): ImmutableSet<Boolean> = getFlagSet()

    /**
     * Maps an index to the code that builds one object. The unchecked cast to T relies on each
     * field pairing its type with the matching index; for example, index 6 must be a
     * Provider<OkHttpClient>, or a ClassCastException surfaces where the value is used.
     */
    class AppProvider<T>(val component: AppComponent2, val index: Int) : Provider<T> {
        override fun get(): T {
            return when (index) {
                0 -> {
                    val appModule = component.module
                    // Throws if the module's context is null, before it reaches SharedPrefs; the
                    // same check guards every branch that uses the context.
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))

                    val sharedPrefs = SharedPrefs(provideContext(appModule))

                    sharedPrefs as T
                }

                1 -> {
                    val firestore = FirebaseFirestore.getInstance()
                    val settings = firestoreSettings(DisableFirestorePersistence)
                    // Firestore only accepts new settings before the instance is first used, so
                    // this assignment fails if other code has already used the instance.
                    // DoubleCheck makes it run once.
                    firestore.firestoreSettings = settings
                    firestore as T
                }

                2 -> {
                    val gson = GsonBuilder().create()

                    gson as T
                }

                3 -> {
                    val appModule = component.module
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))

                    val requestOptions =
                        RequestOptions().placeholder(R.drawable.image_progress_animation)

                    // With the application context, Glide gives a RequestManager bound to the
                    // app's lifetime. The default options make every load through it show the
                    // progress drawable until the image arrives.
                    val glide = Glide.with(provideContext(appModule))
                    glide.applyDefaultRequestOptions(requestOptions)

                    glide as T
                }

                4 -> {
                    // The service is a proxy over the index 5 Retrofit, so its calls go through
                    // the authenticated okHttpClient.
                    val authApiService = component.retrofit.get().create(ApiService::class.java)
                    Preconditions.checkNotNullFromProvides(authApiService)
                    authApiService as T
                }

                5 -> {
                    val httpClient = component.okHttpClient.get()
                    val prefs = component.sharedPrefManager.get()

                    val retrofit = Retrofit.Builder().run {
                        // A missing or empty stored baseUrl falls back to the default. Retrofit
                        // requires a base URL that ends in
                        // "/".
                        val string = prefs.getString("baseUrl")
                        baseUrl(if (string.isNullOrEmpty()) "https://api-v2.service.example/" else string)
                        // Lenient Gson accepts slightly malformed JSON, such as unquoted names,
                        // that strict parsing rejects.
                        addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                        client(httpClient)
                        build()
                    }

                    retrofit as T
                }

                6 -> {
                    val builder = component
                    val tokenAuthenticator = TokenAuthenticator(
                        builder.sharedPrefManager.get(),
                        builder.createAuthHelper()
                    )

                    val withTimeout = OkHttpClient.Builder().run {
                        // 300 seconds lets a response wait up to five minutes between reads before
                        // the call fails; the connect and write timeouts keep OkHttp's defaults.
                        readTimeout(300L, TimeUnit.SECONDS)
                        // Because this is added before HeaderInterceptor, the log shows each
                        // request before that interceptor adds its headers.
                        addInterceptor(
                            HttpLoggingInterceptor(
                                HttpLoggingInterceptor.Logger.DEFAULT
                            ).apply { level = HttpLoggingInterceptor.Level.BODY }
                        )
                        // OkHttp calls the authenticator when a response comes back 401, which
                        // lets it supply a retried request.
                        authenticator(tokenAuthenticator)
                        addInterceptor(HeaderInterceptor())
                        build()
                    }
                    Preconditions.checkNotNullFromProvides(withTimeout)
                    withTimeout as T
                }

                7 -> {
                    val prefs = component.sharedPrefManager.get()
                    val interceptor = OkHttpClient.Builder().run {
                        addInterceptor(UserAgentInterceptor)
                        // BASIC logs only the request line and the response code, size and timing,
                        // with no headers or bodies.
                        addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
                        // Only the connect timeout is raised, to 120 seconds. Reads keep OkHttp's
                        // default, unlike the 300-second read timeout at index 6.
                        connectTimeout(120L, TimeUnit.SECONDS)
                        build()
                    }

                    val apiService = Retrofit.Builder().run {
                        val string = prefs.getString("baseUrl")
                        baseUrl(
                            if (string.isNullOrEmpty()) "https://api-v2.service.example/"
                            else string
                        )
                        addConverterFactory(GsonConverterFactory.create(Gson()))
                        client(interceptor)
                        build().create(ApiService::class.java)
                    }

                    Preconditions.checkNotNullFromProvides(apiService)
                    apiService as T
                }

                8 -> {
                    val appModule = component.module
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))
                    Room.databaseBuilder(
                        provideContext(appModule), ChatGPTDatabase::class.java,
                        "chat_gpt_database"
                    ).build() as T
                }

                9 -> {
                    // The DAO is cached here, so later calls skip getUserDao.
                    val dao = component.userDatabase.get().getUserDao()
                    val userDao = dao
                    Preconditions.checkNotNullFromProvides(userDao)
                    userDao as T
                }

                10 -> {
                    val appModule = component.module
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))

                    val database: UserDatabase = Room.databaseBuilder(
                        provideContext(appModule), UserDatabase::class.java, "UserDatabase"
                    ).run {
                        // If the version changes and no migration exists, Room drops and recreates
                        // the tables, so stored users are erased rather than the open failing.
                        fallbackToDestructiveMigration()
                        build()
                    }
                    database as T
                }

                11 -> {
                    // Create the GeocodeService on the Maps base URL
                    val geocodingApiService =
                        component.mapsRetrofit.get().create(GeocodingApi::class.java)
                    val geocode1 = geocodingApiService
                    Preconditions.checkNotNullFromProvides(geocode1)
                    geocode1 as T
                }

                12 -> {
                    val geocodeRetrofit = Retrofit.Builder().run {
                        // This ignores the stored baseUrl. It shares the index 6 client, so map
                        // requests also get the authenticator, the header interceptor and the
                        // 300-second read timeout. A stored mapsBaseUrl setting points it elsewhere.
                        baseUrl(component.sharedPrefManager.get().getString("mapsBaseUrl") ?: "https://maps.googleapis.com/")
                        addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                        client(component.okHttpClient.get())
                        build()
                    }
                    geocodeRetrofit as T
                }

                13 -> {
                    val dao = component.cartDatabase.get().cartDao
                    val cartDao = dao
                    Preconditions.checkNotNullFromProvides(cartDao)
                    cartDao as T
                }

                14 -> {
                    val appModule = component.module
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))

                    val database: CartDatabase = Room.databaseBuilder(
                        provideContext(appModule), CartDatabase::class.java, "CartDatabase"
                    ).run {
                        // Same destructive fallback as index 10: a schema change with no migration
                        // erases the stored cart.
                        fallbackToDestructiveMigration()
                        build()
                    }
                    database as T
                }


                else -> throw AssertionError(index)
            }
        }

    }
}
