/*
 * Shows a full-screen popup previewing one Giphy Media item. It inflates the layout, wraps its
 * required views in a GiphyPreviewBinding and colours them from MediaUiConfig.theme. Taps on the
 * media, the user row or the action rows call one of three public callbacks and then dismiss the
 * popup. A tap on the background dismisses it with no callback. For video media, a PreviewPlayer
 * from MediaUiConfig.videoPlayerFactory plays in place of the still view and is released when the
 * popup is dismissed.
 */
package app.jallerio

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.GiphyPreviewBinding
import com.app.sploot.R
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHMediaView
import com.giphy.sdk.ui.views.GPHVideoPlayerView
import com.google.android.gms.internal.cast.s0_2
import mediaui.MediaUiConfig
import mediaui.PlaceholderColors
import mediautil.MediaTypeChecks
import videoplayer.PreviewPlayer
import viewutil.ViewFinder
import java.util.Random

class JalleRioPopup(
    private val context: Context,
    private val media: Media,
    isRemovable:Boolean
) : PopupWindow() {

    private var binding: GiphyPreviewBinding
    /**
     * The player stays null unless the media is video and the factory exists.
     */
    private var player: PreviewPlayer? = null

    /**
     * The callbacks are set by the caller after construction and default to no-op lambdas, so a
     * tap with none set only dismisses the popup.
     */
    var onActionCallback: (String) -> Unit = {}
    var onTextCallback: (String) -> Unit = {}
    var onMediaCallback: (Media) -> Unit = {}

    init {
        contentView = View.inflate(context, R.layout.gph_media_preview_dialog, null)
        val contentView = contentView

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T =
            ViewFinder.findChildViewById<T>(id, contentView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(id)
                )

        val actionsContainer = requireView<ConstraintLayout>(R.id.actionsContainer)
        val channelName = requireView<TextView>(R.id.channelName)
        val dialogBody = requireView<ConstraintLayout>(R.id.dialog_body)
        val dialogContainer = requireView<ConstraintLayout>(R.id.dialog_container)
        // This view is looked up only to require its presence, and its reference is not kept.
        requireView<LinearLayout>(R.id.gphActionMore)
        val removeAction = requireView<LinearLayout>(R.id.gphActionRemove)
        val removeActionText = requireView<TextView>(R.id.gphActionRemoveText)
        val selectAction = requireView<LinearLayout>(R.id.gphActionSelect)
        val selectActionText = requireView<TextView>(R.id.gphActionSelectText)
        val viewGiphyAction = requireView<LinearLayout>(R.id.gphActionViewGiphy)
        val viewGiphyActionText = requireView<TextView>(R.id.gphActionViewGiphyText)
        val mainGif = requireView<GPHMediaView>(R.id.mainGif)
        val userAttrContainer = requireView<ConstraintLayout>(R.id.userAttrContainer)
        val avatarView = requireView<GPHMediaView>(R.id.userChannelGifAvatar)
        val verifiedBadge = requireView<ImageView>(R.id.verifiedBadge)
        val videoPlayer = requireView<GPHVideoPlayerView>(R.id.videoPlayerView)

        // The inflated root must be a FrameLayout, or this cast throws.
        binding = GiphyPreviewBinding(contentView as FrameLayout, actionsContainer, channelName,
            dialogBody, dialogContainer,
            removeAction,
            removeActionText,
            selectAction, selectActionText,
            viewGiphyAction,
            viewGiphyActionText,
            mainGif,
            userAttrContainer,
            avatarView, verifiedBadge,
            videoPlayer)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        with(binding) {

            overlapAnchor = true
            secondaryRow.visibility = View.VISIBLE

            isOutsideTouchable = true

            // The action row is shown only for removable media. The other rows stay visible.
            val visibility = if (isRemovable) View.VISIBLE else View.GONE
            actionsRow.visibility = visibility
            secondaryRow.visibility = View.VISIBLE

            with(MediaUiConfig.theme) {
                mainLayout.setBackgroundColor(backgroundColor())
                contentLayout.setBackgroundColor(dialogOverlayColor())

                val background =
                    GradientDrawable().apply {
                        cornerRadius = s0_2.g(12).toFloat()
                        setColor(backgroundColor())
                    }

                headerLayout.background = background

                val actionBackground =
                    GradientDrawable().apply {
                        cornerRadius = s0_2.g(2).toFloat()
                        setColor(backgroundColor())
                    }

                listOf(
                    titleText,
                    primaryLabel,
                    secondaryLabel,
                    tertiaryLabel
                ).forEach {
                    it.setTextColor(textColor())
                }

            }
            // With a user, the title shows @username and the badge appears only when verified is
            // true, so null counts as unverified. Without a user, the whole user container is
            // hidden.
            media.user?.let {
                titleText.text = "@${media.user?.username}"
                iconView.visibility  = if(it.verified ==true) View.VISIBLE else View.GONE
                previewView.g(it.avatarUrl)
            } ?: kotlin.run {
                mediaContainer.visibility = View.GONE
            }

            mediaView.setAdjustViewBounds(true)

            val colors = PlaceholderColors.colors
            // The placeholder colour is picked at random from PlaceholderColors.colors and shows
            // until the media loads.
            mediaView.m(media, RenditionType.original, ColorDrawable(colors[Random().nextInt(colors.size - 1)]))
            // A tap on the dim background dismisses the popup without calling any callback.
            contentLayout.setOnClickListener {
                dismiss()
            }

            mediaView.setOnClickListener {
                onMediaCallback.invoke(media)
                dismiss()
            }


            // The header starts at 70 percent scale, shifted down, and animate() eases it to full
            // size at rest. The animation starts without an explicit start call.
            headerLayout.apply {
                scaleX = 0.7f
                scaleY = 0.7f
                translationY = s0_2.g(200).toFloat()
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator())
            }

            // The user row reports the username, or an empty string when the media has no user.
            mediaContainer.setOnClickListener {
                onTextCallback.invoke(media.user?.username.orEmpty())
                dismiss()
            }

            actionsRow.setOnClickListener {
                onActionCallback.invoke(media.id)
                dismiss()
            }



            // The secondary row always reports an empty string rather than a username.
            secondaryRow.setOnClickListener {
                onTextCallback.invoke("")
                dismiss()
            }

            // The tertiary row behaves the same as tapping the media itself.
            tertiaryRow.setOnClickListener {
                onMediaCallback.invoke(media)
                dismiss()
            }

            if (MediaTypeChecks.isVideo(media)) {
                // Without an original rendition, Int.MAX_VALUE leaves the player height unbounded.
                val height =
                    media.images.original?.let { s0_2.g(it.height) } ?: Int.MAX_VALUE
                videoPlayerView.setMaxHeight(height)
                // INVISIBLE keeps the still view's layout space while the player is shown over it.
                mediaView.visibility = View.INVISIBLE
                videoPlayerView.visibility = View.VISIBLE


                // If no factory is configured, no player is created and only the empty player view
                // shows.
                player = MediaUiConfig.videoPlayerFactory?.invoke(
                    videoPlayerView,
                    true,
                    true
                )
                player?.run {
                    attach(media, true)
                }

                checkNotNull(binding).videoPlayerView.setPreviewMode {
                    dismiss()
                }
            }

            // Every dismiss path above ends here, so the player is released however the popup
            // closes.
            setOnDismissListener {
                player?.release()
            }
        }
    }
}
