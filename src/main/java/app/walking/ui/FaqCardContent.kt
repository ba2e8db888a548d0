/*
 * Draws the support-chat card for CustomerFaqsActivity inside an outer column whose background
 * color comes from the scheme read through colorSchemeLocal. The column holds a header row with
 * the "Ongoing support chat" title and an "Active" badge, an 18f spacer call, a call to x3_2.a,
 * and an action row with "New chat" and "Continue chat" texts. Each column or row is opened with
 * the same fixed run of composer calls before its content starts. The two action texts carry
 * NewChatClick and ContinueChatClick built from the held activity, so the activity is what both
 * handlers receive.
 */
package app.walking.ui

import app.compose.hash.CompositeHash
import app.compose.layout.LayoutContent
import app.compose.layout.LayoutGroups
import app.compose.layout.LayoutNodes
import app.design.AppColors
import app.design.fonts.AppFonts
import app.walking.common.SpacerSizes
import com.google.android.gms.internal.cast.y0_2
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import app.compose.layout.ba_2
import unnamed.ContentStarts
import unnamed.RowGroups

/**
 * Holds only the activity, which is handed to both action handlers; invoke receives the card
 * scope, the composer and the changed bit set.
 */
class FaqCardContent(
    val activity: CustomerFaqsActivity
) : (z0.s_2, r1.l_2, Int) -> Unit {

    override fun invoke(cardScope: z0.s_2, composer: r1.l_2, changed: Int) {
        // Skip test: with changed = 16 or 18, changed and 0x51 is 16, so if composer.c() is also
        // true only composer.k() runs and nothing is emitted. With changed = 17 the result is 17,
        // so the drawing branch always runs.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val runtimeMarker = r1.h0_2.a_5
            val modifier = androidx.compose.ui.e_2.a_2.c
            val colorSchemeLocal = androidx.compose.material3.o0_2.a_5
            // cardModifier combines the base modifier, the scheme's s() color and g1.g.a(14f); the
            // same s() lookup is repeated later for both action texts.
            val cardModifier = androidx.compose.foundation.c_2.b(
                modifier,
                (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).s(),
                g1.g.a(14f)
            )

            // Outer column of the card
            composer.D(-483455358)
            val verticalArrangement = z0.d_2.c
            val horizontalAlignment = d2.a_2.a_3.m
            val columnPolicy = z0.q_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.D(-1323940314)
            val columnHash = r1.i_2.a(composer)
            val columnLocals = composer.d()
            val nodeFactory = x2.e_2.a_2.b_5
            val columnContent = v2.b0_2.b(cardModifier)
            // If composer.v() is not an r1.e_2, r1.i_2.c() runs and a NullPointerException is
            // thrown, so no node is created in that case.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            // composer.t() chooses between composer.b(nodeFactory) and composer.e(); the same
            // nodeFactory is reused by every nested group below.
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            val setPolicy = x2.e_2.a_2.f_4
            // Policy and locals are written through r1.g4_2.b using setPolicy and setLocals, which
            // are read once here and passed to every later LayoutNodes.update.
            r1.g4_2.b(composer, columnPolicy, setPolicy)
            val setLocals = x2.e_2.a_2.e_4
            r1.g4_2.b(composer, columnLocals, setLocals)
            val setHash = x2.e_2.a_2.i
            // The hash is rewritten only when composer.t() is true or composer.E() differs from
            // columnHash, so an unchanged hash triggers no update.
            if (composer.t() || composer.E() != columnHash) {
                CompositeHash.update(columnHash, composer, columnHash, setHash)
            }
            LayoutContent.start(
                0,
                columnContent,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )

            // Header row: title and status badge
            val headerWidth = androidx.compose.foundation.layout.f_2.f(modifier, 1.0f)
            val sidePadding = 16f
            // headerModifier builds on headerWidth with sidePadding 16 and 10; sidePadding is
            // reused later as the first padding value of the Active text.
            val headerModifier = androidx.compose.foundation.layout.e_2.g(headerWidth, sidePadding, 10f)
            // RowGroups.startRow receives both keys, 693286680 and -1323940314, which the action
            // row passes to two separate composer.D calls. It returns the policy used in
            // LayoutNodes.update.
            val headerPolicy = RowGroups.startRow(
                composer, 693286680, z0.d_2.g, d2.a_2.a_3.k, composer, -1323940314
            )
            val headerHash = r1.i_2.a(composer)
            val headerLocals = composer.d()
            val headerContent = v2.b0_2.b(headerModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            // Nested groups go through LayoutNodes.update with both set keys instead of two
            // r1.g4_2.b calls. Either its true result or a changed composer.E() leads to the hash
            // rewrite.
            if (LayoutNodes.update(composer, "composer", composer, headerPolicy, setPolicy, composer, headerLocals, setLocals)
                || composer.E() != headerHash
            ) {
                CompositeHash.update(headerHash, composer, headerHash, setHash)
            }
            LayoutContent.start(
                0,
                headerContent,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )
            val fontFamily = AppFonts.family
            val titleSize = y0_2.g(16)
            val titleWeight = j3.b0_2.g
            val titleColor = (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).i()
            val titleSpacing = y0_2.f(-0.43)
            val titleLineHeight = y0_2.g(22)
            // The title uses size 16, line height 22, letter spacing -0.43 and the color from the
            // scheme's i(). Its weight and font family are reused by both action texts.
            ba_2.b(
                "Ongoing support chat", null, titleColor, titleSize, null, titleWeight, fontFamily, titleSpacing,
                null, null, titleLineHeight, 0, false, 0, 0, null, null,
                composer, 14355462, 6, 129810
            )

            // The badge background uses a fixed color and g1.g.a(99f) in place of the 14f used for
            // the card.
            val badgeModifier = androidx.compose.foundation.c_2.b(modifier, androidx.compose.ui.graphics.Color(4285375576L), g1.g.a(99f))
            composer.D(-483455358)
            val badgePolicy = z0.q_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.D(-1323940314)
            val badgeHash = r1.i_2.a(composer)
            val badgeLocals = composer.d()
            val badgeContent = v2.b0_2.b(badgeModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            if (LayoutNodes.update(composer, "composer", composer, badgePolicy, setPolicy, composer, badgeLocals, setLocals)
                || composer.E() != badgeHash
            ) {
                CompositeHash.update(badgeHash, composer, badgeHash, setHash)
            }
            // badgeTextSize is whatever ContentStarts.startWithSize returns when given 12, so the
            // Active text size is set by that argument.
            val badgeTextSize = ContentStarts.startWithSize(
                0,
                badgeContent,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585,
                12
            )
            val badgeTextColor = i2.z_2.g_3
            ba_2.b(
                "Active", androidx.compose.foundation.layout.e_2.g(modifier, sidePadding, 3f), badgeTextColor,
                badgeTextSize, null, j3.b0_2.f, fontFamily, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130960
            )
            // LayoutGroups.end follows the Active text and comes before the 18f spacer call and
            // x3_2.a, so this order fixes where those two calls are emitted.
            LayoutGroups.end(composer)
            z0.i2_2.a(androidx.compose.foundation.layout.f_2.h(modifier, 18f), composer, 6)
            androidx.compose.material3.x3_2.a(0.0f, 0, 7, 0L, composer, null)

            // Action row: "New chat" and "Continue chat"
            val actionsModifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.layout.f_2.f(modifier, 1.0f),
                i2.z_2.f
            )
            // The action row opens with direct composer.D calls and z0.c2_2.a for its policy,
            // rather than RowGroups.startRow, using the same key values.
            composer.D(693286680)
            val actionsPolicy = z0.c2_2.a(z0.d_2.a, d2.a_2.a_3.j, composer)
            composer.D(-1323940314)
            val actionsHash = r1.i_2.a(composer)
            val actionsLocals = composer.d()
            val actionsContent = v2.b0_2.b(actionsModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            if (LayoutNodes.update(composer, "composer", composer, actionsPolicy, setPolicy, composer, actionsLocals, setLocals)
                || composer.E() != actionsHash
            ) {
                CompositeHash.update(actionsHash, composer, actionsHash, setHash)
            }
            LayoutContent.start(
                0,
                actionsContent,
                androidx.compose.material3.j1_2.e(composer, "composer", composer),
                composer,
                2058660585
            )
            val rowScope = z0.f2_2.a
            val actionTextSize = y0_2.g(14)
            val actionColor = AppColors.accentColor
            val newChatSpacing = y0_2.f(-0.43)
            val newChatLineHeight = y0_2.g(22)
            val actionBackground = (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).s()
            val actionShape = i2.s0_2.a
            // New chat chains the scheme's s() background with actionShape, then rowScope.a with
            // 1.0f and true, then f_2.c with NewChatClick(activity). Continue chat builds the same
            // chain inline with ContinueChatClick(activity).
            val newChatModifier = androidx.compose.foundation.f_2.c(
                rowScope.a(androidx.compose.foundation.c_2.b(modifier, actionBackground, actionShape), 1.0f, true),
                false,
                NewChatClick(activity),
                7
            )
            val actionPadding = 12f
            ba_2.b(
                "New chat", androidx.compose.foundation.layout.e_2.h(newChatModifier, 0.0f, actionPadding, 1),
                actionColor, actionTextSize, null, titleWeight, fontFamily, newChatSpacing,
                null, p3.h_2(3), newChatLineHeight, 0, false, 0, 0, null, null, composer, 14355846, 6, 129296
            )
            // continueTextSize is the return value of SpacerSizes.spacerAndSize given 1f and 14.
            // New chat instead uses actionTextSize, which is 14 directly.
            val continueTextSize = SpacerSizes.spacerAndSize(modifier, 1f, composer, 6, 14)
            val continueSpacing = y0_2.f(-0.43)
            val continueLineHeight = y0_2.g(22)
            ba_2.b(
                "Continue chat",
                androidx.compose.foundation.layout.e_2.h(
                    androidx.compose.foundation.f_2.c(
                        rowScope.a(
                            androidx.compose.foundation.c_2.b(
                                modifier,
                                (composer.y(colorSchemeLocal) as androidx.compose.material3.n0_2).s(),
                                actionShape
                            ),
                            1.0f,
                            true
                        ),
                        false,
                        ContinueChatClick(activity),
                        7
                    ),
                    0.0f,
                    actionPadding,
                    1
                ),
                actionColor, continueTextSize, null, titleWeight, fontFamily, continueSpacing, null, p3.h_2(3),
                continueLineHeight, 0, false, 0, 0, null, null, composer,
                14355846, 6, 129296
            )
            LayoutGroups.end(composer)
        }
    }
}
