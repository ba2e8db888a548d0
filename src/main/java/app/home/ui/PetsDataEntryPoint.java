/*
 * Entry point through which the component injects a pet-data activity.
 */
package app.home.ui;

import com.torvavik.screens.home.PetsData;

public interface PetsDataEntryPoint {
    void injectPetsData(PetsData activity);
}
