/*
 * Builds the comments sheet. An outer box with the sheet background holds a column containing a
 * "Comments" title row, a close button, a divider and the comment list. The box also holds an
 * input bar with the current user's avatar, a rounded text field and a send button. The
 * constructor values are handed down: scope, loadingState and platformContext go to
 * CloseCommentsAction; commentsState, reels, scope, repliesState, selectedComment and inputState
 * go to CommentsListContent; searchText goes to the change handler and, with commentsState and
 * reels, to CommentSendButton. Every node repeats one sequence: policy, hash, locals, node
 * creation or reuse, setters, then content.
 */
package com.torvavik.screens.learn

import avatars.AvatarDrawables
import com.torvavik.model.feed.NewCommentModel
import kotlin.jvm.internal.Lambda
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * Holds no state of its own; each field is a val passed straight to child actions or lambdas.
 * Changing any of them therefore needs a new instance.
 */
class CommentsSheetContent(
    val scope: x10.j0_2,
    val loadingState: k1.q1_2,
    val platformContext: androidx.compose.ui.platform.r3_2,
    val commentsState: r1.z1_2<ArrayList<NewCommentModel>>,
    val reels: Reels,
    val repliesState: r1.z1_2<ArrayList<NewCommentModel>>,
    val selectedComment: r1.z1_2<NewCommentModel>,
    val inputState: k1.q1_2,
    val searchText: r1.z1_2<String>,
) : Lambda<Any?>(3), n10.q_2 {
    override fun c0(
        contentScope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Both casts throw ClassCastException on other types; contentScope is never read.
        val composer = composerArg as r1.l_2
        val changed = (changedArg as Number).toInt()
        // 0x51 keeps bits 1, 16 and 64. changed = 16 or 48 masks to 16 and reaches composer.k()
        // when composer.c() is true, while 17 or 80 always builds the sheet.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.k()
        } else {
            val modifier = androidx.compose.ui.e_2.a_2.c
            val sheetModifier =
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.f_2.c(modifier, 1.0f),
                    AppColors.sheetBackground,
                )

            // Outer container
            composer.D(733328855)
            val boxPolicy = z0.j_2.c(d2.a_2.a_3.a, false, composer)
            composer.D(-1323940314)
            val boxHash = r1.i_2.a(composer)
            val boxLocals = composer.d()
            // createNode and the three setters below are fetched once and reused for all five
            // nodes: the box, the column, the header row, the input column and the input row.
            val createNode = x2.e_2.a_2.b_5
            val boxContent = v2.b0_2.b(sheetModifier)
            // Each of the five nodes is guarded the same way: if composer.v() is not an r1.e_2,
            // r1.i_2.c() runs and a NullPointerException is thrown before composer.h() is reached.
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            // composer.t() chooses between composer.b(createNode) and composer.e(). The same
            // branch recurs for every node.
            if (composer.t()) {
                composer.b(createNode)
            } else {
                composer.e()
            }
            val setMeasurePolicy = x2.e_2.a_2.f_4
            r1.g4_2.b(composer, boxPolicy, setMeasurePolicy)
            val setLocals = x2.e_2.a_2.e_4
            r1.g4_2.b(composer, boxLocals, setLocals)
            val setHash = x2.e_2.a_2.i
            // The hash setter runs only when composer.t() is true or the stored value differs from
            // boxHash, so an equal hash is not written again.
            if (composer.t() || composer.E() != boxHash) {
                au.a_2.b(boxHash, composer, boxHash, setHash)
            }
            af.a0_2.d(0, boxContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            // boxScope is used only later, for the input column's modifier, which gives that
            // column the d2.a_2.a_3.h alignment inside this box.
            val boxScope = androidx.compose.foundation.layout.c_2.a

            // Header and comment list
            composer.D(-483455358)
            val columnArrangement = z0.d_2.c
            val columnAlignment = d2.a_2.a_3.m
            val columnPolicy = z0.q_2.a(columnArrangement, columnAlignment, composer)
            composer.D(-1323940314)
            val columnHash = r1.i_2.a(composer)
            val columnLocals = composer.d()
            val columnContent = v2.b0_2.b(modifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(createNode)
            } else {
                composer.e()
            }
            // af.t_2.g receives the policy, the locals and their setters. Its boolean result, or a
            // hash mismatch, triggers the hash setter, like the explicit sequence used for the
            // box.
            if (af.t_2.g(composer, "composer", composer, columnPolicy, setMeasurePolicy, composer, columnLocals, setLocals) ||
                composer.E() != columnHash
            ) {
                au.a_2.b(columnHash, composer, columnHash, setHash)
            }
            // This call also receives 693286680, so the header row below has no composer.D with
            // that key before its policy. Keep the two together.
            af.s_2.g(0, columnContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585, 693286680)

            // Header: title and close button
            val rowArrangement = z0.d_2.a
            val headerPolicy = z0.c2_2.a(rowArrangement, d2.a_2.a_3.j, composer)
            composer.D(-1323940314)
            val headerHash = r1.i_2.a(composer)
            val headerLocals = composer.d()
            val headerContent = v2.b0_2.b(modifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(createNode)
            } else {
                composer.e()
            }
            if (af.t_2.g(composer, "composer", composer, headerPolicy, setMeasurePolicy, composer, headerLocals, setLocals) ||
                composer.E() != headerHash
            ) {
                au.a_2.b(headerHash, composer, headerHash, setHash)
            }
            af.a0_2.d(0, headerContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            val rowScope = z0.f2_2.a
            // 16f is shared by the title's first padding value and both horizontal sides of the
            // input row.
            val horizontalPadding = 16f
            // The title gets rowScope.a with 1.0f and true, the same arguments the text field
            // receives in the input row.
            val titleModifier =
                rowScope.a(
                    androidx.compose.foundation.layout.e_2.j(modifier, horizontalPadding, 12f, 0.0f, 0.0f, 12),
                    1.0f,
                    true,
                )
            val fontFamily = AppFonts.primary
            // The title size comes from y0_2.g(17). Its color i2.z_2.g_3 is reused for the line
            // above the input bar and for the text field style.
            val fontSize = com.google.android.gms.internal.cast.y0_2.g(17)
            val fontWeight = j3.b0_2.n
            val textColor = i2.z_2.g_3
            k1.ba_2.b(
                "Comments", titleModifier, textColor, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 1772934, 0, 130960,
            )
            val closeModifier = androidx.compose.foundation.layout.e_2.j(modifier, 2f, 0.0f, 0.0f, 0.0f, 14)
            // CloseCommentsAction is rebuilt on every composition from scope, loadingState and
            // platformContext; its icon comes from CommentsSheetSingletons.closeIcon.
            k1.l4_2.a(
                CloseCommentsAction(scope, loadingState, platformContext),
                closeModifier,
                false,
                null,
                CommentsSheetSingletons.closeIcon,
                composer,
                24624,
                12,
            )
            c0.p_2.b(composer)

            val dividerModifier =
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.layout.e_2.h(modifier, 0.0f, 5f, 1),
                )
            // dividerHeight (1f) sizes both the line under the header and the line above the input
            // bar.
            val dividerHeight = 1f
            z0.i2_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.f_2.h(dividerModifier, dividerHeight),
                    AppColors.divider,
                ),
                composer,
                0,
            )
            // Only 82f is non-zero in this padding call. The list body comes from
            // CommentsListContent, which shares scope with the close action.
            a1.b_2.a(
                androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, 0.0f, 0.0f, 82f, 7),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                CommentsListContent(commentsState, reels, scope, repliesState, selectedComment, inputState),
                composer,
                6,
                254,
            )
            c0.p_2.b(composer)

            // Comment input bar, aligned to the bottom of the sheet
            val inputColumnModifier = boxScope.a(modifier, d2.a_2.a_3.h)
            // af.g.e takes both group keys itself, unlike the first column, which called
            // composer.D directly. The content modifier carries the alignment taken from boxScope.
            val inputColumnPolicy = af.g.e(composer, -483455358, columnArrangement, columnAlignment, composer, -1323940314)
            val inputColumnHash = r1.i_2.a(composer)
            val inputColumnLocals = composer.d()
            val inputColumnContent = v2.b0_2.b(inputColumnModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(createNode)
            } else {
                composer.e()
            }
            if (af.t_2.g(composer, "composer", composer, inputColumnPolicy, setMeasurePolicy, composer, inputColumnLocals, setLocals) ||
                composer.E() != inputColumnHash
            ) {
                au.a_2.b(inputColumnHash, composer, inputColumnHash, setHash)
            }
            af.a0_2.d(0, inputColumnContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
            // Unlike the header divider, this line is colored with textColor rather than
            // AppColors.divider.
            z0.i2_2.a(
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.f_2.f(modifier, 1.0f),
                        dividerHeight,
                    ),
                    textColor,
                ),
                composer,
                0,
            )
            // The input row's background uses i2.z_2.c with i2.s0_2.a, followed by padding values
            // of 16f, 10f, 16f and 15f.
            val inputRowModifier =
                androidx.compose.foundation.layout.e_2.i(
                    androidx.compose.foundation.c_2.b(modifier, i2.z_2.c, i2.s0_2.a),
                    horizontalPadding,
                    10f,
                    horizontalPadding,
                    15f,
                )
            // Same combined pattern as af.g.e: this helper takes the row keys and returns the row
            // policy.
            val inputRowPolicy = com.facebook.soloader.c_2.b(composer, 693286680, rowArrangement, d2.a_2.a_3.k, composer, -1323940314)
            val inputRowHash = r1.i_2.a(composer)
            val inputRowLocals = composer.d()
            val inputRowContent = v2.b0_2.b(inputRowModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
                throw NullPointerException()
            }
            composer.h()
            if (composer.t()) {
                composer.b(createNode)
            } else {
                composer.e()
            }
            if (af.t_2.g(composer, "composer", composer, inputRowPolicy, setMeasurePolicy, composer, inputRowLocals, setLocals) ||
                composer.E() != inputRowHash
            ) {
                au.a_2.b(inputRowHash, composer, inputRowHash, setHash)
            }
            af.a0_2.d(0, inputRowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)

            // 40f sets both avatar dimensions and also the text field's shape through
            // g1.g.a(avatarSize).
            val avatarSize = 40f
            val avatarModifier =
                f2.h_2.a(
                    androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.f_2.t(modifier, avatarSize),
                        avatarSize,
                    ),
                    g1.g.a,
                )
            val contentScale = v2.f_2.a_2.a
            // With no current user, both user and photoUrl are null; both drawable resources are
            // still passed to d7.o_2.b.
            val user = Reels.getCurrentUser(reels)
            val photoUrl = user?.photoUrl
            d7.o_2.b(
                photoUrl, "", avatarModifier, b3.b_2.a(AvatarDrawables.placeholder(), composer),
                b3.b_2.a(com.app.torvavik.R.drawable.ic_avatar_1, composer), null, null, null, null, null,
                contentScale, 0.0f, null, 0, composer, 36912, 6, 15328,
            )

            // The field's text is read from searchText through Reels.getCommentText on every
            // composition.
            val commentText = Reels.getCommentText(searchText)
            val fieldModifier =
                androidx.compose.foundation.layout.e_2.j(rowScope.a(modifier, 1.0f, true), 7f, 0.0f, 0.0f, 0.0f, 14)
            // The style is built from the one returned by composer.y(k1.ba_2.a_5), with textColor
            // applied.
            val textStyle =
                e3.c0_2.b(16777214, textColor, 0L, 0L, null, composer.y(k1.ba_2.a_5) as e3.c0_2, null, null, null)
            val fieldShape = g1.g.a(avatarSize)
            val transparent = i2.z_2.l
            // transparent fills three of the color slots; the remaining slots passed here are 0L.
            val fieldColors = k1.h9_2.f(0L, 0L, transparent, 0L, transparent, transparent, 0L, composer, 2097051)

            // Remembered change handler for the input text
            composer.D(1157296644)
            // A new CommentTextChangedAction is created and stored with composer.z only when
            // composer.m(searchText) is true or the slot holds r1.l_2.a_2.a. Otherwise the handler
            // returned by composer.E() is reused, so the handler is kept across passes while the
            // slot holds a stored handler and composer.m returns false.
            val textStateChanged = composer.m(searchText)
            var onValueChange = composer.E()
            if (textStateChanged || onValueChange == r1.l_2.a_2.a) {
                onValueChange = CommentTextChangedAction(searchText)
                composer.z(onValueChange)
            }
            composer.L()
            // onValueChange is cast to n10.l_2, so a stored value of any other type throws
            // ClassCastException here.
            k1.s9_2.a(
                commentText, onValueChange as n10.l_2, fieldModifier, false, false, textStyle, null,
                CommentsSheetSingletons.inputPlaceholder, null,
                y1.b_2.b(composer, -524879233, CommentSendButton(searchText, commentsState, reels)),
                false, null, null, null, false, 0, 0, null, fieldShape, fieldColors, composer, 817889280, 0, 261464,
            )
            // af.p_2.n runs last, after all input-row content, and must stay after the text field.
            af.p_2.n(composer)
        }
        return a10.g0_2.a
    }
}
