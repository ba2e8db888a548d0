package app.userprofile;

import com.torvavik.screens.userProfilePublic.activities.SettingInProfile;

/**
 * Entry point that the screen's base casts generatedComponent() to before injecting.
 */
public interface UserProfileInjector {
    void injectSettingInProfile(SettingInProfile settingInProfile);
}
