/*
 * Acts as a two-argument function that either calls composer.k() or builds one clickable block. A
 * modifier sized from widthFraction gets a GptChatClickAction built from message, chatActivity,
 * prompt and inputState, and goes through composer along with a column policy and local values.
 * Then message is passed to jb_2.b with a style, a color and AppFonts.fontFamily, the style and
 * color being read from composer. No state is kept between calls.
 */
package app.chat

import androidx.compose.material3.j1_2
import androidx.compose.material3.jb_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.o0_2
import androidx.compose.material3.pb_2
import androidx.compose.material3.qb_2

import app.compose.hash.CompositeKeyHashHelper
import app.compose.node.NodeMaterializer
import app.design.fonts.AppFonts

import com.torvavik.screens.gptWrappers.GPTChatActivity

import r1.g4_2
import r1.l_2
import r1.z1_2

class GptChatCardContent(
    private val widthFraction: Float,
    private val message: String,
    private val chatActivity: GPTChatActivity,
    private val prompt: String,
    private val inputState: z1_2<String>,
    private val contentFlags: Int
) : Function2<l_2, Int, Unit> {

    override fun invoke(composer: l_2, changed: Int) {
        // Only bits 0, 1 and 3 of changed are tested. changed = 2 gives 2 and 11 = 2, so
        // composer.c() decides; changed = 6 also gives 2 because bit 2 is masked away; changed = 3
        // gives 3 and always builds the block.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.k()
        } else {
            val modifierCompanion = androidx.compose.ui.e_2.a_2.c
            // The first modifier step gets 60% of widthFraction, so 0.5 becomes 0.3; the Double
            // product is narrowed back to Float.
            val cardModifier = f2.h_2.a(
                androidx.compose.foundation.layout.f_2.t(modifierCompanion, (widthFraction * 0.6).toFloat()),
                g1.g.a(12)
            )
            val clickableModifier = androidx.compose.foundation.f_2.d(
                cardModifier,
                null,
                GptChatClickAction(message, chatActivity, prompt, inputState),
                63
            )

            // Column that holds the message text
            composer.D(-483455358)
            val columnPolicy = z0.q_2.a(z0.d_2.c, d2.a_2.a_3.m, composer)
            composer.D(-1323940314)
            val compositeKeyHash = r1.i_2.a(composer)
            val localMap = composer.d()
            val nodeConstructor = x2.e_2.a_2.b_5
            val materializer = v2.b0_2.b(clickableModifier)
            if (composer.v() !is r1.e_2) {
                r1.i_2.c()
            }
            composer.h()
            if (composer.t()) {
                composer.b(nodeConstructor)
            } else {
                composer.e()
            }
            g4_2.b(composer, columnPolicy, x2.e_2.a_2.f_4)
            g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
            val setCompositeKeyHash = x2.e_2.a_2.i
            if (composer.t() || composer.E() != compositeKeyHash) {
                CompositeKeyHashHelper.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeMaterializer.materialize(0, materializer, j1_2.e(composer, "composer", composer), composer, 2058660585)

            val textStyle = (composer.y(qb_2.a_5) as pb_2).l
            val textColor = (composer.y(o0_2.a_5) as n0_2).k()
            val fontFamily = AppFonts.fontFamily
            // The flags argument keeps only bits 4 to 6 of contentFlags, moved down to bits 1 to
            // 3. For example, 0x70 shifts to 0xE, stays 0xE after the mask and becomes 0x18003E,
            // while 8 shifts to 1, masks to 0 and leaves 0x180030.
            jb_2.b(
                message,
                androidx.compose.foundation.layout.e_2.f(
                    androidx.compose.foundation.layout.f_2.f(modifierCompanion, 1.0f),
                    8
                ),
                textColor, 0L, null, null, fontFamily, 0L, null, null, 0L, 2, false, 3, 0, null, textStyle,
                composer, ((contentFlags shr 3) and 0xe) or 0x180030,
                3120, 55224
            )
            c0.p_2.b(composer)
        }
    }
}
