/*
 * Binds the views of the main chat screen layout to typed fields, so screen code can reach them
 * without its own id lookups. The static inflate method inflates the layout with no parent and
 * looks up each required child by id in a fixed sequence. It casts each child to its expected
 * widget type and, once every lookup has succeeded, passes the views in one positional call to the
 * constructor, which stores them in final fields. If any lookup returns null, inflate stops at
 * that id and throws instead of returning a partly filled binding. getRoot then hands back the
 * inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.sploot.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.visualizer.amplitude.AudioRecordView;

import androidx.viewbinding.ViewBinding;

/**
 * inflate creates an instance only after all of its lookups have found a view, and every field is
 * final, so a binding obtained from inflate has each field set and never changes afterwards.
 */
public final class ActivityMainChatBinding implements ViewBinding {
    /**
     * The inflated layout root itself, not a child found by id. inflate obtains it by casting the
     * inflated view, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The child view fields below are in alphabetical order of their names, and the constructor
     * parameters follow the same order. A new view must be added at the matching position in the
     * field list, the constructor parameters, the assignments and the final call in inflate.
     */
    @NonNull
    public final AppCompatButton acceptRequest;
    @NonNull
    public final RecyclerView attachmentsRv;
    @NonNull
    public final AudioRecordView audioRecordView;
    @NonNull
    public final ImageFilterView backArrow;
    @NonNull
    public final RecyclerView chatsRv;
    @NonNull
    public final ImageButton collapseQuotedView;
    @NonNull
    public final ComposeView composeView2;
    @NonNull
    public final AppCompatButton declineRequest;
    @NonNull
    public final ImageButton deleteAudioBtn;
    @NonNull
    public final ShapeableImageView emptyChatIv;
    @NonNull
    public final EditText enterChatTxtEt;
    @NonNull
    public final TextInputLayout enterChatTxtTtil;
    @NonNull
    public final TextView groupBioJoin;
    @NonNull
    public final ShapeableImageView groupIcon;
    @NonNull
    public final TextView groupMembersCount;
    @NonNull
    public final TextView groupNameJoin;
    @NonNull
    public final TextView groupTxt;
    @NonNull
    public final AppCompatButton joinGroupBtn;
    @NonNull
    public final ConstraintLayout joinGroupCl;
    @NonNull
    public final ShapeableImageView joinGroupIv;
    @NonNull
    public final ConstraintLayout messageRequestCl;
    @NonNull
    public final LinearLayout noResultsLl;
    @NonNull
    public final ConstraintLayout openDetailsCl;
    @NonNull
    public final TextView pinMessagesHead;
    @NonNull
    public final ConstraintLayout pinnedMessagesCl;
    @NonNull
    public final ImageButton recordButton;
    @NonNull
    public final LinearLayoutCompat recorderLl;
    @NonNull
    public final ConstraintLayout replyCl;
    @NonNull
    public final TextView requestFromName;
    @NonNull
    public final ImageView scrollToBottom;
    @NonNull
    public final ImageButton sendBtn;
    @NonNull
    public final ConstraintLayout sendMsgCl;
    @NonNull
    public final ImageView shareGroupIcon;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final RecyclerView tagUserDropdownRv;
    @NonNull
    public final TextView txtQuotedMsg;
    @NonNull
    public final TextView txtQuotedOwner;
    @NonNull
    public final AppCompatButton unblockUserBtn;
    @NonNull
    public final ConstraintLayout unblockUserCl;
    @NonNull
    public final TextView unblockUserTxt;
    @NonNull
    public final ImageButton uploadOptions;
    @NonNull
    public final ImageButton uploadStickerBtn;
    @NonNull
    public final TextView userOptions;
    @NonNull
    public final AppCompatImageView verifiedTick;

