package app.tracking;

import com.torvavik.screens.dogWalking.services.TrackingService;

/**
 * The service component is cast to this type to inject TrackingService, so it must implement it.
 */
public interface TrackingInjector {
    void injectTrackingService(TrackingService service);
}
