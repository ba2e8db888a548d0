/*
 * Inflates activity_edit_posts, looks up nineteen required children of its root by id and keeps
 * them, with the root, as final fields. Control runs from inflate to bind to the constructor.
 * inflate always builds the tree detached and adds it to the parent only when asked. bind throws
 * on the first id it cannot find. The constructor only stores what bind found. The root is cast to
 * LinearLayout, so the layout's top view must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the edit post screen: the text, the edit notice, the link and poll previews, the photo or video and the save button.
 */
public final class EditPostsBinding implements ViewBinding {

    /**
     * The inflated layout root returned by getRoot; every other field is a view found beneath it
     * by bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView editNotice;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View editNoticeOverlay;

    @NonNull
    public final EditText askEditText;

    @NonNull
    public final LinearLayout linkPreview;

    @NonNull
    public final LinearLayout urlPreviewLl;

    @NonNull
    public final ImageView urlImg;

    @NonNull
    public final TextView urlTitle;

    @NonNull
    public final TextView urlUrl;

    @NonNull
    public final ImageView deletePreview;

    @NonNull
    public final LinearLayout llPollPreview;

    @NonNull
    public final TextView txtPollQues;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final ImageView petImage;

    @NonNull
    public final ImageView crossImage;

    @NonNull
    public final PlayerView petVideoView;

    @NonNull
    public final ImageView deleteVideo;

    @NonNull
    public final RecyclerView tagsRV;

    @NonNull
    public final ImageView crossIcon;

    @NonNull
    public final AppCompatButton postBtn;

    /**
     * Stores the views without checking them; only bind guarantees that none is null, so code
     * building the binding directly must supply all twenty itself.
     */
    public EditPostsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView editNotice,
            @NonNull View editNoticeOverlay,
            @NonNull EditText askEditText,
            @NonNull LinearLayout linkPreview,
            @NonNull LinearLayout urlPreviewLl,
            @NonNull ImageView urlImg,
            @NonNull TextView urlTitle,
            @NonNull TextView urlUrl,
            @NonNull ImageView deletePreview,
            @NonNull LinearLayout llPollPreview,
            @NonNull TextView txtPollQues,
            @NonNull RecyclerView rvOptions,
            @NonNull ImageView petImage,
            @NonNull ImageView crossImage,
            @NonNull PlayerView petVideoView,
            @NonNull ImageView deleteVideo,
            @NonNull RecyclerView tagsRV,
            @NonNull ImageView crossIcon,
            @NonNull AppCompatButton postBtn) {
        this.rootView = rootView;
        this.editNotice = editNotice;
        this.editNoticeOverlay = editNoticeOverlay;
        this.askEditText = askEditText;
        this.linkPreview = linkPreview;
        this.urlPreviewLl = urlPreviewLl;
        this.urlImg = urlImg;
        this.urlTitle = urlTitle;
        this.urlUrl = urlUrl;
        this.deletePreview = deletePreview;
        this.llPollPreview = llPollPreview;
        this.txtPollQues = txtPollQues;
        this.rvOptions = rvOptions;
        this.petImage = petImage;
        this.crossImage = crossImage;
        this.petVideoView = petVideoView;
        this.deleteVideo = deleteVideo;
        this.tagsRV = tagsRV;
        this.crossIcon = crossIcon;
        this.postBtn = postBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attach; with a null parent the inflater has no parent to
     * build the root's layout params from, so the root's layout attributes are not applied until
     * it is added somewhere.
     */
    @NonNull
    public static EditPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false is passed even when attaching is requested. This way the parent only supplies
        // layout params, and the binding keeps the layout root rather than the parent that inflate
        // would return for true.
        View root = inflater.inflate(R.layout.activity_edit_posts, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is added, so when a required child is missing the exception
        // comes with the root already in the parent.
        return bind(root);
    }

    /**
     * Usable on any root inflated elsewhere, provided it is a LinearLayout that contains every
     * required id; lookups run in the order below and stop at the first miss, so one call reports
     * at most one missing view.
     */
    @NonNull
    public static EditPostsBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // break leaves the labeled block and skips the return, so control reaches the throw only
        // after a failed lookup; when every lookup succeeds, the method returns from inside the
        // block.
        missingId:
        {
            id = R.id.editNotice;
            // findChildViewById searches under the root, not the root itself, and the result is
            // assigned to the declared type; a view with the right id but another class throws
            // ClassCastException here instead of taking the null branch.
            TextView editNotice = ViewBindings.findChildViewById(root, id);
            if (editNotice == null) {
                break missingId;
            }
            id = R.id.editNoticeOverlay;
            View editNoticeOverlay = ViewBindings.findChildViewById(root, id);
            if (editNoticeOverlay == null) {
                break missingId;
            }
            id = R.id.askEditText;
            EditText askEditText = ViewBindings.findChildViewById(root, id);
            if (askEditText == null) {
                break missingId;
            }
            id = R.id.linkPreview;
            LinearLayout linkPreview = ViewBindings.findChildViewById(root, id);
            if (linkPreview == null) {
                break missingId;
            }
            id = R.id.urlPreviewLl;
            LinearLayout urlPreviewLl = ViewBindings.findChildViewById(root, id);
            if (urlPreviewLl == null) {
                break missingId;
            }
            id = R.id.urlImg;
            ImageView urlImg = ViewBindings.findChildViewById(root, id);
            if (urlImg == null) {
                break missingId;
            }
            id = R.id.urlTitle;
            TextView urlTitle = ViewBindings.findChildViewById(root, id);
            if (urlTitle == null) {
                break missingId;
            }
            id = R.id.urlUrl;
            TextView urlUrl = ViewBindings.findChildViewById(root, id);
            if (urlUrl == null) {
                break missingId;
            }
            id = R.id.deletePreview;
            ImageView deletePreview = ViewBindings.findChildViewById(root, id);
            if (deletePreview == null) {
                break missingId;
            }
            id = R.id.llPollPreview;
            LinearLayout llPollPreview = ViewBindings.findChildViewById(root, id);
            if (llPollPreview == null) {
                break missingId;
            }
            id = R.id.txtPollQues;
            TextView txtPollQues = ViewBindings.findChildViewById(root, id);
            if (txtPollQues == null) {
                break missingId;
            }
            id = R.id.rvOptions;
            RecyclerView rvOptions = ViewBindings.findChildViewById(root, id);
            if (rvOptions == null) {
                break missingId;
            }
            id = R.id.petImage;
            ImageView petImage = ViewBindings.findChildViewById(root, id);
            if (petImage == null) {
                break missingId;
            }
            id = R.id.crossImage;
            ImageView crossImage = ViewBindings.findChildViewById(root, id);
            if (crossImage == null) {
                break missingId;
            }
            id = R.id.petVideoView;
            // Found like the plain views; no player is created or attached, so the video view
            // stays empty until its user sets one.
            PlayerView petVideoView = ViewBindings.findChildViewById(root, id);
            if (petVideoView == null) {
                break missingId;
            }
            id = R.id.deleteVideo;
            ImageView deleteVideo = ViewBindings.findChildViewById(root, id);
            if (deleteVideo == null) {
                break missingId;
            }
            id = R.id.tagsRV;
            RecyclerView tagsRV = ViewBindings.findChildViewById(root, id);
            if (tagsRV == null) {
                break missingId;
            }
            id = R.id.crossIcon;
            ImageView crossIcon = ViewBindings.findChildViewById(root, id);
            if (crossIcon == null) {
                break missingId;
            }
            id = R.id.postBtn;
            AppCompatButton postBtn = ViewBindings.findChildViewById(root, id);
            if (postBtn == null) {
                break missingId;
            }
            // The cast runs only after all nineteen lookups succeed, so a root of another type
            // passes every check and then throws ClassCastException.
            return new EditPostsBinding((LinearLayout) root, editNotice, editNoticeOverlay, askEditText, linkPreview, urlPreviewLl, urlImg, urlTitle, urlUrl, deletePreview, llPollPreview, txtPollQues, rvOptions, petImage, crossImage, petVideoView, deleteVideo, tagsRV, crossIcon, postBtn);
        }
        // getResourceName yields the full package:type/entry name, so a missing postBtn is
        // reported as com.app.sploot:id/postBtn rather than as a raw number.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