    public ActivityMainChatBinding(@NonNull ConstraintLayout constraintlayout, @NonNull AppCompatButton appcompatbutton, @NonNull RecyclerView recyclerview, @NonNull AudioRecordView audiorecordview, @NonNull ImageFilterView imagefilterview, @NonNull RecyclerView recyclerview1, @NonNull ImageButton imagebutton, @NonNull ComposeView composeview, @NonNull AppCompatButton appcompatbutton1, @NonNull ImageButton imagebutton1, @NonNull ShapeableImageView shapeableimageview, @NonNull EditText edittext, @NonNull TextInputLayout textinputlayout, @NonNull TextView textview, @NonNull ShapeableImageView shapeableimageview1, @NonNull TextView textview1, @NonNull TextView textview2, @NonNull TextView textview3, @NonNull AppCompatButton appcompatbutton2, @NonNull ConstraintLayout constraintlayout1, @NonNull ShapeableImageView shapeableimageview2, @NonNull ConstraintLayout constraintlayout2, @NonNull LinearLayout linearlayout, @NonNull ConstraintLayout constraintlayout3, @NonNull TextView textview4, @NonNull ConstraintLayout constraintlayout4, @NonNull ImageButton imagebutton2, @NonNull LinearLayoutCompat linearlayoutcompat, @NonNull ConstraintLayout constraintlayout5, @NonNull TextView textview5, @NonNull ImageView imageview, @NonNull ImageButton imagebutton3, @NonNull ConstraintLayout constraintlayout6, @NonNull ImageView imageview1, @NonNull ShimmerFrameLayout shimmerframelayout, @NonNull AppCompatImageView appcompatimageview, @NonNull RecyclerView recyclerview2, @NonNull TextView textview6, @NonNull TextView textview7, @NonNull AppCompatButton appcompatbutton3, @NonNull ConstraintLayout constraintlayout7, @NonNull TextView textview8, @NonNull ImageButton imagebutton4, @NonNull ImageButton imagebutton5, @NonNull TextView textview9, @NonNull AppCompatImageView appcompatimageview1) {
        // The first parameter is always the root, and the child views follow from the second
        // parameter onward.
        this.rootView = constraintlayout;
        this.acceptRequest = appcompatbutton;
        this.attachmentsRv = recyclerview;
        this.audioRecordView = audiorecordview;
        this.backArrow = imagefilterview;
        this.chatsRv = recyclerview1;
        this.collapseQuotedView = imagebutton;
        this.composeView2 = composeview;
        this.declineRequest = appcompatbutton1;
        this.deleteAudioBtn = imagebutton1;
        this.emptyChatIv = shapeableimageview;
        this.enterChatTxtEt = edittext;
        this.enterChatTxtTtil = textinputlayout;
        this.groupBioJoin = textview;
        this.groupIcon = shapeableimageview1;
        this.groupMembersCount = textview1;
        this.groupNameJoin = textview2;
        this.groupTxt = textview3;
        this.joinGroupBtn = appcompatbutton2;
        this.joinGroupCl = constraintlayout1;
        this.joinGroupIv = shapeableimageview2;
        this.messageRequestCl = constraintlayout2;
        this.noResultsLl = linearlayout;
        this.openDetailsCl = constraintlayout3;
        this.pinMessagesHead = textview4;
        this.pinnedMessagesCl = constraintlayout4;
        this.recordButton = imagebutton2;
        this.recorderLl = linearlayoutcompat;
        this.replyCl = constraintlayout5;
        this.requestFromName = textview5;
        this.scrollToBottom = imageview;
        this.sendBtn = imagebutton3;
        this.sendMsgCl = constraintlayout6;
        this.shareGroupIcon = imageview1;
        this.shimmerLayout = shimmerframelayout;
        this.statusIcon = appcompatimageview;
        this.tagUserDropdownRv = recyclerview2;
        this.txtQuotedMsg = textview6;
        this.txtQuotedOwner = textview7;
        this.unblockUserBtn = appcompatbutton3;
        this.unblockUserCl = constraintlayout7;
        this.unblockUserTxt = textview8;
        this.uploadOptions = imagebutton4;
        this.uploadStickerBtn = imagebutton5;
        this.userOptions = textview9;
        this.verifiedTick = appcompatimageview1;
    }

