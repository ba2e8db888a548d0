package app.di

import androidx.room.Room
import app.api.ApiService
import app.api.GeocodeService
import app.api.TokenAuthenticator
import app.login.data.LoginRemoteDataSource
import app.login.data.LoginRepository
import app.shop.ui.CartDao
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
import firestore.DisableFirestorePersistence
import firestore.HeaderInterceptor
import firestore.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import userdata.UserDao

/**
 * Application-level component that creates and holds the app-wide singletons.
 */
class AppComponent2(val module: e00.a_2) : ApplicationComponentBase() {

    val self = this

    val sharedPrefManager: y00.a_2<SharedPrefs> = g00.a_2.a(
        AppProvider<SharedPrefs>(self, 0)
    )

    val firestore: y00.a_2<FirebaseFirestore> = g00.a_2.a(
        AppProvider<FirebaseFirestore>(self, 1)
    )

    val gson: y00.a_2<Gson> = g00.a_2.a(
        AppProvider<Gson>(self, 2)
    )

    val glideRequestManager: y00.a_2<RequestManager> = g00.a_2.a(
        AppProvider<RequestManager>(self, 3)
    )

    val authApiService: y00.a_2<ApiService> = g00.a_2.a(
        AppProvider<ApiService>(self, 4)
    )

    val retrofit: y00.a_2<Retrofit> = g00.a_2.a(
        AppProvider<Retrofit>(self, 5)
    )

    val okHttpClient: y00.a_2<OkHttpClient> = g00.a_2.a(
        AppProvider<OkHttpClient>(self, 6)
    )

    val apiService: y00.a_2<ApiService> = g00.a_2.a(
        AppProvider<ApiService>(self, 7)
    )

    val chatGptDatabase: y00.a_2<ChatGPTDatabase> = g00.a_2.a(
        AppProvider<ChatGPTDatabase>(self, 8)
    )

    val userDao: y00.a_2<UserDao> = g00.a_2.a(
        AppProvider<UserDao>(self, 9)
    )

    val userDatabase: y00.a_2<UserDatabase> = g00.a_2.a(
        AppProvider<UserDatabase>(self, 10)
    )

    val geocodeService: y00.a_2<GeocodeService> = g00.a_2.a(
        AppProvider<GeocodeService>(self, 11)
    )

    val mapsRetrofit: y00.a_2<Retrofit> = g00.a_2.a(
        AppProvider<Retrofit>(self, 12)
    )
    val cartDao: y00.a_2<CartDao> = g00.a_2.a(
        AppProvider<CartDao>(self, 13)
    )
    val cartDatabase: y00.a_2<CartDatabase> = g00.a_2.a(
        AppProvider<CartDatabase>(self, 14)
    )

    fun createNetworkMonitor(): AnalyticsTracker {
        cn.c_2.f(module.a)
        return AnalyticsTracker(module.a)
    }

    /**
     * A new repository is built on each call; only the ApiService underneath comes from the
     * provider.
     */
    fun createAuthHelper(): LoginRepository {
        return LoginRepository(
            LoginRemoteDataSource(
                apiService.get()
            )
        )
    }

    override fun injectApp(app: TorvavikApp) {
        app.sharedPrefManager = sharedPrefManager.get()
        // A new tracker is created on each call rather than held by the component.
        app.analyticsTracker = createNetworkMonitor()
    }

    override fun createActivityComponent(): ActivityComponentImpl {
        return ActivityComponentImpl(self)
    }

    override fun createServiceComponent(): ServiceComponentImpl {
        return ServiceComponentImpl(self)
    }

    override fun getFlagSet(): ImmutableSet<Boolean> = ImmutableSet.of()

