package app.shop.ui

import androidx.compose.material3.MaterialTheme

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

/**
 * Fixed 24dp icon. Its tint uses the same MaterialTheme.colorScheme.onBackground colour as the search icon.
 */
val CartIconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_cart), contentDescription = "Cart icon",
            modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onBackground)
}
