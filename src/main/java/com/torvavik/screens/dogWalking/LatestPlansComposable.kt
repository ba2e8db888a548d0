/*
 * Renders the latest plans content for the given maps activity and model inside the app's light
 * color scheme, so theme lookups within it use those colors.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme

@Composable
fun LatestPlansComposable(
	mapsActivity: MapsActivity,
	latestPlansModel: LatestPlansModel

){
	MaterialTheme(colorScheme = AppColorScheme) {
		LatestPlansContentLambda(mapsActivity, latestPlansModel)()
	}

}
