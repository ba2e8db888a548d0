package adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapter that loads an image address into an ImageView; a null address clears it.
 */
public final class ImageAdapters {
  private ImageAdapters() {
  }

  public static void setImage(ImageView view, String url) {
    Glide.with(view).load(url).into(view);
  }
}
