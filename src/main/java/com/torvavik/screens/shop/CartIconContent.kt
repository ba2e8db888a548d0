/*
 * Draws a 24 dp cart icon, tinted with the theme's onSurface color, whose click runs a
 * CrashReporter built from the given products.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

internal class CartIconContent(private val products: AllProducts) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_cart),
            contentDescription = "Cart icon",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = CrashReporter(products)),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
