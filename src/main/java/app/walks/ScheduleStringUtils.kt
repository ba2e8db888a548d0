/*
 * Small static helpers, exposed through the companion, for a rounded Compose background,
 * integer-flag argument checks, string assembly and type-code labels. The class itself implements
 * ef.l_2 by returning a one-element array from b.
 */
package app.walks

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.io.IOException
import kotlin.jvm.internal.Intrinsics
import org.apache.xmlbeans.impl.schema.SchemaTypeCodePrinter

class ScheduleStringUtils : ef.l_2 {
    companion object {
        // Applies a rounded background, then opens a replaceable group on the composer.
        @JvmStatic
        fun backgroundModifier(cornerRadius: Float, modifier: Modifier, color: Color, composer: Composer, key: Int): Modifier {
            val result = modifier.background(
                color = color,
                shape = RoundedCornerShape(cornerRadius.dp)
            )
            composer.startReplaceableGroup(key)
            return result
        }

        /**
         * The Int acts as a flag: zero means the check failed, so the message goes through
         * Intrinsics.j, the exception is passed to Intrinsics.l with that class's name, and then
         * it is thrown. Any nonzero value returns without effect.
         */
        @JvmStatic
        fun checkArgument(expression: Int, errorMessage: String) {
            if (expression == 0) {
                val exception = IllegalArgumentException(Intrinsics.j(errorMessage))
                Intrinsics.l(Intrinsics::class.java.name, exception)
                throw exception
            }
        }

        /**
         * The full text is built first, so the writer gets a single emit call: prefix "public ",
         * name "Foo" and suffix ";" give "public Foo;".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun emitConcatenated(
            prefix: String,
            name: String,
            suffix: String,
            writer: SchemaTypeCodePrinter
        ) {
            writer.emit(buildString {
                append(prefix)
                append(name)
                append(suffix)
            })
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String, level: String, previous: String, last: String) {
            builder.append(first)
            builder.append(level)
            builder.append(previous)
            builder.append(last)
        }

        /**
         * Only codes 1 and 2 have labels; every other code, including 0 and negatives, returns the
         * four-letter text "null", not a null reference.
         */
        @JvmStatic
        fun typeName(typeCode: Int): String {
            return when (typeCode) {
                1 -> "PRIMITIVE"
                2 -> "CONSTRUCTED"
                else -> "null"
            }
        }


    }

    override fun b(): Array<ef.h_2> {
        return arrayOf(hf.b_2())
    }
}
