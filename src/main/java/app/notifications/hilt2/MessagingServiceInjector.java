/*
 * Contract the service component implements to inject a messaging service.
 */
package app.notifications.hilt2;

import com.torvavik.notifications.MyFirebaseMessagingService;

public interface MessagingServiceInjector {
    void injectMessagingService(MyFirebaseMessagingService messagingService);
}
