/*
 * Shows caller content in a separate PopupLayout view and keeps that view tied to the layout it is
 * anchored to. Inside the view, the content runs behind a modifier whose OffsetChangeLambda stores
 * the measured size in popupContentSize and calls updatePosition. In the caller's tree, one block
 * adds the view to parentView and returns a PopupDisposer. A second block pushes dismissRequest,
 * testTag and layoutDirection through updateParameters, and a third installs
 * popupPositionProvider. An anchor node writes the anchor's window bounds to parentBounds before
 * calling updatePosition.
 */
package app.popup

import android.view.View
import androidx.compose.material3.k7_2
import androidx.compose.ui.platform.e4
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.platform.r0_2
import c3.o_2
import com.google.android.gms.internal.cast.q0
import java.util.UUID
import r1.c1_2
import r1.g4_2
import r1.h3_2
import r1.l_2
import r1.o0_2
import r1.t3_2
import t3.j_2
import t3.k_2
import t3.n_2
import v2.b0_2
import v2.k0_2
import v2.l0_2
import v2.m0_2
import v2.n0_2
import v2.u_2
import v2.v_2
import v2.z0_2
import v3.z_2

/** Composition local holding the test tag given to a new [PopupLayout]. */
@JvmField
val LocalPopupTestTag = o0_2.b { "DEFAULT_TEST_TAG" }

/**
 * Shows [content] in a [PopupLayout] placed by [popupPositionProvider]. [changed] and
 * [defaults] are the composition change flags and the default-argument mask.
 */
