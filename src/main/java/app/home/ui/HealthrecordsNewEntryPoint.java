/*
 * Entry point the component exposes to inject a new health-record activity.
 */
package app.home.ui;

import com.torvavik.screens.home.HealthrecordsNew;

public interface HealthrecordsNewEntryPoint {
    void injectHealthrecordsNew(HealthrecordsNew activity);
}
