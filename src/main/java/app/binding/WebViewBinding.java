/*
 * Data binding for a screen with an image, header text, a progress bar and a WebView. The public
 * constructor maps five slots and passes the ImageView at slot 1 to the base. The other views are
 * only cast. executeBindings sets the image's click listener to null whenever bit 0 or bit 1 is
 * set, and invalidateAll sets bit 1, so the first pass does this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.sploot.R;

public final class WebViewBinding extends BaseImageBinding {

    /**
     * Puts tv_headerName, progress and webView at slots 2 to 4. The container at slot 0 and the
     * image at slot 1 have no entry here and are located through their binding tags.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public WebViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (ImageView) objects[1]);
        // invalidateAll overwrites this with 2 at the end of the constructor.
        dirtyFlags = -1L;

        // The mapped views are only type-checked; the base binding keeps no references to them.
        ProgressBar progressBar = (ProgressBar) objects[3];
        TextView headerNameView = (TextView) objects[2];
        WebView webView = (WebView) objects[4];

        // imageView is the base field that super filled from slot 1.
        imageView.setTag(null);

        ConstraintLayout container = (ConstraintLayout) objects[0];
        container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: after construction the flags are 2, and 2 & 3 = 2, so the listener is cleared
        // on the first pass. Nothing else in this class sets a bit, so later passes do nothing
        // unless invalidateAll runs again.
        if ((localFlags & 3) != 0L) {
            imageView.setOnClickListener(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone satisfies the mask 3 checked in executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_headerName, 2);
        VIEW_ID_MAP.put(R.id.progress, 3);
        VIEW_ID_MAP.put(R.id.webView, 4);
    }
}