fun Popup(
    onDismissRequest: (() -> Unit)?,
    popupPositionProvider: z_2,
    content: (l_2, Int) -> Unit,
    composer: l_2,
    changed: Int,
    defaults: Int,
) {
    // Every later call in this function goes through popupComposer, and composer itself is used
    // only here.
    val popupComposer = composer.u(187306684)
    var dirty = changed
    // dirty holds three bits per parameter: bits 1 to 3 for onDismissRequest, 4 to 6 for
    // popupPositionProvider, and 7 to 9 for content. A defaulted slot gets 0b110. A slot that
    // changed leaves empty gets 4 when G (m for the provider) returns true and 2 otherwise, e.g.
    // changed 0 with G true gives dirty 4.
    val dismissIsDefault = defaults and 1
    var dismissRequest = onDismissRequest
    if (dismissIsDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (popupComposer.G(onDismissRequest)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (popupComposer.m(popupPositionProvider)) 32 else 16)
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (popupComposer.G(content)) 256 else 128)
    }
    // Nothing changed and the composer may skip: reuse the previous result.
    if (dirty and 0x2db == 146 && popupComposer.c()) {
        popupComposer.k()
    } else {
        // In this branch a defaulted onDismissRequest becomes null, and that null is what the new
        // layout, updateParameters and the recompose lambda at the end receive.
        if (dismissIsDefault != 0) {
            dismissRequest = null
        }
        val view = popupComposer.y(r0_2.f_4) as View
        val density = popupComposer.y(m1_2.e_4) as t3.d_2
        val testTag = popupComposer.y(LocalPopupTestTag) as String
        val layoutDirection = popupComposer.y(m1_2.k_3) as n_2
        val parentComposition = r1.i_2.d(popupComposer)
        // The layout lambda below is built only when a new PopupLayout is made, yet it reads the
        // caller's content through currentContent rather than through content.
        val currentContent = t3_2.i(content, popupComposer)
        val popupId = a2.h_2.a(arrayOf<Any>(), null, null, { UUID.randomUUID() }, popupComposer, 6) as UUID

        // The popup layout is created once and remembered across recompositions.
        popupComposer.D(-492369756)
        var rememberedLayout = popupComposer.h0()
        // A new PopupLayout is made only when the remembered slot holds the sentinel l_2.a_2.a.
        // Later values of dismissRequest, testTag and the provider reach it through the blocks
        // further down.
        if (rememberedLayout === l_2.a_2.a) {
            val newPopupLayout = PopupLayout(dismissRequest, testTag, view, density, popupPositionProvider, popupId)
            val layoutContent = y1.b_2.c(686046343, { layoutComposer: l_2, layoutChanged: Int ->
                if (layoutChanged and 0xb == 2 && layoutComposer.c()) {
                    layoutComposer.k()
                } else {
                    val contentModifier = f2.a_2.a(
                        z0_2.a(
                            o_2.b(androidx.compose.ui.e_2.a_2.c, false, SemanticsBlock),
                            OffsetChangeLambda(newPopupLayout),
                        ),
                        if (newPopupLayout.canCalculatePosition.value) 1.0f else 0.0f,
                    )
                    val contentLambda = y1.b_2.b(layoutComposer, 588819933, PopupContentLambda(currentContent))
                    layoutComposer.D(-483170785)
                    val contentMeasurePolicy = PopupMeasurePolicy
                    layoutComposer.D(-1323940314)
                    val contentDensity = layoutComposer.y(m1_2.e_4) as t3.d_2
                    val contentLayoutDirection = layoutComposer.y(m1_2.k_3) as n_2
                    val contentViewConfiguration = layoutComposer.y(m1_2.p_3) as e4
                    val contentNodeConstructor = x2.e_2.a_2.b_5
                    val skippableContent = b0_2.a(contentModifier)
                    if (layoutComposer.v() !is r1.e_2) {
                        r1.i_2.c()
                    }
                    layoutComposer.h()
                    if (layoutComposer.t()) {
                        layoutComposer.b(contentNodeConstructor)
                    } else {
                        layoutComposer.e()
                    }
                    // These four calls pass the measure policy, density, layout direction and view
                    // configuration to the content node, each with its own key from x2.e_2.a_2.
                    // The anchor node below repeats the same four.
                    g4_2.b(layoutComposer, contentMeasurePolicy, x2.e_2.a_2.f_4)
                    g4_2.b(layoutComposer, contentDensity, x2.e_2.a_2.d_4)
                    g4_2.b(layoutComposer, contentLayoutDirection, x2.e_2.a_2.g_3)
                    g4_2.b(layoutComposer, contentViewConfiguration, x2.e_2.a_2.h)
                    contentLambda.invoke(
                        layoutComposer,
                        af.g.b(0, skippableContent, h3_2(layoutComposer), layoutComposer, 2058660585, 6),
                    )
                    layoutComposer.L()
                    layoutComposer.f()
                    layoutComposer.L()
                    layoutComposer.L()
                }
            }, true)
            newPopupLayout.setParentCompositionContext(parentComposition)
            newPopupLayout.content.value = layoutContent
            newPopupLayout.shouldCreateComposition = true
            popupComposer.N0(newPopupLayout)
            rememberedLayout = newPopupLayout
        }
        popupComposer.X(false)
        // The cast relies on the slot holding the PopupLayout assigned above; any other value
        // throws ClassCastException.
        val popupLayout = rememberedLayout as PopupLayout

        // The PopupDisposer returned here undoes this block: its dispose tears down the
        // composition, clears the view tree lifecycle owner, drops the global layout listener and
        // removes the view from parentView.
        c1_2.b(popupLayout, {
            popupLayout.parentView.addView(popupLayout, popupLayout.params)
            popupLayout.updateParameters(dismissRequest, testTag, layoutDirection)
            PopupDisposer(popupLayout)
        }, popupComposer)
        c1_2.g({ popupLayout.updateParameters(dismissRequest, testTag, layoutDirection) }, popupComposer)
        c1_2.b(popupPositionProvider, {
            popupLayout.positionProvider = popupPositionProvider
            popupLayout.updatePosition()
            EmptyDisposable()
        }, popupComposer)

        // Tracks the window bounds of the parent layout the popup is anchored to.
        val layoutModifier = androidx.compose.ui.layout.c_2.a(androidx.compose.ui.e_2.a_2.c) { childCoordinates: u_2 ->
            val parentCoordinates = childCoordinates.i()!!
            val layoutSize = parentCoordinates.a()
            val position = v_2.f(parentCoordinates)
            // layoutPosition packs two ints into a Long: left is its upper 32 bits and top comes
            // from j_2.c. The right edge adds the upper 32 bits of layoutSize to left, and the
            // bottom adds t3.l_2.b of it to top. For example, left 10, top 20 and size parts 100
            // and 50 give bounds 10, 20, 110, 70.
            val layoutPosition = k7_2.a(q0.c(h2.d_2.d(position)), q0.c(h2.d_2.e(position)))
            val left = (layoutPosition shr 32).toInt()
            val top = j_2.c(layoutPosition)
            popupLayout.parentBounds.value = k_2(
                left,
                top,
                (layoutSize shr 32).toInt() + left,
                t3.l_2.b(layoutSize) + j_2.c(layoutPosition),
            )
            popupLayout.updatePosition()
        }
        // The anchor takes no space; it only records the layout direction.
        val measurePolicy = object : l0_2 {
            override fun e(measureScope: n0_2, measurables: List<k0_2>, constraints: Long): m0_2 {
                // parentLayoutDirection is refreshed on each measure pass of the anchor, and no
                // updatePosition call follows here.
                popupLayout.parentLayoutDirection = layoutDirection
                return measureScope.V(0, 0, emptyMap(), {})
            }
        }
        popupComposer.D(-1323940314)
        val layoutDensity = popupComposer.y(m1_2.e_4) as t3.d_2
        val anchorLayoutDirection = popupComposer.y(m1_2.k_3) as n_2
        val viewConfiguration = popupComposer.y(m1_2.p_3) as e4
        val nodeConstructor = x2.e_2.a_2.b_5
        val skippableAnchor = b0_2.a(layoutModifier)
        if (popupComposer.a !is r1.e_2) {
            r1.i_2.c()
        }
        popupComposer.h()
        if (popupComposer.M) {
            popupComposer.b(nodeConstructor)
        } else {
            popupComposer.e()
        }
        g4_2.b(popupComposer, measurePolicy, x2.e_2.a_2.f_4)
        g4_2.b(popupComposer, layoutDensity, x2.e_2.a_2.d_4)
        g4_2.b(popupComposer, anchorLayoutDirection, x2.e_2.a_2.g_3)
        g4_2.b(popupComposer, viewConfiguration, x2.e_2.a_2.h)
        skippableAnchor.c0(h3_2(popupComposer), popupComposer, 0)
        popupComposer.D(2058660585)
        popupComposer.X(false)
        popupComposer.X(true)
        popupComposer.X(false)
    }
    // The stored lambda calls Popup again with the next composer, with changed plus bit 0 passed
    // through q_2.D, the same defaults and the dismissRequest resolved in this pass.
    val scope = popupComposer.a0()
    if (scope != null) {
        scope.d = { nextComposer: l_2, _: Int ->
            Popup(
                dismissRequest,
                popupPositionProvider,
                content,
                nextComposer,
                androidx.activity.q_2.D(changed or 1),
                defaults,
            )
        }
    }
}
