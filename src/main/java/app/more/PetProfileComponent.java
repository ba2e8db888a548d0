/*
 * Declares the single injection entry point for PetProfileActivity.
 */
package app.more;

import com.torvavik.screens.more.ui.PetProfileActivity;

public interface PetProfileComponent {
      void inject(PetProfileActivity activity);
}
