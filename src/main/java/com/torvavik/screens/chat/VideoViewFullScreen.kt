/*
 * Full-screen activity that plays one video with ExoPlayer. Non-promotional videos play the
 * "videoUrl" extra straight away. Promotional ones first read a media URL and an optional redirect
 * button from a Firestore document, then build the same progressive source. A loader shows during
 * onCreate and is dismissed once playback is set up or the fetch fails. The single lazily built
 * player is paused in onPause and released in onDestroy.
 */
package com.torvavik.screens.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import app.di.BaseActivity
import app.util4.show
import app.util3.AppUtils
import com.app.sploot.R
import com.app.sploot.databinding.ActivityVideoViewFullScreenBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class VideoViewFullScreen : BaseActivity() {
    
    lateinit var binding: ActivityVideoViewFullScreenBinding
    
    /**
     * This is read from the intent in onCreate and chooses between the Firestore path and direct
     * playback.
     */
    private var isPromotional : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = ActivityVideoViewFullScreenBinding.bind(
            inflater.inflate(
                R.layout.activity_video_view_full_screen,
                null,
                false
            )
        )
        setContentView(binding.root)
        showLoader()
        // This is a var because the promotional path overwrites it with the URL from the fetched
        // document.
        var videoUrl = intent?.getStringExtra("videoUrl")
        // The extra defaults to false, and the elvis operator covers a null intent.
        isPromotional = intent?.getBooleanExtra("isPromotional", false)?:false

        binding.backIcon.setOnClickListener {
            onBackPressed()
        }

            try {
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                if(isPromotional){
                    // Promotional videos take their source and redirect button from Firestore.
                    db
                        .collection("appContent")
                        .document("promotionalVideo")
                        .get()
                        .addOnSuccessListener {
                            // The intent's URL is replaced here, so promotional videos never use
                            // the extra.
                            videoUrl = it.data?.get("mediaURL") as String?
                            val redirectText = it.data?.get("redirectButtonText") as String?
                            val redirectUrl = it.data?.get("redirectURL") as String?

                            binding.videoVIew.useController = false
                            // The button appears only when the redirect URL passes
                            // URLUtil.isValidUrl and the text is non-null and non-empty. Otherwise
                            // it keeps the visibility set by the layout.
                            if (URLUtil.isValidUrl(redirectUrl) && redirectText!=null && !redirectText.isEmpty()) {
                                binding.redirectBtn.show()
                                binding.redirectBtn.text = redirectText
                            }
                            binding.redirectBtn.setOnClickListener {
                                // An ACTION_VIEW intent lets the system choose which app handles
                                // the redirect URL.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
                            }
                            // A progressive source reads a single media file over HTTP with the
                            // default container extractors.
                            val videoSource: MediaSource =
                                ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))

                            player.setMediaSource(videoSource)
                            // prepare starts loading, and setPlayWhenReady(true) below makes
                            // playback begin once enough data is buffered.
                            player.prepare()

                            binding.videoVIew.setPlayer(player)
                            binding.videoVIew.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                            player.setPlayWhenReady(true)
                            dismissLoadingDialog()
                        }
                        .addOnFailureListener { e ->
                            dismissLoadingDialog()
                            AppUtils.reportException(e)
                        }
                }else{
                    val videoSource: MediaSource =
                        ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                            .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))

                    player.setMediaSource(videoSource)
                    player.prepare()

                    binding.videoVIew.setPlayer(player)
                    binding.videoVIew.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                    player.setPlayWhenReady(true)
                    dismissLoadingDialog()
                }

            } catch (e: Exception) {
                // Only errors thrown during the synchronous setup land here. The Firestore
                // listeners run later, outside this block.
                e.printStackTrace()
                AppUtils.reportException(e)
            }

    }

    /**
     * The player is created on first use. If the promotional fetch fails, onPause or onDestroy is
     * what first builds it.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources. The player must not be used after this call.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }
}
