/*
 * Plays a coin sound and shows a coin animation for the coins passed in the intent. It offers
 * buttons to close the screen or open the rewards centre. The sound starts in onCreate and its
 * player is released in onDestroy. The shown balance adds the earned coins to the stored count
 * without writing the total back.
 */
package com.torvavik.screens.home.compose

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.sploot.R

/** Celebrates the coins of a first award ("coinsEarned") with the coin animation and sound. */
class CoinsEarnedActivity : BaseActivity() {

    var coinsEarned = 0
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // coinsEarned is 0 when the extra is missing.
        coinsEarned = intent.getIntExtra("coinsEarned", 0)
        // create returns null when the player cannot be made, and then no sound plays and nothing
        // is released.
        mediaPlayer = MediaPlayer.create(this, R.raw.coin_audio)?.also { it.start() }
        setContent {
            MaterialTheme { CoinsEarnedContent(this) }
        }
    }

    @Composable
    fun renderContent() {
        // The composition is null until the raw file is parsed, so the animation draws nothing
        // before then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.coin_popup))
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(composition, modifier = Modifier.size(200.dp))
            Text("You earned $coinsEarned coins!", fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // For example, a stored 120 and 30 earned shows "Your balance: 150 coins". "CURRENT
            // COINS" is only read here.
            Text("Your balance: ${sharedPref.getInt("CURRENT COINS") + coinsEarned} coins", fontSize = 15.sp, modifier = Modifier.padding(8.dp))
            Button(onClick = { finish() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) { Text("Awesome!") }
            // Finishing after the start keeps this screen off the back stack, so back from the
            // rewards centre does not return here.
            TextButton(onClick = {
                startActivity(Intent(this@CoinsEarnedActivity, RewardsCenterActivity::class.java))
                finish()
            }) { Text("See my rewards") }
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        super.onDestroy()
    }
}
