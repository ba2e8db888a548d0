package app.walking.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import m1.m_2

@Composable
fun BackButtonLambda() {
    val res = m_2.a()
    // The description lets accessibility services announce this icon as back.
    Icon(
        imageVector = res,
        contentDescription = "back",
    )
}
