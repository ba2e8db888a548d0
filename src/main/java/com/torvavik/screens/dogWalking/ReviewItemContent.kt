/*
 * Draws the detailed-review block of the feedback screen as a function of an item scope, a
 * composer and change bits. Inside a column with a rounded background it emits the "Add a detailed
 * review" title and a text field. The field's text comes from reviewTextState, and its edits go to
 * a ReviewTextChangeHandler. After the column comes a "Submit Review" button. The button's handler
 * receives every state the class holds plus the activity, so the review text, rating, grooming and
 * walk responses and pendingState all reach SubmitReviewHandler together.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.material3.j1_2
import com.google.android.gms.internal.cast.y0_2
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import components.Button
import h1.t0_2
import app.compose.layout.ba_2
import app.compose.layout.h9_2
import app.compose.layout.z5_2
import layout.materializeModifier
import nodes.updateCompositeKeyHash
import r1.g4_2
import r1.z1_2
import theme.AppColors
import app.design.fonts.AppFonts
import app.walks.ThoughtsComposableHolder
import walks.roundedBackground

/**
 * reviewTextState is public while the other five values are private; all six go to
 * SubmitReviewHandler, and reviewTextState also feeds the text field.
 */
class ReviewItemContent(
    val reviewTextState: z1_2<String>,
    private val ratingState: z1_2<Float>,
    private val groomingState: z1_2<ScheduledGroomingResponse>,
    private val walksState: z1_2<ScheduledWalksResponse>,
    private val activity: FeedbackDogWalkingActivity,
    private val pendingState: kotlin.jvm.internal.h0_2<b2.v_2<String>>
): (a1.c_2, r1.l_2, Int) -> Unit {
    override fun invoke(itemScope: a1.c_2, composer: r1.l_2, changed: Int) {
        // Example: changed = 16 gives 16 and 0x51 = 16, so composer.c() decides whether
        // composer.k() runs; changed = 17 gives 17 and always takes the else branch.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.c
            // topPadding 20f is used above the column and in the button modifier. padding 16f is
            // reused for the background, the title, the field, its shape and the button sides, so
            // changing it moves all of them.
            val topPadding = 20f
            val topPadded = androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
            val padding = 16f
            val columnModifier = roundedBackground(
                padding,
                androidx.compose.foundation.layout.e_2.h(topPadded, padding, 0.0f, 2),
                i2.z_2.g_3,
                composer,
                -483455358
            )
            // Column node holding the title and the review text field
            val measurePolicy = z0.q_2.a(z0.d_2.c, d2.a_2.a_3.m, composer)
            composer.D(-1323940314)
            val compositeKeyHash = r1.i_2.a(composer)
            val localMap = composer.d()
            val nodeFactory = x2.e_2.a_2.b_5
            val materializer = v2.b0_2.b(columnModifier)
            // A composer whose v() is not an r1.e_2 stops here: r1.i_2.c() runs and a
            // NullPointerException is thrown before any further composer call.
            if (composer.v() !is r1.e_2<*>) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            // Only the composer.t() branch receives nodeFactory; the other branch calls
            // composer.e() without it.
            if (composer.t()) {
                composer.b(nodeFactory)
            } else {
                composer.e()
            }
            g4_2.b(composer, measurePolicy, x2.e_2.a_2.f_4)
            g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
            val setCompositeKeyHash = x2.e_2.a_2.i
            // updateCompositeKeyHash runs when composer.t() is true or composer.E() differs from
            // compositeKeyHash; equal values with t() false skip it.
            if (composer.t() || composer.E() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            materializeModifier(0, materializer, j1_2.e(composer, "composer", composer), composer, 2058660585)
            ba_2.b(
                "Add a detailed review",
                androidx.compose.foundation.layout.e_2.j(modifier, padding, padding, 0.0f, 0.0f, 12),
                i2.z_2.c,
                y0_2.g(18),
                null,
                j3.b0_2.m,
                AppFonts.fontFamily,
                0L,
                null,
                p3.h_2(1),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772982,
                0,
                130448
            )
            val shape = g1.g.a(padding)
            val fieldModifier = androidx.compose.foundation.layout.f_2.g(
                androidx.compose.foundation.layout.f_2.b(
                    androidx.compose.foundation.layout.e_2.g(modifier, padding, padding),
                    0.0f,
                    100f,
                    1
                )
            )
            val focusedColor = AppColors.primaryColor
            val borderColor = androidx.compose.ui.graphics.Color(4292927712L)
            val colors = h9_2.e(0L, androidx.compose.ui.graphics.Color(4293980400L), 0L, focusedColor, 0L, borderColor, 0L, composer, 2096987)
            // The field's text is reviewTextState.value as read during this invocation.
            val value = reviewTextState.value
            val keyboardOptions = t0_2(1, 0, 11)
            // The change handler is remembered and only recreated when the state changes
            composer.D(1157296644)
            val stateChanged = composer.m(reviewTextState)
            var onValueChange = composer.E()
            // A new ReviewTextChangeHandler is also built when composer.E() returned r1.l_2.a_2.a
            // itself; otherwise the earlier handler object is passed on unchanged.
            if (stateChanged || onValueChange === r1.l_2.a_2.a) {
                onValueChange = ReviewTextChangeHandler(reviewTextState)
                composer.z(onValueChange)
            }
            composer.L()
            // The cast is unchecked, so the function's parameter type is not verified here.
            @Suppress("UNCHECKED_CAST")
            z5_2.a(
                value,
                onValueChange as (String) -> Unit,
                fieldModifier,
                false,
                false,
                null,
                null,
                ThoughtsComposableHolder.thoughtsInputContent,
                null,
                null,
                false,
                null,
                keyboardOptions,
                null,
                false,
                0,
                0,
                null,
                shape,
                colors,
                composer,
                12582912,
                24576,
                241528
            )
            // The button below comes after these four calls, following the column rather than
            // being built among the title and field calls.
            composer.L()
            composer.f()
            composer.L()
            composer.L()
            val buttonModifier = androidx.compose.foundation.layout.e_2.i(
                androidx.compose.foundation.layout.f_2.f(modifier, 1.0f),
                padding,
                topPadding,
                padding,
                30f
            )
            val buttonColor = AppColors.buttonColor
            val contentModifier = androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 14f, 1)
            // A new SubmitReviewHandler is built on every invocation, unlike the remembered change
            // handler, and it gets all six constructor values, including pendingState.
            Button(
                "Submit Review",
                SubmitReviewHandler(
                    reviewTextState,
                    ratingState,
                    groomingState,
                    walksState,
                    activity,
                    pendingState
                ),
                false,
                contentModifier,
                buttonModifier,
                buttonColor,
                0L,
                null,
                12,
                15,
                0,
                null,
                null,
                composer,
                906169350,
                0,
                7364
            )
        }
    }
}
