/*
 * Builds and caches the objects that the location-tracking and messaging services need. Each
 * Provider field wraps a ServiceProvider index in DoubleCheck, so its branch runs on the first
 * get() and the result is reused by this injector. Index 1 pulls the pending intent from index 2,
 * so tapping the notification opens MapsActivity with the tracking action. Both inject methods
 * copy these objects, plus singletons from the AppComponent2, into the service's fields.
 */
package app.di

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.app.sploot.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.torvavik.notifications.MyFirebaseMessagingService
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.dogWalking.services.TrackingService
import more.data.MoreRemoteDataSource
import more.data.MoreRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Service-level component that provides and injects the dependencies of the app's services.
 */
class ServiceInjector(val appComponent: AppComponent2) : ServiceComponentBase() {

    /**
     * Uses the same index dispatch as AppComponent2.AppProvider, and keeps the injector so that
     * index 1 can reach trackingIntent.
     */
    class ServiceProvider<T>(
        val component: AppComponent2,
        val injector: ServiceInjector,
        val index: Int,
    ) : Provider<T> {
        override fun get(): T {
            return when (index) {
                0 -> {
                    val appModule = component.module
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))
                    LocationServices.getFusedLocationProviderClient(provideContext(appModule)) as T
                }

                1 -> {
                    val appModule = component.module
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))
                    // On Android 8 and later this only shows if a channel with id "1" exists.
                    // Because it is ongoing and not auto-cancelled, it stays after a tap and
                    // cannot be swiped away.
                    NotificationCompat.Builder(provideContext(appModule), "1")
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_avatar_1)
                        .setContentTitle("Ongoing Walk")
                        .setContentText("00:00:00")
                        .setContentIntent(injector.trackingIntent.get()) as T
                }

                2 -> {
                    val appModule = component.module
                    Preconditions.checkNotNullFromProvides(provideContext(appModule))
                    val resultIntent =
                        Intent(provideContext(appModule), MapsActivity::class.java).apply { action = "ACTION_SHOW_TRACKING_ACTIVITY" }
                            .let {
                                // With request code 0 and FLAG_UPDATE_CURRENT, a later
                                // PendingIntent for the same MapsActivity intent reuses this one
                                // with refreshed extras. FLAG_IMMUTABLE keeps receivers from
                                // altering it.
                                PendingIntent.getActivity(
                                    provideContext(appModule),
                                    0,
                                    it,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            }

                    Preconditions.checkNotNullFromProvides(resultIntent)
                    resultIntent as T
                }

                else -> throw AssertionError(index)
            }
        }

    }

    val notificationManagerProvider: Provider<FusedLocationProviderClient> = DoubleCheck.provider(
        ServiceProvider<FusedLocationProviderClient>(appComponent, this, 0)
    )

    val notificationBuilder: Provider<NotificationCompat.Builder> = DoubleCheck.provider(
        ServiceProvider<NotificationCompat.Builder>(appComponent, this, 1)
    )

    val trackingIntent: Provider<PendingIntent> = DoubleCheck.provider(
        ServiceProvider<PendingIntent>(appComponent, this, 2)
    )

    override fun injectTrackingService(service: TrackingService) {
        service.fusedLocationProviderClient = notificationManagerProvider.get()
        // DoubleCheck caches the builder, so this field and currentNotificationBuilder hold the
        // same object, and a change through either shows in both.
        service.baseNotificationBuilder = notificationBuilder.get()
        service.currentNotificationBuilder = notificationBuilder.get()
    }

    override fun injectMessagingService(service: MyFirebaseMessagingService) {
        service.sharedPrefManager = appComponent.sharedPrefManager.get()
        appComponent.gson.get()
        appComponent.createNetworkMonitor()
        // The repository and its remote data source share the cached authApiService and
        // SharedPrefs, and its Firestore is the same instance assigned to db below.
        service.moreRepository = MoreRepository(
            appComponent.authApiService.get(),
            appComponent.sharedPrefManager.get(),
            MoreRemoteDataSource(appComponent.authApiService.get(), appComponent.sharedPrefManager.get()),
            appComponent.firestore.get()
        )
        service.db = appComponent.firestore.get()
    }

}
