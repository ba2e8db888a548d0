/*
 * Holds a listener-set event that ignores its listener and arguments, plus stateless helpers. They
 * cover an XMLBeans schema lookup, two composer call sequences, and mappers that return the text
 * "null" for unknown codes.
 */
package app.compat

import com.google.android.exoplayer2.util.ListenerSet
import kotlin.jvm.internal.Intrinsics
import org.apache.xmlbeans.SchemaComponent
import org.apache.xmlbeans.XmlBeans

class StateConsumer(eventTime: af.b_2.a_2?, flag: Boolean) : ListenerSet.Event<af.b_2> {
    override fun invoke(listener: af.b_2) {
    }

    companion object {
        @JvmStatic
        fun resolveSchemaComponent(clazz: Class<*>, str: String, str2: String): SchemaComponent {
            // Loads the type system named str through the class's own loader, then resolves str2
            // as a handle within it.
            return XmlBeans.typeSystemForClassLoader(clazz.classLoader, str).resolveHandle(str2)
        }

        @JvmStatic
        fun dispatchIndexed(number: Number, value: t0.h1_2.b_2?, message: String, composer: r1.l_2, key: Int) {
            number.toInt()
            // Throws if value is null, before composer.D runs.
            Intrinsics.checkNotNullParameter(value, message)
            composer.D(key)
        }

        @JvmStatic
        fun flushAll(composer: r1.m_2) {
            composer.L()
            composer.f()
            composer.L()
            composer.L()
        }

        @JvmStatic
        fun monthName(i: Int): String {
            if (i == 1) {
                return "PREVIOUS_MONTH"
            }
            // 1 gives PREVIOUS_MONTH, 2 falls through to THIS_MONTH, 3 gives NEXT_MONTH, and
            // anything else gives "null".
            if (i != 2) {
                return if (i == 3) "NEXT_MONTH" else "null"
            }
            return "THIS_MONTH"
        }

        @JvmStatic
        fun syncStateName(i: Int): String {
            if (i == 1) {
                return "HAS_LOCAL_MUTATIONS"
            }
            if (i != 2) {
                return if (i == 3) "SYNCED" else "null"
            }
            return "HAS_COMMITTED_MUTATIONS"
        }
    }
}
