/*
 * Shows one randomly picked blog post from the learn home data inside a Compose view hosted by a
 * fragment. onCreateView starts loadLearnHome on the fragment-scoped LearnViewModel and sets
 * dark-themed content. SurpriseReadScreen copies each homeData emission into local state and shows
 * a dice Lottie animation while rollState is 0. Once the list is non-empty it switches to a card
 * for the chosen post. Roll again plays a sound and resets rollState, which leads to a new random
 * pick.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.compose.button.LabeledButton
import app.home.ui.AppColorSchemes
import app.util3.launchOnMain
import app.util3.viewModelLaunchOnIo
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.sploot.R
import kotlin.random.Random
import theme.AppColors
import theme.AppFontFamily

class SurpriseReadFragment : LearnHiltFragmentTwo() {
	private val viewModel by viewModels<LearnViewModel>()
	override fun getScreenName(): String = "surpriseRead"

	@Suppress("OPT_IN_USAGE")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			// Keeps the composition alive until the fragment's view tree lifecycle is destroyed,
			// the same lifecycle the homeData observer below is bound to.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			// Loading starts each time the view is created, before content is set. The screen
			// stays on the dice animation until homeData delivers a non-empty blog list.
			viewModel.viewModelLaunchOnIo { viewModel.loadLearnHome() }
			setContent {
				MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {
					SurpriseReadScreen()
				}
			}
		}
	}

	@Composable
	private fun SurpriseReadScreen() {
		// 0 shows the dice animation, anything else shows the picked blog
		var rollState by remember { mutableStateOf(0) }
		val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.diceroll))
		// The initial 1 is never used to index the list. The card branch is only reached after the
		// roll branch has overwritten index with a random in-range value.
		var index by remember { mutableStateOf(1) }

		// The bookmark toggle lives only in this remembered state. Nothing here writes it
		// elsewhere, and Roll again does not clear it.
		var bookmarks by remember { mutableStateOf(false) }
		
		// Holds a default LearnHomeModel until homeData emits. Each emission replaces it wholesale
		// and recomposes the screen.
		var blogs by remember {
			mutableStateOf(LearnHomeModel())
		}
		
		val context = LocalContext.current
		// One player is created per composition and kept across recompositions. The effect below
		// releases it when the screen leaves composition.
		val diceSound = remember { MediaPlayer.create(context, R.raw.dice_sound) }
		
		// Registers the LiveData observer with viewLifecycleOwner. Because onDispose is empty, the
		// observer is removed only when that lifecycle is destroyed.
		DisposableEffect(viewModel.homeData) {
			viewModel.homeData.observe(viewLifecycleOwner, {
				blogs = it
			})
			onDispose {
			
			}
		}

		DisposableEffect(Unit) {
			onDispose {
				diceSound.release()
			}
		}
		
		Column(
			modifier = Modifier.background(
				MaterialTheme.colorScheme.surface,
				RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
			),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			if (rollState == 0) {
				LottieAnimation(
					composition = composition,
					modifier = Modifier.padding(vertical = 50.dp).size(300.dp).fillMaxWidth().aspectRatio(1f)
						.align(Alignment.CenterHorizontally),
					contentScale = ContentScale.Crop
				)
				// Runs from composition whenever this branch recomposes with a loaded list. It
				// picks a uniform index, for example nextInt(5) gives 0 to 4, then sets rollState
				// to 1 so the card branch renders. The size check keeps nextInt away from a zero
				// bound, which would throw.
				if (blogs.blogs.isNotEmpty()) {
					launchOnMain {
						index = Random.nextInt(blogs.blogs.size)
						rollState = 1
					}
				}
			} else {
				if (blogs.blogs.isNotEmpty()) {
					Text(
						text = "Surprise read",
						modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp, vertical = 20.dp),
						color = MaterialTheme.colorScheme.onSurface,
						fontSize = 17.sp,
						fontWeight = FontWeight.Normal,
						fontFamily = AppFontFamily
					)
					// Index stays within bounds here: it is set only by the random pick or by
					// Read, and Read stops at the last element.
					val currentBlog = blogs.blogs[index]
					AsyncImage(
						model = currentBlog.feature_image,
						contentDescription = "",
						modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().aspectRatio(1.4285715f)
							.clip(RoundedCornerShape(12.dp)),
						contentScale = ContentScale.Crop
					)
					// A null title falls back to a fixed placeholder, and long titles are cut at
					// three lines.
					Text(
						text = currentBlog.title ?: "Example blog",
						modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp).padding(top = 12.dp),
						color = MaterialTheme.colorScheme.onSurface,
						fontSize = 17.sp,
						fontWeight = FontWeight.Normal,
						fontFamily = AppFontFamily,
						maxLines = 3
					)
					Row(
						modifier = Modifier.fillMaxWidth(1f).padding(top = 10.dp).padding(horizontal = 16.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						Text(
							text = currentBlog.reading_time.toString() + " mins read",
							modifier = Modifier.weight(1f),
							color = MaterialTheme.colorScheme.onSurfaceVariant,
							fontSize = 11.sp,
							fontWeight = FontWeight.ExtraLight,
							fontFamily = AppFontFamily,
							maxLines = 3
						)
						
						AsyncImage(
							model = if (bookmarks) {
								R.drawable.ic_bookmark_filled
							} else {
								R.drawable.ic_bookmark
							},
							contentDescription = "",
							modifier = Modifier.clickable { bookmarks = !bookmarks }.size(20.dp),
							contentScale = ContentScale.Crop,
							colorFilter = ColorFilter.tint(
								if (bookmarks) {
									AppColors.highlight
								} else {
									MaterialTheme.colorScheme.onSurfaceVariant
								}
							)
						)
					}
					
					Row(
						modifier = Modifier.padding(vertical = 20.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						// Read only advances to the next post in the list and stops at the last
						// one. With five posts, index 4 stays 4.
						LabeledButton(
							text = "Read",
							onClick = {
								if (index < (blogs.blogs.size - 1)) {
									index++
								}
							},
							textModifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
							modifier = Modifier.weight(1f).fillMaxWidth().padding(bottom = 20.dp)
								.padding(horizontal = 10.dp),
							backgroundColor = AppColors.highlight,
							cornerRadius = 12,
							fontSize = 15
						)
						
						// Setting rollState to 0 shows the animation again. Because blogs is
						// already loaded, the next composition at once schedules a new random
						// pick, which may land on the same post.
						LabeledButton(
							text = "Roll again",
							onClick = {
								diceSound.start()
								rollState = 0
							},
							textModifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
							modifier = Modifier.weight(1f).fillMaxWidth().padding(bottom = 20.dp)
								.padding(horizontal = 10.dp),
							backgroundColor = MaterialTheme.colorScheme.surface,
							textColor = AppColors.highlight,
							cornerRadius = 12,
							fontSize = 15
						)
					}
				}
			}
		}
	}
}
