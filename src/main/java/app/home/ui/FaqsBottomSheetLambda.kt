/*
 * Draws a bottom-sheet body as one column: a top spacer, a centred drag-handle bar in a full-width
 * box, a title, a bordered card whose click runs FaqsOptionClickLambda with the Faqs screen, and a
 * bottom spacer. The column, both boxes and the card's row are each emitted by hand with the same
 * sequence. It opens two groups, chooses a measure policy, creates or reuses a layout node, pushes
 * the policy, composition locals and key hash, materializes the modifier, emits the children, then
 * closes everything in reverse. The composer is the only shared state, and every start must be
 * closed in nesting order.
 */
package app.home.ui

import androidx.compose.ui.unit.sp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.keyoutline.KeyHashOutline
import app.layoutoutline.ContentOutline
import app.layoutoutline.UpdaterOutline
import app.theme.AppColors
import app.design.fonts.AppFonts
import com.torvavik.screens.home.Faqs
import kotlin.jvm.internal.Lambda

class FaqsBottomSheetLambda(val faqs: Faqs) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheet: ColumnScope, composer: Composer, changed: Int) {
        // 0x51 is 1 + 16 + 64, so skipping needs bit 16 set and bits 1 and 64 clear in changed,
        // plus a composer that allows skipping. For example, changed = 16 skips, while 17 or 80
        // does not.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Sheet column
        composer.startReplaceableGroup(-483455358)
        // Each child's modifier chain starts again from this plain Modifier, so sizes and padding
        // never carry over from one child to the next.
        val modifier = Modifier
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = currentCompositeKeyHash(composer)
        val columnLocals = composer.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val columnContent = materializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new layout node is built from ComposeUiNode.Constructor; on
        // recomposition the existing node at this position is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set writes the policy and locals only when inserting or when the value differs
        // from the remembered one, so unchanged values cause no node update.
        Updater(composer).set(columnPolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater(composer).set(columnLocals, setCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed only on insert or when the remembered value differs from the
        // current hash, which is the same rule Updater.set follows.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            KeyHashOutline.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        ContentOutline.materialize(0, columnContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
        // 20 dp is reused six times: the top and bottom spacers, the handle's corner radius, the
        // title and card top padding, and the row's side padding. Changing it moves all six.
        val large = 20.dp
        Spacer(modifier.height(large), composer, 6)

        // Drag handle
        val handleBoxModifier = modifier.fillMaxWidth(1.0f)
        composer.startReplaceableGroup(733328855)
        val topStart = Alignment.TopStart
        // propagateMinConstraints is false, so the handle keeps its own 50 by 4 dp size instead of
        // taking the box's minimum constraints.
        val handleBoxPolicy = rememberBoxMeasurePolicy(topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val handleBoxKeyHash = currentCompositeKeyHash(composer)
        val handleBoxLocals = composer.currentCompositionLocalMap
        val handleBoxContent = materializerOf(handleBoxModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Here the policy and locals are set through UpdaterOutline. A true result, or a changed
        // remembered hash, triggers the key hash update, where the column used composer.inserting
        // instead.
        if (UpdaterOutline.setPolicyAndLocals(composer, "composer", composer, handleBoxPolicy, setMeasurePolicy, composer, handleBoxLocals, setCompositionLocals) || composer.rememberedValue() != handleBoxKeyHash) {
            KeyHashOutline.update(handleBoxKeyHash, composer, handleBoxKeyHash, setKeyHash)
        }
        ContentOutline.materialize(0, handleBoxContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
        // The bar is 50 by 4 dp and centred in the box. The 20 dp corners add up to 40 dp against
        // a 4 dp height, so the shape scales each corner to 2 dp, half the height, and both ends
        // come out fully round.
        Spacer(with(BoxScopeInstance) { modifier.width(50.dp).height(4.dp).align(Alignment.Center) }.background(AppColors.sheetHandle, RoundedCornerShape(large)), composer, 0)
        // Unwinds the box in reverse: first the group open inside the node, then the node itself,
        // then the two groups started before the node. Dropping or reordering any of these calls
        // unbalances the composer.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Title
        val medium = 16.dp
        val titleModifier = modifier.padding(start = medium, top = large)
        // The title colour comes from a composition local via composer.consume, so it follows the
        // value provided above this sheet; the option label reads it again.
        val localColors = androidx.compose.material3.o0_2.a_5
        val titleColor = (composer.consume(localColors) as androidx.compose.material3.n0_2).i()
        val titleSize = 22.sp
        val weight = FontWeight.Normal
        val fontFamily = AppFonts.family
        // The title is 22 sp with normal weight in AppFonts.family, inset 16 dp from the start and
        // 20 dp below the handle box.
        Text("Do you want to?", titleModifier, titleColor, titleSize, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772598, 0, 130960)

        // Option card
        val cardModifier = modifier.fillMaxWidth(1.0f).clickable(onClick = FaqsOptionClickLambda(faqs)).padding(horizontal = medium).padding(top = large)
        val cardRadius = 12.dp
        // Clip and border both come after the padding and share the 12 dp shape, so the 2 dp
        // border outlines the inner card rather than the whole tap area.
        val cardBoxModifier = cardModifier.clip(RoundedCornerShape(cardRadius)).border(2.dp, AppColors.optionBorder, RoundedCornerShape(cardRadius))
        composer.startReplaceableGroup(733328855)
        val cardBoxPolicy = rememberBoxMeasurePolicy(topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val cardBoxKeyHash = currentCompositeKeyHash(composer)
        val cardBoxLocals = composer.currentCompositionLocalMap
        val cardBoxContent = materializerOf(cardBoxModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        if (UpdaterOutline.setPolicyAndLocals(composer, "composer", composer, cardBoxPolicy, setMeasurePolicy, composer, cardBoxLocals, setCompositionLocals) || composer.rememberedValue() != cardBoxKeyHash) {
            KeyHashOutline.update(cardBoxKeyHash, composer, cardBoxKeyHash, setKeyHash)
        }
        ContentOutline.materialize(0, cardBoxContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)

        // Option row: icon and label
        val rowModifier = modifier.padding(horizontal = large, vertical = 10.dp)
        val centerVertically = Alignment.CenterVertically
        composer.startReplaceableGroup(693286680)
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer)
        composer.startReplaceableGroup(-1323940314)
        val rowKeyHash = currentCompositeKeyHash(composer)
        val rowLocals = composer.currentCompositionLocalMap
        val rowContent = materializerOf(rowModifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        if (UpdaterOutline.setPolicyAndLocals(composer, "composer", composer, rowPolicy, setMeasurePolicy, composer, rowLocals, setCompositionLocals) || composer.rememberedValue() != rowKeyHash) {
            KeyHashOutline.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        ContentOutline.materialize(0, rowContent, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
        // The icon button's own click is EmptyLambda, so taps on the icon go to that no-op handler
        // rather than to the card's click.
        IconButton(EmptyLambda.INSTANCE, null, false, null, FaqsComposables.optionIcon, composer, 24582, 14)
        Text("Post directly on the community feed", null, (composer.consume(localColors) as androidx.compose.material3.n0_2).i(), 16.sp, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130962)
        // Unwinds the row. The card box is then closed the same way, so the row node ends inside
        // the card node.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // This bottom spacer mirrors the 20 dp top spacer; the final four calls then close the
        // column.
        Spacer(modifier.height(large), composer, 6)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
