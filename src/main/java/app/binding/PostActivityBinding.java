/*
 * Gives the new post screen one object that holds the thirty child views of its layout plus the
 * root, so the screen reads fields instead of looking up ids itself. Both inflate overloads end in
 * bind, which looks every view up in a fixed order and either builds the binding or throws with
 * the first id it could not find. The constructor only stores what bind found, and getRoot hands
 * back the LinearLayout the layout inflated to. Every field is final, so a binding stays tied to
 * the one view tree it was made from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the new post screen: the text form, the link, question and poll previews, the picked photo or video, the option rows and the post button.
 */
public final class PostActivityBinding implements ViewBinding {

    /**
     * The layout's top view, which getRoot returns; a layout whose top is not a LinearLayout
     * cannot be bound.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each field is marked NonNull because bind throws before construction if any lookup returns
     * null; a direct caller of the constructor must keep that promise itself.
     */
    @NonNull
    public final ConstraintLayout clForm;

    /**
     * The second lookup in bind, so when both it and later views are absent, the error names
     * askEditText only.
     */
    @NonNull
    public final EditText askEditText;

    /**
     * First of the link preview group; bind looks up this container, its image, title and
     * description, and then deletePreview, in field order.
     */
    @NonNull
    public final LinearLayout linkPreview;

    @NonNull
    public final ImageView linkImage;

    @NonNull
    public final TextView linkTitle;

    @NonNull
    public final TextView linkDescription;

    @NonNull
    public final ImageView deletePreview;

    /**
     * Question preview group: this container, its text and two image views are looked up eighth to
     * eleventh.
     */
    @NonNull
    public final LinearLayout llQuesPreview;

    @NonNull
    public final TextView tvQuesPreview;

    @NonNull
    public final ImageView btnEditQues;

    @NonNull
    public final ImageView btnCloseQues;

    /**
     * Poll preview group, lookups twelve to sixteen; rvOptions inside it is stored bare, so the
     * screen must give it a layout manager and adapter before it shows any rows.
     */
    @NonNull
    public final LinearLayout llPollPreview;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final ImageView btnEditPoll;

    @NonNull
    public final ImageView btnClosePoll;

    @NonNull
    public final ImageView petImage;

    @NonNull
    public final ImageView crossImage;

    /**
     * Its lookup is typed as ExoPlayer's PlayerView, so the view with this id must be that class
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PlayerView petVideoView;

    @NonNull
    public final ImageView deleteVideo;

    @NonNull
    public final TextView txtMemory;

    /**
     * The second RecyclerView of the layout, kept apart from rvOptions; its layout manager and
     * adapter are also left to the screen.
     */
    @NonNull
    public final RecyclerView tagsRV;

    /**
     * The container looked up 23rd; the three LinearLayouts after it are lookups 24 to 26.
     */
    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final LinearLayout llShareMemory;

    @NonNull
    public final LinearLayout llCreatePoll;

    @NonNull
    public final LinearLayout llAskQues;

    @NonNull
    public final ImageView addPhotoBtn;

    @NonNull
    public final ImageView btnCamera;

    @NonNull
    public final ImageView crossIcon;

    /**
     * The last lookup; reaching its null check means all 29 earlier views were found.
     */
    @NonNull
    public final AppCompatButton postBtn;

