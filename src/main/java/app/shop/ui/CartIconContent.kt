package app.shop.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

/**
 * Fixed 24dp icon. Its tint uses the same o0_2.a_5.current.i() colour as the search icon.
 */
val CartIconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_cart), contentDescription = "Cart icon",
            modifier = Modifier.size(24.dp), tint = o0_2.a_5.current.i())
}
