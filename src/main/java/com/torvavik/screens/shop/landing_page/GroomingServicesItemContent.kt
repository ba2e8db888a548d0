/*
 * Composes the top area of the grooming screen inside one layout node. When the grooming state has
 * banners, it shows a pager of GroomingBannerPage pages plus a PageIndicator. Otherwise it shows a
 * nested, centred node holding the loading indicator. TopBar is emitted after either branch. The
 * start and end group calls are paired one to one in reverse order, so adding or removing a branch
 * means keeping every group and node call balanced.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import components.PageIndicator
import shop.model.GroomingLandingPage
import theme.LoaderColor

class GroomingServicesItemContent(
    private val activity: GroomingServicesActivity,
    private val groomingState: MutableState<GroomingLandingPage>
) : (a1.c_2, Composer, Int) -> Unit {

    override fun invoke(
        scope: a1.c_2,
        composer: Composer,
        changed: Int
    ) {

        // merge the scope change into the changed flags before the skip check
        val dirty = if ((changed and 0xE) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed

        // Worked example: changed=16 with an unchanged scope gives dirty=18, and 18 and 0x5B is
        // 18, so the whole block is skipped. If the scope changed, dirty is 20, which masks to 16,
        // so everything is composed again.
        if ((dirty and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // pagerState is shared: it drives the pager, and pagerState.l() is passed to the
            // indicator as currentPage.
            val pagerState = ie.j_2.a(0, composer, 0)
            val bannerModifier = scope.d(scope.f(Modifier, 1.0f), 0.3f)

            // box holding the banners and the top bar
            composer.startReplaceableGroup(733328855)
            val measurePolicy = z0.j_2.c(d2.a_2.a_3.a, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = r1.i_2.a(composer)
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = x2.e_2.a_2.b_5
            val boxContent = v2.b0_2.b(bannerModifier)
            // A node can only be emitted through an applier of type r1.e_2. With any other
            // applier, r1.i_2.c() is called and a NullPointerException is thrown.
            if (composer.applier !is r1.e_2<*>) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is created from nodeFactory. On later compositions
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = x2.e_2.a_2.f_4
            r1.g4_2.b(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = x2.e_2.a_2.e_4
            r1.g4_2.b(composer, localMap, setLocalMap)
            val setCompositeKeyHash = x2.e_2.a_2.i
            // The key hash setter runs only on insert, or when the hash differs from the
            // remembered one. This avoids a redundant apply on each recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The content derived from bannerModifier is applied only after the node setters have
            // run.
            boxContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a

            // This branch reads groomingState.value, so replacing the state makes this lambda
            // recompose. An empty banner list shows the loader; a non-empty list shows the pager.
            if (groomingState.value.banners.isNotEmpty()) {
                // The two branches use different group keys (1392340158 and 1392341330), so
                // switching between them does not reuse the other branch's slots.
                composer.startReplaceableGroup(1392340158)
                // The page count is banners.size. GroomingBannerPage indexes banners[page], so
                // both must read the same list.
                ie.b_2.a(
                    groomingState.value.banners.size,
                    null,
                    pagerState,
                    false,
                    0.0f,
                    null,
                    null,
                    null,
                    null,
                    false,
                    y1.b_2.b(composer, 127656644, GroomingBannerPage(groomingState)),
                    composer,
                    0,
                    6,
                    1018
                )
                val indicatorModifier = boxScope.a(Modifier, d2.a_2.a_3.h)
                val size = groomingState.value.banners.size
                val currentPage = pagerState.l()
                val colorSchemeLocal = androidx.compose.material3.o0_2.a_5
                // Both indicator colours come from the same consumed composition local, cast to
                // n0_2.
                PageIndicator(
                    indicatorModifier,
                    size,
                    currentPage,
                    (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).s(),
                    (composer.consume(colorSchemeLocal) as androidx.compose.material3.n0_2).r(),
                    composer,
                    0,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                // The loader branch opens its own group, a nested set of three groups, and a node.
                // It closes all of them before TopBar.
                composer.startReplaceableGroup(1392341330)
                val loaderModifier = androidx.compose.foundation.layout.f_2.e(Modifier)

                // centered box with the loading indicator
                composer.startReplaceableGroup(733328855)
                val loaderMeasurePolicy = z0.j_2.c(d2.a_2.a_3.e, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val loaderKeyHash = r1.i_2.a(composer)
                val loaderLocalMap = composer.currentCompositionLocalMap
                val loaderContent = v2.b0_2.b(loaderModifier)
                if (composer.applier !is r1.e_2<*>) {
                    r1.i_2.c()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                r1.g4_2.b(composer, loaderMeasurePolicy, setMeasurePolicy)
                r1.g4_2.b(composer, loaderLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != loaderKeyHash) {
                    composer.updateRememberedValue(loaderKeyHash)
                    composer.apply(loaderKeyHash, setCompositeKeyHash)
                }
                loaderContent.invoke(SkippableUpdater<Any>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                androidx.compose.material3.j7_2.a(0.0f, 0, 48, 29, LoaderColor, 0L, composer, null)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            // TopBar is emitted after the branch, so it is present both while loading and when
            // banners are shown.
            activity.TopBar(
                0L,
                composer,
                64,
                1
            )
            // These calls close 2058660585, then the node, then -1323940314, then 733328855,
            // matching the openings above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