    /**
     * Providers reach each other only through the component's fields: 4 uses 5, 5 uses 6 and 0, 6
     * uses 0 and 7, 9 uses 10, 11 uses 12, 12 uses 6, 13 uses 14. A new index must not create a
     * cycle.
     */
    class AppProvider<T>(val component: AppComponent2, val index: Int) : y00.a_2<T> {
        override fun get(): T {
            return when (index) {
                0 -> {
                    val appModule = component.module
                    cn.c_2.f(appModule.a)

                    val sharedPrefs = SharedPrefs(appModule.a)

                    sharedPrefs as T
                }

                1 -> {
                    // Settings must be applied before any other use of this Firestore instance.
                    // Firestore throws IllegalStateException if they are changed after the
                    // instance has started.
                    val firestore = FirebaseFirestore.getInstance()
                    val settings = firestoreSettings(DisableFirestorePersistence)
                    firestore.firestoreSettings = settings
                    firestore as T
                }

                2 -> {
                    val gson = GsonBuilder().create()

                    gson as T
                }

                3 -> {
                    val appModule = component.module
                    cn.c_2.f(appModule.a)

                    val requestOptions =
                        RequestOptions().placeholder(R.drawable.image_progress_animation)

                    val glide = Glide.with(appModule.a)
                    glide.applyDefaultRequestOptions(requestOptions)

                    glide as T
                }

                4 -> {
                    // This is built on the index 5 Retrofit, whose client carries the token
                    // authenticator, unlike apiService at index 7.
                    val authApiService = component.retrofit.get().create(ApiService::class.java)
                    cn.c_2.f(authApiService)
                    authApiService as T
                }

                5 -> {
                    val httpClient = component.okHttpClient.get()
                    val prefs = component.sharedPrefManager.get()

                    val retrofit = Retrofit.Builder().run {
                        // Only a missing stored baseUrl falls back to the default; an empty one is
                        // passed to Retrofit unchanged. Retrofit requires a base URL that ends in
                        // "/".
                        val string = prefs.getString("baseUrl")
                        baseUrl(string ?: "https://api-v2.service.example/")
                        // Lenient parsing accepts malformed JSON that the plain Gson used at index
                        // 7 would reject.
                        addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                        client(httpClient)
                        build()
                    }

                    retrofit as T
                }

                6 -> {
                    val builder = component
                    // The auth helper goes through apiService (index 7), whose client has no
                    // authenticator, so its calls do not pass through this client.
                    val tokenAuthenticator = TokenAuthenticator(
                        builder.sharedPrefManager.get(),
                        builder.createAuthHelper()
                    )

                    val withTimeout = OkHttpClient.Builder().run {
                        // Five-minute reads for slow endpoints; other timeouts keep the OkHttp
                        // defaults.
                        readTimeout(300L, TimeUnit.SECONDS)
                        // Interceptors run in the order added, so this logger sees each request
                        // before HeaderInterceptor changes it. BODY level logs full request and
                        // response bodies.
                        addInterceptor(
                            HttpLoggingInterceptor(
                                HttpLoggingInterceptor.Logger.DEFAULT
                            ).apply { level = HttpLoggingInterceptor.Level.BODY }
                        )
                        // OkHttp calls the authenticator when a response comes back 401.
                        authenticator(tokenAuthenticator)
                        addInterceptor(HeaderInterceptor())
                        build()
                    }
                    cn.c_2.f(withTimeout)
                    withTimeout as T
                }

                7 -> {
                    val prefs = component.sharedPrefManager.get()
                    val interceptor = OkHttpClient.Builder().run {
                        addInterceptor(UserAgentInterceptor)
                        addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                        // Only the connect timeout is raised; read and write timeouts keep the
                        // OkHttp defaults.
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

                    cn.c_2.f(apiService)
                    apiService as T
                }

                8 -> {
                    val appModule = component.module
                    cn.c_2.f(appModule.a)
                    // With no fallback or migrations here, a schema version change makes Room
                    // throw when the database opens.
                    Room.databaseBuilder(
                        appModule.a, ChatGPTDatabase::class.java,
                        "chat_gpt_database"
                    ).build() as T
                }

                9 -> {
                    val dao = component.userDatabase.get().getUserDao()
                    val userDao = dao
                    cn.c_2.f(userDao)
                    userDao as T
                }

                10 -> {
                    val appModule = component.module
                    cn.c_2.f(appModule.a)

                    val database: UserDatabase = Room.databaseBuilder(
                        appModule.a, UserDatabase::class.java, "UserDatabase"
                    ).run {
                        // A schema version change without a migration drops and recreates the
                        // tables, losing stored user rows.
                        fallbackToDestructiveMigration()
                        build()
                    }
                    database as T
                }

                11 -> {
                    // Create the GeocodeService on the Maps base URL
                    val geocodingApiService =
                        component.mapsRetrofit.get().create(GeocodeService::class.java)
                    val geocode1 = geocodingApiService
                    cn.c_2.f(geocode1)
                    geocode1 as T
                }

                12 -> {
                    val geocodeRetrofit = Retrofit.Builder().run {
                        // This ignores the stored baseUrl. It shares the index 6 client, so map
                        // requests also get the authenticator, the header interceptor and the
                        // 300-second read timeout.
                        baseUrl("https://maps.googleapis.com/")
                        addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                        client(component.okHttpClient.get())
                        build()
                    }
                    geocodeRetrofit as T
                }

                13 -> {
                    val dao = component.cartDatabase.get().getCartDao()
                    val cartDao = dao
                    cn.c_2.f(cartDao)
                    cartDao as T
                }

                14 -> {
                    val appModule = component.module
                    cn.c_2.f(appModule.a)

                    val database: CartDatabase = Room.databaseBuilder(
                        appModule.a, CartDatabase::class.java, "CartDatabase"
                    ).run {
                        // A schema version change without a migration drops and recreates the
                        // tables, losing the stored cart.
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
