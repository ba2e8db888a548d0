package app.userprofile;

import com.torvavik.screens.userProfilePublic.activities.PetViewPublic;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface UserProfileHelper {
    void injectPetViewPublic(PetViewPublic petViewPublic);
}
