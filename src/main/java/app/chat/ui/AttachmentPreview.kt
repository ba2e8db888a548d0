/*
 * Renders one pending chat attachment as a Compose preview with a circular remove badge laid over
 * its top-right corner. The suffix of fileDetail picks the look: listed document types get a
 * bordered row with an icon and a shortened name, and everything else gets a 60dp Glide thumbnail.
 * Tapping the thumbnail starts a full-screen video or image activity and passes fileUrl as an
 * extra. The badge only hands the attachment back through onClick, so removing it is left to the
 * caller.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.AttachedDocument
import app.design.fonts.AppFonts
import app.design.fonts.PrussianBlue
import com.app.sploot.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.VideoViewFullScreen

/**
 * The opt-in is required because GlideImage is marked experimental in Glide's Compose integration.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun renderAttachment(
    context: Context,
    attachedDocument: AttachedDocument,
    onClick: (AttachedDocument) -> Unit
) {

    // The outer Box stacks the preview and the remove badge, so the badge can be aligned to the
    // preview's corner.
    Box(
        modifier = Modifier
            .padding(start = 10.dp)
    ) {

        // The 6dp top padding shifts the preview down, so the 24dp badge aligned TopEnd sits
        // partly above the preview's upper edge.
        Column(
            modifier = Modifier
                .padding(top = 6.dp)
        ) {
            // Documents show an icon with the file name, everything else an image preview
            if (attachedDocument.fileDetail.lowercase().endsWith("pdf", ignoreCase = true)||attachedDocument.fileDetail.lowercase().endsWith("docx", ignoreCase = true)||attachedDocument.fileDetail.lowercase().endsWith("txt", ignoreCase = true)||
                attachedDocument.fileDetail.lowercase().endsWith("ppt", ignoreCase = true)||
                attachedDocument.fileDetail.lowercase().endsWith("pptx", ignoreCase = true)||attachedDocument.fileDetail.lowercase().endsWith("vnd.openxmlformats-officedocument.presentationml.presentation", ignoreCase = true)) {
                // This branch runs when fileDetail ends in any listed suffix, in any case. For
                // example, "Notes.TXT" or a value ending in "presentationml.presentation" lands
                // here, while "clip.mp4" or "photo.png" falls to the thumbnail branch.
                Row(verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .border(BorderStroke(1.dp, PrussianBlue), RoundedCornerShape(12.dp))) {
                    // The icon is padded only on its start side, because the text supplies the end
                    // padding that closes the row.
                    Image(
                        painter = painterResource(id = R.drawable.ic_document),
                        contentDescription = "document icon",
                        modifier = Modifier
                            .padding(start = 12.dp)
                    )
                    // The name is cut to its first 15 characters and kept to one line, so
                    // "quarterly_report_final.pdf" shows as "quarterly_repor".
                    Text(
                        modifier = Modifier.padding(vertical = 12.dp).padding(end = 12.dp),
                        text = attachedDocument.fileName.take(15),
                        fontFamily = AppFonts.sansFamily,
                        fontSize = 12.dp.value.sp,
                        color = Color.Black,
                        maxLines = 1
                    )
                }
            }
            else {
                // The Box lets the play icon sit over the centre of the thumbnail.
                Box {
                    GlideImage(
                        model = attachedDocument.fileUrl,
                        contentDescription = "image attachment",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable {
                                // This uses the same mp4/mov test as the overlay below, so a
                                // thumbnail showing the play icon opens the video player.
                                // Lowercasing first means "CLIP.MOV" also matches.
                                if (attachedDocument.fileDetail.lowercase().endsWith("mp4") || attachedDocument.fileDetail.lowercase()
                                        .endsWith("mov")
                                ) {
                                    // The URL travels under the "videoUrl" extra key.
                                    context.startActivity(
                                        Intent(
                                            context,
                                            VideoViewFullScreen::class.java
                                        ).putExtra("videoUrl", attachedDocument.fileUrl)
                                    )
                                } else {
                                    // Every attachment in this branch that is not mp4 or mov opens
                                    // as an image under the "imageUrl" key.
                                    val profileIntent = Intent(context, FullImageActivity::class.java)
                                        .putExtra("imageUrl", attachedDocument.fileUrl)
                                    context.startActivity(profileIntent)
                                }
                            }
                    ) {
                        // Glide shows the placeholder while loading, and sizeMultiplier(.3f)
                        // decodes at 30% of the target size. For example, a 60dp view at density 3
                        // is 180px, so it decodes at about 54px.
                        it.placeholder(R.drawable.image_loader).sizeMultiplier(.3f)
                    }
                    // The icon is drawn after the image, so it sits on top, tinted and centred.
                    if (attachedDocument.fileDetail.lowercase().endsWith("mp4") || attachedDocument.fileDetail.lowercase().endsWith("mov")) {
                        Image(painter = painterResource(id = R.drawable.video_svg_ios), contentDescription = "video play icon",
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.tint(PrussianBlue),
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
        // The badge is declared after the Column, so it draws above the preview.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = PrussianBlue,
                    shape = CircleShape
                )
                .align(Alignment.TopEnd)
        ) {

            // Only the 12dp cross is clickable, not the whole 24dp circle. A tap passes this
            // attachment to onClick.
            Image(
                painter = painterResource(id = R.drawable.ic_cross_white),
                contentDescription = "cross img",
                colorFilter = ColorFilter.tint(Color.White),
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.Center)
                    .clickable { onClick(attachedDocument) }
            )
        }
    }
}
