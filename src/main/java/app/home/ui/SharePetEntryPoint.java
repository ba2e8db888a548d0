/*
 * Component entry point for injecting a pet-sharing activity's members.
 */
package app.home.ui;

import com.torvavik.screens.home.SharePet;

public interface SharePetEntryPoint {
    void injectSharePet(SharePet activity);
}
