/*
 * Builds one cell of the services grid for a single GroomingServicesModel and its index. A column
 * node is emitted whose modifier chain carries cornerRadius and a GroomingServiceClick, and inside
 * it the image and then the title text are drawn. The index given to invoke reaches only the click
 * handler; nothing else in the cell depends on it.
 */
package com.torvavik.screens.shop.landing_page

import a1.k0_2
import androidx.compose.material3.jb_2
import b2.v_2
import com.app.sploot.R
import com.torvavik.screens.shop.model.GroomingServicesModel
import kotlinx.coroutines.CoroutineScope
import r1.g4_2
import r1.l_2

// Grid cell for one grooming service: image and title, clickable as a whole.
internal class GroomingServiceItem(
    private val activity: GroomingServicesActivity,
    private val scope: CoroutineScope,
    private val navigator: k0_2,
    private val isLoadingState: v_2<Boolean>,
) : Function4<GroomingServicesModel, Int, l_2, Int, Unit> {
    override fun invoke(groomingProduct: GroomingServicesModel, index: Int, composer: l_2, flags: Int) {
        val modifier = androidx.compose.ui.e_2.a_2.c
        val cardModifier = androidx.compose.foundation.layout.f_2.f(modifier, 1.0f)
        val cornerRadius = 8f
        // A new GroomingServiceClick is built on each invoke with this cell's product and index
        // plus the shared activity, scope, navigator and isLoadingState, so each cell's handler
        // carries its own item.
        val clickableModifier = androidx.compose.foundation.f_2.c(
            f2.h_2.a(cardModifier, g1.g.a(cornerRadius)), false,
            GroomingServiceClick(activity, groomingProduct, scope, navigator, index, isLoadingState), 7)
        val horizontalAlignment = d2.a_2.a_3.n
        composer.D(-483455358)
        val columnPolicy = z0.q_2.a(z0.d_2.c, horizontalAlignment, composer)
        composer.D(-1323940314)
        val keyHash = r1.i_2.a(composer)
        val locals = composer.d()
        val nodeFactory = x2.e_2.a_2.b_5
        val columnContent = v2.b0_2.b(clickableModifier)
        if (composer.v() !is r1.e_2<*>) {
            r1.i_2.c()
        }
        composer.h()
        if (composer.t()) {
            composer.b(nodeFactory)
        } else {
            composer.e()
        }
        g4_2.b(composer, columnPolicy, x2.e_2.a_2.f_4)
        g4_2.b(composer, locals, x2.e_2.a_2.e_4)
        val setKeyHash = x2.e_2.a_2.i
        // keyHash was read before the node was emitted; au.a_2.b runs when composer.t() is true or
        // when composer.E() no longer equals that value.
        if (composer.t() || composer.E() != keyHash) {
            au.a_2.b(keyHash, composer, keyHash, setKeyHash)
        }
        columnContent.invoke(androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 0)
        // An imageUrl of null is not equal to "", so it is passed on as it is rather than being
        // replaced by the placeholder drawable.
        composer.D(2058660585)
        // Placeholder drawable when the service has no image URL
        d7.o_2.a(
            if (groomingProduct.imageUrl == "") R.drawable.ic_dog_placeholder else groomingProduct.imageUrl,
            "service image",
            androidx.compose.foundation.layout.f_2.h(f2.h_2.a(modifier, g1.g.a(cornerRadius)), 85f),
            null, null, null, v2.f_2.a_2.a, 0.0f, null, 0, composer, 1572920, 952)
        val titleModifier = androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 5f, 1)
        // A null title becomes "", so jb_2.b is still called for every cell.
        val title = groomingProduct.title
        jb_2.b(title ?: "", titleModifier,
            (composer.y(androidx.compose.material3.o0_2.a_5) as androidx.compose.material3.n0_2).i(),
            com.google.android.gms.internal.cast.y0_2.g(14), null, j3.b0_2.d, iy.b_2.a, 0L, null, null,
            com.google.android.gms.internal.cast.y0_2.g(15), 0, false, 0, 0, null, null, composer, 1772592, 6, 129936)
        c0.p_2.b(composer)
    }
}
