/*
 * Binds the notification permission layout to typed fields. inflate builds the view tree, finds
 * the Compose host and the start button by id, and passes all three to the private constructor, so
 * inflate is the only way to get an instance. Its inflate(LayoutInflater) has the same shape as
 * the factory that CommonActionBarActivity takes.
 */
package com.torvavik.feature_onboarding.presentation.notification_permission_screen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/** Views of the fragment_notification_permission layout. */
public final class FragmentNotificationPermissionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ComposeView notificationOptions;

    @NonNull
    public final Button btnStart;

    private FragmentNotificationPermissionBinding(@NonNull View rootView, @NonNull ComposeView notificationOptions,
            @NonNull Button btnStart) {
        this.rootView = rootView;
        this.notificationOptions = notificationOptions;
        this.btnStart = btnStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach set to false leaves the root detached, so the caller can set
        // it as the content view.
        View root = inflater.inflate(R.layout.fragment_notification_permission, null, false);
        return new FragmentNotificationPermissionBinding(root, root.findViewById(R.id.notificationOptions),
                root.findViewById(R.id.btnStart));
    }
}
