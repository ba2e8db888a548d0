/*
 * Emits a topic card as a single layout node with a background modifier. The topic's imageUrl is
 * passed to the first child call and its name to the second. The node is created while inserting
 * and reused on recomposition, with the measure policy, composition locals and key hash written
 * onto it. The whole body is skipped when the changed bits and the composer allow it.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.background
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.torvavik.model.home.TopicModel
import theme.appFontFamily

class TopicCardContent(
    private val topic: TopicModel
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedBits: Int) {
        // Skips only when the changed bits masked with 0xb equal 2 and the composer is skipping;
        // e.g. bits 0x6 mask to 0x2 and may skip, while 0x4 masks to 0 and always composes.
        if ((changedBits and 0xb) != 2 || !composer.skipping) {
            val modifier = Modifier.background(i2.z_2.g_3, RectangleShape)
            val horizontalAlignment = d2.a_2.a_3.n

            // Column: topic image on top, topic name below
            composer.startReplaceableGroup(-483455358)
            // Computed with this composer before the node opens, so it can be set on the node
            // below.
            val measurePolicy = z0.q_2.a(z0.d_2.c, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            // The key hash and locals are read before the node is created and written onto it
            // right after.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val content = modifierMaterializerOf(modifier)
            // Fails through invalidApplier when the composer's applier is not an Applier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new layout node is created from the factory; on recomposition the
            // existing node is used instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in a slot and applied again only when inserting or when it
            // differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // Materializes the background modifier for the node before the child content is
            // emitted.
            content(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // First child: gets the topic's imageUrl and a modifier built from Modifier and 1.0f.
            d7.o_2.a(
                topic.imageUrl,
                null,
                androidx.compose.foundation.layout.b_2.a(Modifier, 1.0f),
                null,
                null,
                null,
                v2.f_2.a_2.a,
                0.0f,
                null,
                0,
                composer,
                1573296,
                952
            )
            val padding = 10f
            // The name falls back to an empty string when null; the local padding 10f goes to
            // every side argument except the second, which is 12f.
            k1.ba_2.b(
                (
                        topic.name
                            ?: ""),
                androidx.compose.foundation.layout.e_2.i(Modifier, padding, 12f, padding, padding),
                i2.z_2.c,
                com.google.android.gms.internal.cast.y0_2.g(14),
                null,
                j3.b0_2.n,
                appFontFamily,
                0L,
                null,
                p3.h_2(3),
                0L,
                0,
                false,
                3,
                0,
                null,
                null,
                composer,
                1772928,
                3072,
                122256
            )

            // Closes the content group, then the node, then the two outer groups; this nesting
            // must mirror the starts above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            // When skipping, the stored groups and the node are kept as they were.
            composer.skipToGroupEnd()
        }
    }
}
