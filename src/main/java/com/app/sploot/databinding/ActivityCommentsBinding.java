/*
 * Holds the comments screen's views, each looked up once by id under the inflated LinearLayout
 * root, so that callers reach them as fields. inflate creates the root with no parent and the
 * constructor fills every field. The included link preview is wrapped in its own binding rather
 * than kept as a view. getRoot returns that root.
 */
package com.app.sploot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;
import com.varunest.sparkbutton.SparkButton;

/**
 * View binding of layout/activity_comments.xml, the comments screen.
 */
public final class ActivityCommentsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView commentsBack;
    public final TextView commentsTitle;
    public final TextView postOptions;
    public final SwipeRefreshLayout commentsRefresh;
    public final TextView postAuthorName;
    public final TextView postContent;
    public final ImageView postImage;
    /**
     * This is a binding over the included link-preview layout, not a view; its own fields reach
     * the preview's children.
     */
    public final LinkPreviewBinding linkPreview;
    public final TextView postLikesCount;
    public final SparkButton bookmarkButton;
    public final TextView pollDetailText;
    public final TextView emptyComments;
    public final RecyclerView commentsRecycler;
    public final TextView replyingTo;
    public final EditText commentInput;
    public final Button sendComment;
    public final ComposeView composeView;

    /**
     * Each lookup searches only under this root, and an id that is missing from the layout leaves
     * its field null.
     */
    private ActivityCommentsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        commentsBack = rootView.findViewById(R.id.commentsBack);
        commentsTitle = rootView.findViewById(R.id.commentsTitle);
        postOptions = rootView.findViewById(R.id.postOptions);
        commentsRefresh = rootView.findViewById(R.id.commentsRefresh);
        postAuthorName = rootView.findViewById(R.id.postAuthorName);
        postContent = rootView.findViewById(R.id.postContent);
        postImage = rootView.findViewById(R.id.postImage);
        // The included view is handed to LinkPreviewBinding.bind, which finds the preview's
        // children under it.
        linkPreview = LinkPreviewBinding.bind(rootView.findViewById(R.id.linkPreview));
        postLikesCount = rootView.findViewById(R.id.postLikesCount);
        bookmarkButton = rootView.findViewById(R.id.bookmarkButton);
        pollDetailText = rootView.findViewById(R.id.pollDetailText);
        emptyComments = rootView.findViewById(R.id.emptyComments);
        commentsRecycler = rootView.findViewById(R.id.commentsRecycler);
        replyingTo = rootView.findViewById(R.id.replyingTo);
        commentInput = rootView.findViewById(R.id.commentInput);
        sendComment = rootView.findViewById(R.id.sendComment);
        composeView = rootView.findViewById(R.id.composeView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommentsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root tag's layout params are not applied
        // until the view is attached. The cast requires the layout's root tag to be a
        // LinearLayout.
        return new ActivityCommentsBinding((LinearLayout) inflater.inflate(R.layout.activity_comments, null, false));
    }
}