    /**
     * Stores the views unchecked in the order given; most parameters share a type, so a swapped
     * argument still compiles, and bind's call must keep the same order.
     */
    public PostActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clForm,
            @NonNull EditText askEditText,
            @NonNull LinearLayout linkPreview,
            @NonNull ImageView linkImage,
            @NonNull TextView linkTitle,
            @NonNull TextView linkDescription,
            @NonNull ImageView deletePreview,
            @NonNull LinearLayout llQuesPreview,
            @NonNull TextView tvQuesPreview,
            @NonNull ImageView btnEditQues,
            @NonNull ImageView btnCloseQues,
            @NonNull LinearLayout llPollPreview,
            @NonNull TextView tvQuestion,
            @NonNull RecyclerView rvOptions,
            @NonNull ImageView btnEditPoll,
            @NonNull ImageView btnClosePoll,
            @NonNull ImageView petImage,
            @NonNull ImageView crossImage,
            @NonNull PlayerView petVideoView,
            @NonNull ImageView deleteVideo,
            @NonNull TextView txtMemory,
            @NonNull RecyclerView tagsRV,
            @NonNull LinearLayout llOptions,
            @NonNull LinearLayout llShareMemory,
            @NonNull LinearLayout llCreatePoll,
            @NonNull LinearLayout llAskQues,
            @NonNull ImageView addPhotoBtn,
            @NonNull ImageView btnCamera,
            @NonNull ImageView crossIcon,
            @NonNull AppCompatButton postBtn) {
        this.rootView = rootView;
        this.clForm = clForm;
        this.askEditText = askEditText;
        this.linkPreview = linkPreview;
        this.linkImage = linkImage;
        this.linkTitle = linkTitle;
        this.linkDescription = linkDescription;
        this.deletePreview = deletePreview;
        this.llQuesPreview = llQuesPreview;
        this.tvQuesPreview = tvQuesPreview;
        this.btnEditQues = btnEditQues;
        this.btnCloseQues = btnCloseQues;
        this.llPollPreview = llPollPreview;
        this.tvQuestion = tvQuestion;
        this.rvOptions = rvOptions;
        this.btnEditPoll = btnEditPoll;
        this.btnClosePoll = btnClosePoll;
        this.petImage = petImage;
        this.crossImage = crossImage;
        this.petVideoView = petVideoView;
        this.deleteVideo = deleteVideo;
        this.txtMemory = txtMemory;
        this.tagsRV = tagsRV;
        this.llOptions = llOptions;
        this.llShareMemory = llShareMemory;
        this.llCreatePoll = llCreatePoll;
        this.llAskQues = llAskQues;
        this.addPhotoBtn = addPhotoBtn;
        this.btnCamera = btnCamera;
        this.crossIcon = crossIcon;
        this.postBtn = postBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout on every call, so attaching it attaches the whole tree
        // that bind searched.
        return rootView;
    }

    @NonNull
    public static PostActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into
        // LayoutParams during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root; with
        // true, inflate would return the parent, and the cast and the lookups would run on the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_post, parent, false);
        // A true attachToParent needs a non-null parent, or parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if it throws, root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout; root must be the layout's top LinearLayout, not
     * a view above it.
     */
    @NonNull
    public static PostActivityBinding bind(@NonNull View root) {
        // Each lookup sets id first, so the exception names the first view that is missing.
        int id;
        // A labeled block, not a loop: break missingId skips the return and reaches the throw
        // below with id still holding the failed lookup.
        missingId:
        {
            id = R.id.clForm;
            // findChildViewById returns null when no view under root has the id; its result type
            // comes from the local variable, so a view of another class throws ClassCastException
            // on the assignment rather than breaking out.
            ConstraintLayout clForm = ViewBindings.findChildViewById(root, id);
            if (clForm == null) {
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
            id = R.id.linkImage;
            ImageView linkImage = ViewBindings.findChildViewById(root, id);
            if (linkImage == null) {
                break missingId;
            }
            id = R.id.linkTitle;
            TextView linkTitle = ViewBindings.findChildViewById(root, id);
            if (linkTitle == null) {
                break missingId;
            }
            id = R.id.linkDescription;
            TextView linkDescription = ViewBindings.findChildViewById(root, id);
            if (linkDescription == null) {
                break missingId;
            }
            id = R.id.deletePreview;
            ImageView deletePreview = ViewBindings.findChildViewById(root, id);
            if (deletePreview == null) {
                break missingId;
            }
            id = R.id.llQuesPreview;
            LinearLayout llQuesPreview = ViewBindings.findChildViewById(root, id);
            if (llQuesPreview == null) {
                break missingId;
            }
            id = R.id.tvQuesPreview;
            TextView tvQuesPreview = ViewBindings.findChildViewById(root, id);
            if (tvQuesPreview == null) {
                break missingId;
            }
            id = R.id.btnEditQues;
            ImageView btnEditQues = ViewBindings.findChildViewById(root, id);
            if (btnEditQues == null) {
                break missingId;
            }
            id = R.id.btnCloseQues;
            ImageView btnCloseQues = ViewBindings.findChildViewById(root, id);
            if (btnCloseQues == null) {
                break missingId;
            }
            id = R.id.llPollPreview;
            LinearLayout llPollPreview = ViewBindings.findChildViewById(root, id);
            if (llPollPreview == null) {
                break missingId;
            }
            id = R.id.tvQuestion;
            TextView tvQuestion = ViewBindings.findChildViewById(root, id);
            if (tvQuestion == null) {
                break missingId;
            }
            id = R.id.rvOptions;
            RecyclerView rvOptions = ViewBindings.findChildViewById(root, id);
            if (rvOptions == null) {
                break missingId;
            }
            id = R.id.btnEditPoll;
            ImageView btnEditPoll = ViewBindings.findChildViewById(root, id);
            if (btnEditPoll == null) {
                break missingId;
            }
            id = R.id.btnClosePoll;
            ImageView btnClosePoll = ViewBindings.findChildViewById(root, id);
            if (btnClosePoll == null) {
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
            PlayerView petVideoView = ViewBindings.findChildViewById(root, id);
            if (petVideoView == null) {
                break missingId;
            }
            id = R.id.deleteVideo;
            ImageView deleteVideo = ViewBindings.findChildViewById(root, id);
            if (deleteVideo == null) {
                break missingId;
            }
            // If the layout lost this view, lookups 1 to 20 succeed, this 21st one returns null,
            // id keeps R.id.txtMemory, and the message ends with a name of the form
            // package:id/txtMemory.
            id = R.id.txtMemory;
            TextView txtMemory = ViewBindings.findChildViewById(root, id);
            if (txtMemory == null) {
                break missingId;
            }
            id = R.id.tagsRV;
            RecyclerView tagsRV = ViewBindings.findChildViewById(root, id);
            if (tagsRV == null) {
                break missingId;
            }
            id = R.id.llOptions;
            LinearLayout llOptions = ViewBindings.findChildViewById(root, id);
            if (llOptions == null) {
                break missingId;
            }
            id = R.id.llShareMemory;
            LinearLayout llShareMemory = ViewBindings.findChildViewById(root, id);
            if (llShareMemory == null) {
                break missingId;
            }
            id = R.id.llCreatePoll;
            LinearLayout llCreatePoll = ViewBindings.findChildViewById(root, id);
            if (llCreatePoll == null) {
                break missingId;
            }
            id = R.id.llAskQues;
            LinearLayout llAskQues = ViewBindings.findChildViewById(root, id);
            if (llAskQues == null) {
                break missingId;
            }
            id = R.id.addPhotoBtn;
            ImageView addPhotoBtn = ViewBindings.findChildViewById(root, id);
            if (addPhotoBtn == null) {
                break missingId;
            }
            id = R.id.btnCamera;
            ImageView btnCamera = ViewBindings.findChildViewById(root, id);
            if (btnCamera == null) {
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
            // Reached only when all 30 lookups found a view; root is cast only here, so a wrong
            // root type shows up only after every child was found.
            return new PostActivityBinding((LinearLayout) root, clForm, askEditText, linkPreview, linkImage, linkTitle, linkDescription, deletePreview, llQuesPreview, tvQuesPreview, btnEditQues, btnCloseQues, llPollPreview, tvQuestion, rvOptions, btnEditPoll, btnClosePoll, petImage, crossImage, petVideoView, deleteVideo, txtMemory, tagsRV, llOptions, llShareMemory, llCreatePoll, llAskQues, addPhotoBtn, btnCamera, crossIcon, postBtn);
        }
        // getResourceName turns the int id into its resource name for the message; an id unknown
        // to root's resources makes this call throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