    /**
     * Returns a binding whose fields are all non-null, or throws. The lookups run in a fixed order
     * and the first missing id ends the search, so an error names only one absent view even when
     * several are missing. A view present under an expected id but of another type fails its cast
     * with a ClassCastException, which is not caught here.
     */
    @NonNull
    public static ActivityMainChatBinding inflate(@NonNull LayoutInflater layoutinflater) {
        // Inflated with no parent and without attaching, so the caller decides where the root
        // goes. Layout parameters declared on the root element are therefore not resolved against
        // a parent at this point.
        View view = layoutinflater.inflate(R.layout.activity_main_chat, null, false);
        View view1;
        // id of the child being looked up; reported below when it is missing
        int id;
        // Labeled block used as a single failure exit. Every null lookup breaks out to the error
        // code after the block, while success returns from inside it, so that code runs only when
        // a view is missing.
        missingView:
        {
            // The id is recorded before each lookup, so that when a break happens it holds exactly
            // the id that was not found. Move a lookup only together with its id assignment, or
            // the error will name the wrong view.
            id = R.id.acceptRequest;
            // findChildViewById searches the descendants of the inflated view for the id and
            // yields null when nothing matches, which triggers the break.
            if ((view1 = ViewBindings.findChildViewById(view, R.id.acceptRequest)) == null) {
                break missingView;
            }
            // Each found view is cast straight into a typed local before the next lookup reuses
            // view1, so its reference survives.
            AppCompatButton appcompatbutton = (AppCompatButton) view1;
            id = R.id.attachmentsRv;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.attachmentsRv)) == null) {
                break missingView;
            }
            RecyclerView recyclerview = (RecyclerView) view1;
            id = R.id.audioRecordView;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.audioRecordView)) == null) {
                break missingView;
            }
            AudioRecordView audiorecordview = (AudioRecordView) view1;
            id = R.id.backArrow;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.backArrow)) == null) {
                break missingView;
            }
            ImageFilterView imagefilterview = (ImageFilterView) view1;
            // This barrier is required like every other id here. A layout variant lacking it makes
            // inflate throw before any binding is built.
            id = R.id.bottomBarrier;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.bottomBarrier)) == null) {
                break missingView;
            }
            Barrier barrier = (Barrier) view1;
            id = R.id.cancelRecordingTxt;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.cancelRecordingTxt)) == null) {
                break missingView;
            }
            view1 = (TextView) view1;
            id = R.id.chatsRv;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.chatsRv)) == null) {
                break missingView;
            }
            RecyclerView recyclerview1 = (RecyclerView) view1;
            id = R.id.collapseQuotedView;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.collapseQuotedView)) == null) {
                break missingView;
            }
            ImageButton imagebutton = (ImageButton) view1;
            id = R.id.composeView2;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.composeView2)) == null) {
                break missingView;
            }
            ComposeView composeview = (ComposeView) view1;
            id = R.id.declineRequest;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.declineRequest)) == null) {
                break missingView;
            }
            AppCompatButton appcompatbutton1 = (AppCompatButton) view1;
            id = R.id.deleteAudioBtn;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.deleteAudioBtn)) == null) {
                break missingView;
            }
            ImageButton imagebutton1 = (ImageButton) view1;
            id = R.id.emptyChatIv;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.emptyChatIv)) == null) {
                break missingView;
            }
            ShapeableImageView shapeableimageview = (ShapeableImageView) view1;
            id = R.id.enterChatTxtEt;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.enterChatTxtEt)) == null) {
                break missingView;
            }
            EditText edittext = (EditText) view1;
            id = R.id.enterChatTxtTtil;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.enterChatTxtTtil)) == null) {
                break missingView;
            }
            TextInputLayout textinputlayout = (TextInputLayout) view1;
            id = R.id.groupBioJoin;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.groupBioJoin)) == null) {
                break missingView;
            }
            TextView textview = (TextView) view1;
            id = R.id.groupIcon;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.groupIcon)) == null) {
                break missingView;
            }
            ShapeableImageView shapeableimageview1 = (ShapeableImageView) view1;
            id = R.id.groupMembersCount;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.groupMembersCount)) == null) {
                break missingView;
            }
            TextView textview1 = (TextView) view1;
            id = R.id.groupNameJoin;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.groupNameJoin)) == null) {
                break missingView;
            }
            TextView textview2 = (TextView) view1;
            id = R.id.groupTxt;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.groupTxt)) == null) {
                break missingView;
            }
            TextView textview3 = (TextView) view1;
            id = R.id.joinGroupBtn;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.joinGroupBtn)) == null) {
                break missingView;
            }
            AppCompatButton appcompatbutton2 = (AppCompatButton) view1;
            id = R.id.joinGroupCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.joinGroupCl)) == null) {
                break missingView;
            }
            // Local names here run one behind the constructor's. This first child
            // ConstraintLayout, found as joinGroupCl, is named constraintlayout but is passed
            // where the constructor expects constraintlayout1, because the constructor's
            // constraintlayout is the root. Match locals to fields by the id they were found with,
            // not by the number in the name.
            ConstraintLayout constraintlayout = (ConstraintLayout) view1;
            id = R.id.joinGroupIv;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.joinGroupIv)) == null) {
                break missingView;
            }
            ShapeableImageView shapeableimageview2 = (ShapeableImageView) view1;
            id = R.id.messageRequestCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.messageRequestCl)) == null) {
                break missingView;
            }
            ConstraintLayout constraintlayout1 = (ConstraintLayout) view1;
            id = R.id.noResultsLl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.noResultsLl)) == null) {
                break missingView;
            }
            LinearLayout linearlayout = (LinearLayout) view1;
            id = R.id.openDetailsCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.openDetailsCl)) == null) {
                break missingView;
            }
            ConstraintLayout constraintlayout2 = (ConstraintLayout) view1;
            id = R.id.pinMessageDesc;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.pinMessageDesc)) == null) {
                break missingView;
            }
            view1 = (TextView) view1;
            id = R.id.pinMessageIcon;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.pinMessageIcon)) == null) {
                break missingView;
            }
            ImageFilterView imagefilterview1 = (ImageFilterView) view1;
            id = R.id.pinMessagesHead;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.pinMessagesHead)) == null) {
                break missingView;
            }
            TextView textview4 = (TextView) view1;
            id = R.id.pinnedMessagesCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.pinnedMessagesCl)) == null) {
                break missingView;
            }
            ConstraintLayout constraintlayout3 = (ConstraintLayout) view1;
            id = R.id.recordButton;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.recordButton)) == null) {
                break missingView;
            }
            ImageButton imagebutton2 = (ImageButton) view1;
            id = R.id.recorderLl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.recorderLl)) == null) {
                break missingView;
            }
            LinearLayoutCompat linearlayoutcompat = (LinearLayoutCompat) view1;
            id = R.id.replyCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.replyCl)) == null) {
                break missingView;
            }
            ConstraintLayout constraintlayout4 = (ConstraintLayout) view1;
            id = R.id.requestDesc;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.requestDesc)) == null) {
                break missingView;
            }
            view1 = (TextView) view1;
            id = R.id.requestFromName;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.requestFromName)) == null) {
                break missingView;
            }
            TextView textview5 = (TextView) view1;
            id = R.id.scrollToBottom;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.scrollToBottom)) == null) {
                break missingView;
            }
            ImageView imageview = (ImageView) view1;
            id = R.id.secondaryJoinCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.secondaryJoinCl)) == null) {
                break missingView;
            }
            ConstraintLayout constraintlayout5 = (ConstraintLayout) view1;
            id = R.id.sendBarrier;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.sendBarrier)) == null) {
                break missingView;
            }
            Barrier barrier1 = (Barrier) view1;
            id = R.id.sendBtn;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.sendBtn)) == null) {
                break missingView;
            }
            ImageButton imagebutton3 = (ImageButton) view1;
            id = R.id.sendMsgCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.sendMsgCl)) == null) {
                break missingView;
            }
            // From sendMsgCl on, the local and constructor names coincide again: constraintlayout6
            // here is sendMsgCl in both. The offset noted at joinGroupCl applies only to the
            // locals before this point.
            ConstraintLayout constraintlayout6 = (ConstraintLayout) view1;
            id = R.id.shareGroupIcon;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.shareGroupIcon)) == null) {
                break missingView;
            }
            ImageView imageview1 = (ImageView) view1;
            id = R.id.shimmerLayout;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.shimmerLayout)) == null) {
                break missingView;
            }
            ShimmerFrameLayout shimmerframelayout = (ShimmerFrameLayout) view1;
            // The layout id is spelled status_icon while the field that receives this view is
            // statusIcon, so a search by id and a search by field name use different spellings.
            id = R.id.status_icon;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.status_icon)) == null) {
                break missingView;
            }
            AppCompatImageView appcompatimageview = (AppCompatImageView) view1;
            id = R.id.tagUserDropdownRv;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.tagUserDropdownRv)) == null) {
                break missingView;
            }
            RecyclerView recyclerview2 = (RecyclerView) view1;
            id = R.id.topBarrier;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.topBarrier)) == null) {
                break missingView;
            }
            Barrier barrier2 = (Barrier) view1;
            id = R.id.txtQuotedMsg;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.txtQuotedMsg)) == null) {
                break missingView;
            }
            TextView textview6 = (TextView) view1;
            id = R.id.txtQuotedOwner;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.txtQuotedOwner)) == null) {
                break missingView;
            }
            TextView textview7 = (TextView) view1;
            id = R.id.unblockUserBtn;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.unblockUserBtn)) == null) {
                break missingView;
            }
            AppCompatButton appcompatbutton3 = (AppCompatButton) view1;
            id = R.id.unblockUserCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.unblockUserCl)) == null) {
                break missingView;
            }
            ConstraintLayout constraintlayout7 = (ConstraintLayout) view1;
            id = R.id.unblockUserTxt;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.unblockUserTxt)) == null) {
                break missingView;
            }
            TextView textview8 = (TextView) view1;
            id = R.id.uploadOptions;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.uploadOptions)) == null) {
                break missingView;
            }
            ImageButton imagebutton4 = (ImageButton) view1;
            id = R.id.uploadStickerBtn;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.uploadStickerBtn)) == null) {
                break missingView;
            }
            ImageButton imagebutton5 = (ImageButton) view1;
            id = R.id.upperCl;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.upperCl)) == null) {
                break missingView;
            }
            ConstraintLayout constraintlayout8 = (ConstraintLayout) view1;
            id = R.id.userOptions;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.userOptions)) == null) {
                break missingView;
            }
            TextView textview9 = (TextView) view1;
            id = R.id.verifiedTick;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.verifiedTick)) == null) {
                break missingView;
            }
            AppCompatImageView appcompatimageview1 = (AppCompatImageView) view1;
            id = R.id.verticalDivider;
            if ((view1 = ViewBindings.findChildViewById(view, R.id.verticalDivider)) == null) {
                break missingView;
            }
            Guideline guideline = (Guideline) view1;
            // Reached only when all lookups succeeded. The inflated root is cast to
            // ConstraintLayout here, so a layout whose top element has another type fails at this
            // point with a ClassCastException rather than with the missing-view error.
            return new ActivityMainChatBinding((ConstraintLayout) view, appcompatbutton, recyclerview, audiorecordview, imagefilterview, recyclerview1, imagebutton, composeview, appcompatbutton1, imagebutton1, shapeableimageview, edittext, textinputlayout, textview, shapeableimageview1, textview1, textview2, textview3, appcompatbutton2, constraintlayout, shapeableimageview2, constraintlayout1, linearlayout, constraintlayout2, textview4, constraintlayout3, imagebutton2, linearlayoutcompat, constraintlayout4, textview5, imageview, imagebutton3, constraintlayout6, imageview1, shimmerframelayout, appcompatimageview, recyclerview2, textview6, textview7, appcompatbutton3, constraintlayout7, textview8, imagebutton4, imagebutton5, textview9, appcompatimageview1);
        }
        // Turns the recorded numeric id into its full resource name, in package:type/entry form,
        // so the message names the view. For example, if groupIcon were absent, the break would
        // leave id holding R.id.groupIcon, and the message would end with that id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        // The absence is signalled by throwing rather than by returning null, so callers never
        // receive a binding with a missing field. Nothing in this method catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root stored at construction. Each call yields that same view, and a fresh view
     * tree needs a new inflate call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
