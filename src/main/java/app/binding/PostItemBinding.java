/*
 * Turns an inflated post card into a binding whose fields point at its required child views,
 * including two nested bindings for an included comment preview and an included poll. bind is the
 * entry point. It looks each id up in a fixed order and records the id in progress. It then either
 * calls the constructor with every view found or throws a NullPointerException naming the first id
 * with no matching view. The nested bindings are built partway through that sequence from lookups
 * scoped to their own included roots, and they fail on the spot with the same message format.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.varunest.sparkbutton.SparkButton;

/**
 * All fields are final and set once, so a binding stays tied to the one card it was created for.
 * Handling another card means calling bind again.
 */
public final class PostItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final androidx.cardview.widget.CardView rootCard;

  @NonNull
  public final com.varunest.sparkbutton.SparkButton bookmarkButton;

  @NonNull
  public final android.view.View bookmarkView;

  @NonNull
  public final ImageView commentImage;

  /**
   * Built by bind from views found under the comment_preview child, not from direct lookups on the
   * card root.
   */
  @NonNull
  public final LoadQuizBlock commentPreview;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dataContainer;

  @NonNull
  public final ImageButton feedOptions;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pinnedImage;

  @NonNull
  public final com.varunest.sparkbutton.SparkButton likeButton;

  @NonNull
  public final android.view.View likeView;

  /**
   * Built the same way from the children of the poll view, so its root is that included
   * LinearLayout rather than the card.
   */
  @NonNull
  public final PollBinding pollLayout;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final PlayerView postVideo;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final android.view.View shareView;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView upvoteText;

  @NonNull
  public final ImageView urlImage;

  @NonNull
  public final LinearLayout urlPreviewLayout;

  @NonNull
  public final TextView urlTitle;

  @NonNull
  public final TextView urlUrl;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final android.view.View verifiedView;

  @NonNull
  public final android.view.View pinnedLine;

  /**
   * Stores the given references without checking them. bind is the path that proves each view
   * exists before calling this.
   */
  public PostItemBinding(@NonNull androidx.cardview.widget.CardView rootCard,
      @NonNull com.varunest.sparkbutton.SparkButton bookmarkButton,
      @NonNull android.view.View bookmarkView, @NonNull ImageView commentImage,
      @NonNull LoadQuizBlock commentPreview, @NonNull TextView commentsText,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout dataContainer,
      @NonNull ImageButton feedOptions,
      @NonNull androidx.appcompat.widget.AppCompatImageView pinnedImage,
      @NonNull com.varunest.sparkbutton.SparkButton likeButton, @NonNull android.view.View likeView,
      @NonNull PollBinding pollLayout, @NonNull TextView postContent, @NonNull ImageView postImage,
      @NonNull PlayerView postVideo, @NonNull ImageView shareImage, @NonNull android.view.View shareView,
      @NonNull TextView timeStamp, @NonNull TextView upvoteText, @NonNull ImageView urlImage,
      @NonNull LinearLayout urlPreviewLayout, @NonNull TextView urlTitle, @NonNull TextView urlUrl,
      @NonNull com.google.android.material.imageview.ShapeableImageView userImage,
      @NonNull TextView userName, @NonNull android.view.View verifiedView,
      @NonNull android.view.View pinnedLine) {
    this.rootCard = rootCard;
    this.bookmarkButton = bookmarkButton;
    this.bookmarkView = bookmarkView;
    this.commentImage = commentImage;
    this.commentPreview = commentPreview;
    this.commentsText = commentsText;
    this.dataContainer = dataContainer;
    this.feedOptions = feedOptions;
    this.pinnedImage = pinnedImage;
    this.likeButton = likeButton;
    this.likeView = likeView;
    this.pollLayout = pollLayout;
    this.postContent = postContent;
    this.postImage = postImage;
    this.postVideo = postVideo;
    this.shareImage = shareImage;
    this.shareView = shareView;
    this.timeStamp = timeStamp;
    this.upvoteText = upvoteText;
    this.urlImage = urlImage;
    this.urlPreviewLayout = urlPreviewLayout;
    this.urlTitle = urlTitle;
    this.urlUrl = urlUrl;
    this.userImage = userImage;
    this.userName = userName;
    this.verifiedView = verifiedView;
    this.pinnedLine = pinnedLine;
  }

  /**
   * Returns the card root, which bind obtained by casting the view it was given.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  /**
   * Requires rootView to be a CardView. Even if every lookup succeeds, the cast in the return
   * statement throws ClassCastException for any other root type. A view found under the right id
   * but of the wrong class also fails with ClassCastException at its cast. An absent view ends in
   * the NullPointerException after the block.
   */
  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control leaves the block, it still
    // holds the id that was not found.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw after it.
    missingId: {
      id = R.id.bookmark_image_view;
      // findChildViewById returns null when no matching view is found, which the null check below
      // relies on. The cast runs first, but casting null is allowed in Java, so a missing view
      // reaches the check.
      SparkButton bookmarkButton = (SparkButton) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bookmark_view;
      View bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.comment_image_view;
      ImageView commentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_preview;
      View commentPreview = ViewBindings.findChildViewById(rootView, id);
      if (commentPreview == null) {
        break missingId;
      }

      // Views of the included comment preview are looked up in, and reported against, the preview.
      LoadQuizBlock commentPreviewBinding = null;
      // Shared by the preview and poll blocks. Like id, it is set before each child lookup so a
      // failure can name the child.
      int childId;
      // Breaking out leaves commentPreviewBinding null, and the check after the block turns that
      // into an exception.
      missingPreviewChild: {
        childId = R.id.btn_reply;
        ImageButton btnReply = (ImageButton) ViewBindings.findChildViewById(commentPreview, childId);
        if (btnReply == null) {
          break missingPreviewChild;
        }

        childId = R.id.btn_upvote;
        SparkButton btnUpvote = (SparkButton) ViewBindings.findChildViewById(commentPreview, childId);
        if (btnUpvote == null) {
          break missingPreviewChild;
        }

        childId = R.id.card_preview;
        CardView cardPreview = (CardView) ViewBindings.findChildViewById(commentPreview, childId);
        if (cardPreview == null) {
          break missingPreviewChild;
        }

        // Casts the included preview's root. If it is not a ConstraintLayout this throws
        // ClassCastException, and only after the reply, upvote and card views were found.
        ConstraintLayout viewRoot = (ConstraintLayout) commentPreview;

        childId = R.id.imv_user;
        ShapeableImageView imvUser = (ShapeableImageView) ViewBindings.findChildViewById(commentPreview, childId);
        if (imvUser == null) {
          break missingPreviewChild;
        }

        childId = R.id.tv_comment;
        TextView tvComment = (TextView) ViewBindings.findChildViewById(commentPreview, childId);
        if (tvComment == null) {
          break missingPreviewChild;
        }

        childId = R.id.tv_time;
        TextView tvTime = (TextView) ViewBindings.findChildViewById(commentPreview, childId);
        if (tvTime == null) {
          break missingPreviewChild;
        }

        childId = R.id.tv_upvotes;
        TextView tvUpvotes = (TextView) ViewBindings.findChildViewById(commentPreview, childId);
        if (tvUpvotes == null) {
          break missingPreviewChild;
        }

        childId = R.id.tv_user_name;
        TextView tvUserName = (TextView) ViewBindings.findChildViewById(commentPreview, childId);
        if (tvUserName == null) {
          break missingPreviewChild;
        }

        // Reached only when all eight preview child lookups succeeded.
        commentPreviewBinding = new LoadQuizBlock(viewRoot, btnReply, btnUpvote, viewRoot, imvUser, tvComment, tvTime, tvUpvotes, tvUserName);
      }
      // Throws at once instead of breaking to missingId, so a missing preview child is reported
      // before any later card lookup runs. The name is resolved from childId through the preview's
      // resources.
      if (commentPreviewBinding == null) {
        String missingChild = commentPreview.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
      }

      id = R.id.comment_view;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.commentsTxt;
      TextView commentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      ConstraintLayout dataContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.feed_options;
      ImageButton feedOptions = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (feedOptions == null) {
        break missingId;
      }

      // The three guidelines, and the barriers later in the sequence, must be present for bind to
      // succeed. A missing one is reported like any other required view.
      id = R.id.gline1;
      Guideline gline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gline1 == null) {
        break missingId;
      }

      id = R.id.gline2;
      Guideline gline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gline2 == null) {
        break missingId;
      }

      id = R.id.gline3;
      Guideline gline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gline3 == null) {
        break missingId;
      }

      id = R.id.imv_pinned;
      AppCompatImageView imvPinned = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvPinned == null) {
        break missingId;
      }

      id = R.id.like_image_view_child;
      SparkButton likeButton = (SparkButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_view;
      View likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.petRvBarrier;
      Barrier petRvBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (petRvBarrier == null) {
        break missingId;
      }

      id = R.id.poll;
      View poll = ViewBindings.findChildViewById(rootView, id);
      if (poll == null) {
        break missingId;
      }

      // The poll's root is cast before its children are searched, so a poll whose root is not a
      // LinearLayout fails with ClassCastException even when all its children exist.
      LinearLayout pollRoot = (LinearLayout) poll;

      // Views of the included poll are looked up in, and reported against, the poll.
      PollBinding pollBinding = null;
      // Mirrors the preview block: a break leaves pollBinding null for the check below.
      missingPollChild: {
        childId = R.id.rv_options;
        RecyclerView rvOptions = (RecyclerView) ViewBindings.findChildViewById(poll, childId);
        if (rvOptions == null) {
          break missingPollChild;
        }

        childId = R.id.txt_poll_ques;
        TextView txtPollQues = (TextView) ViewBindings.findChildViewById(poll, childId);
        if (txtPollQues == null) {
          break missingPollChild;
        }

        childId = R.id.txt_votes;
        TextView txtVotes = (TextView) ViewBindings.findChildViewById(poll, childId);
        if (txtVotes == null) {
          break missingPollChild;
        }

        pollBinding = new PollBinding(pollRoot, rvOptions, txtPollQues, txtVotes);
      }
      // Same immediate failure as the preview check. For example, a poll lacking txt_votes finds
      // rv_options and txt_poll_ques, breaks with childId at txt_votes, and the message names
      // txt_votes.
      if (pollBinding == null) {
        String missingChild = poll.getResources().getResourceName(childId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
      }

      // Lookups resume on the card root. id is reassigned here, so it no longer refers to
      // comment_preview or poll.
      id = R.id.post_content;
      TextView postContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_video_view;
      PlayerView postVideoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (postVideoView == null) {
        break missingId;
      }

      id = R.id.share_image_view;
      ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_view;
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.upvote_txt;
      TextView upvoteTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upvoteTxt == null) {
        break missingId;
      }

      id = R.id.url_desc;
      TextView urlDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (urlDesc == null) {
        break missingId;
      }

      id = R.id.url_img;
      ImageView urlImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (urlImg == null) {
        break missingId;
      }

      id = R.id.url_preview_ll;
      LinearLayout urlPreviewLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewLl == null) {
        break missingId;
      }

      id = R.id.url_title;
      TextView urlTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (urlTitle == null) {
        break missingId;
      }

      id = R.id.url_url;
      TextView urlUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (urlUrl == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verified;
      View verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      id = R.id.view_pinned_line;
      View viewPinnedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPinnedLine == null) {
        break missingId;
      }

      // Last required view. Once it is found, every variable handed to the constructor is
      // non-null.
      id = R.id.visibilityBarrier;
      Barrier visibilityBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (visibilityBarrier == null) {
        break missingId;
      }

      // Passes the found views in constructor order. upvoteTxt fills upvoteText and urlPreviewLl
      // fills urlPreviewLayout, so field names differ from local names here.
      return new PostItemBinding((CardView) rootView, bookmarkButton, bookmarkView, commentImage,
          commentPreviewBinding, commentsText, dataContainer, feedOptions, imvPinned, likeButton,
          likeView, pollBinding, postContent, postImage, postVideoView, shareImage, shareView,
          timeStamp, upvoteTxt, urlImg, urlPreviewLl, urlTitle, urlUrl, userImage, userName,
          verified, viewPinnedLine);
    }
    // Resolves the recorded id to its full resource name. Suppose feed_options were absent:
    // lookups through the comment preview succeed, the break leaves id at R.id.feed_options, and
    // the message ends with a name of the form package:id/feed_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
