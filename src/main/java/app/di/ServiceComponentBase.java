/*
 * Abstract service component type: two service injector contracts plus Hilt's ServiceComponent and
 * GeneratedComponent markers.
 */
package app.di;

import app.notifications.hilt2.MessagingServiceInjector;
import app.tracking.TrackingInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements MessagingServiceInjector,
        TrackingInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
}
