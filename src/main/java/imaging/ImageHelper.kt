/*
 * Implements Factory, Recycler and Resolvable. create wraps a Decoder taken from a ServiceLocator,
 * recycle2 frees a Bitmap, and getIntValue reads from MeasurementSettings. The companion walks a
 * class and its superclasses to find and read a field by name, turning failures into null. It also
 * holds ImageFormat constants compared by identity, and helpers that pack two floats into one
 * Long.
 */
package imaging

import android.graphics.Bitmap
import com.appsflyer.R
import com.google.android.gms.internal.measurement.MeasurementSettings
import fn.Decoder
import fn.DecoderImpl
import h2.VectorFloats
import h2.VectorPacker
import io.flutter.embedding.engine.renderer.FlutterRenderer
import java.lang.reflect.Field
import mk.Factory
import mk.ServiceLocator
import qa.Recycler
import r5.RendererHolder
import td.Callback
import v2.Scalar
import wd.OptionsWrapper
import wi.Resolvable
import wi.ResolverRegistry
import xb.ImageFormat
import app.media.AttributeBuilder
import app.media.Attributes

class ImageHelper : Factory, Recycler, Resolvable {

    companion object {
        var cachedInstance: ImageHelper? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards;
         * instance1, instance2 and instance3 are separate objects.
         */
        fun getInstance(): ImageHelper {
            if (cachedInstance == null) {
                cachedInstance = ImageHelper()
            }
            return cachedInstance!!
        }

        var rendererHolder: RendererHolder? = null
        val instance1 = ImageHelper()
        val instance2 = ImageHelper()

        val attrs1 = intArrayOf(
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            R.attr.alpha,
            com.app.torvavik.R.attr.lStar
        )
        val attrs2 = intArrayOf(
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            com.app.torvavik.R.attr.fontProviderSystemFontFamily
        )
        val attrs3 = intArrayOf(
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
        )
        val attrs4 = intArrayOf(
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
        )
        val attrs5 = intArrayOf(
            android.R.attr.color,
            android.R.attr.offset
        )

        /**
         * Scans declaredFields, private ones included, of c and then of each superclass, stopping
         * before Object, so Object's own fields never match. The nearest declaration wins when a
         * name is shadowed. If nothing matches, it throws NoSuchFieldException.
         */
        fun findDeclaredField(c: Class<*>, fieldName: String): Field {
            var currentClass: Class<*> = c
            while (currentClass != Any::class.java) {
                for (field in currentClass.declaredFields) {
                    if (fieldName == field.name) {
                        return field
                    }
                }
                currentClass = currentClass.superclass
            }
            throw NoSuchFieldException("Field $fieldName not found for class $c")
        }

        /**
         * Uses the same upward walk with one extra rule. When fieldName is exactly
         * "flutterRenderer", a field whose type name equals FlutterRenderer's class name, ignoring
         * case, also matches. Each field is tested by name, then by type, so a field named
         * renderer of that type wins if listed before one named flutterRenderer.
         */
        fun findRendererField(c: Class<*>, fieldName: String): Field {
            var currentClass: Class<*> = c
            while (currentClass != Any::class.java) {
                for (field in currentClass.declaredFields) {
                    if (fieldName == field.name) {
                        return field
                    }
                    if (fieldName == "flutterRenderer") {
                        if (field.type.name.equals(FlutterRenderer::class.java.getName(), ignoreCase = true)) {
                            return field
                        }
                    }
                }
                currentClass = currentClass.superclass
            }
            throw NoSuchFieldException("Field $fieldName not found for class $c")
        }

        /**
         * Returns null when target is null, the field is missing or the read fails, since every
         * Throwable is caught; a field holding null looks the same.
         */
        fun readFieldSafely(target: Any?, fieldName: String): Any? {
            return try {
                findDeclaredField(target!!.javaClass, fieldName).apply {
                    isAccessible = true
                }.get(target)
            } catch (th: Throwable) {
                null
            }
        }

        @JvmStatic
        fun readRendererField(target: Any?, fieldName: String): Any? {
            return try {
                findRendererField(target!!.javaClass, fieldName).apply {
                    isAccessible = true
                }.get(target)
            } catch (e: Exception) {
                null
            }
        }

        val instance3 = ImageHelper()

        val imageFormat1 = ImageFormat("JPEG")
        val imageFormat2 = ImageFormat("PNG")
        val imageFormat3 = ImageFormat("GIF")
        val imageFormat4 = ImageFormat("BMP")
        val imageFormat5 = ImageFormat("ICO")
        val imageFormat6 = ImageFormat("WEBP_SIMPLE")
        val imageFormat7 = ImageFormat("WEBP_LOSSLESS")
        val imageFormat8 = ImageFormat("WEBP_EXTENDED")
        val imageFormat9 = ImageFormat("WEBP_EXTENDED_WITH_ALPHA")
        val imageFormat10 = ImageFormat("WEBP_ANIMATED")
        val imageFormat11 = ImageFormat("HEIF")
        val imageFormat12 = ImageFormat("DNG")

        /**
         * Checks whether this image is in one of the static (non-animated) WEBP formats.
         *
         * @return whether it's a static webp format
         */
        fun isWebpFormat(imageFormat: ImageFormat): Boolean {
            // Uses reference equality, so only these four constants match; WEBP_ANIMATED and any
            // other ImageFormat built with the same name return false.
            return imageFormat === imageFormat6 || imageFormat === imageFormat7 ||
                    imageFormat === imageFormat8 || imageFormat === imageFormat9
        }

         /**
          * Puts x's float bits in the high 32 bits and y's in the low 32. The mask matters because
          * toLong sign-extends: y = -1f (0xBF800000) would otherwise fill the high half with ones.
          * For example, packFloatPair(1f, 2f) = 0x3F80000040000000.
          */
         fun packFloatPair(x: Float, y: Float): Long {
            return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
        }

         /**
          * Unpacks with VectorFloats, multiplies x by Scalar.scaleX(scale) and y by
          * Scalar.scaleY(scale), then repacks with VectorPacker.pack.
          */
         fun scaleVector(vector: Long, scale: Long): Long {
            return VectorPacker.pack(
                VectorFloats.x(vector) * Scalar.scaleX(scale),
                VectorFloats.y(vector) * Scalar.scaleY(scale)
            )
        }

        /**
         * Puts fontName under descriptionResId, then fontSize under fontSizeResId, then returns a
         * single build() result.
         */
        fun addAttributesAndBuild(
            textBlobBuilder: AttributeBuilder,
            fontName: String, descriptionResId: Int,
            fontSize: String, fontSizeResId: Int
        ): Attributes {
            textBlobBuilder.put(descriptionResId, fontName)
            textBlobBuilder.put(fontSizeResId, fontSize)
            return textBlobBuilder.build()
        }

        /**
         * Throws NullPointerException for null and otherwise does nothing; checkProvidesNonNullAlt
         * behaves identically.
         */
        fun checkProvidesNonNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        fun checkProvidesNonNullAlt(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Only isVisible and isFocusable can be set; the fourth OptionsWrapper argument is always
         * false.
         */
        fun createOptionsWrapper(
            options: Callback,
            isVisible: Boolean = false,
            isFocusable: Boolean = false
        ): OptionsWrapper {
            return OptionsWrapper(options, isVisible, isFocusable, false)
        }
    }

    /**
     * Looks up a Decoder on every call and wraps it in a new DecoderImpl.
     */
    override fun create(x: ServiceLocator): Any {
        return DecoderImpl(x.get(Decoder::class.java))
    }

    /**
     * The cast makes null throw NullPointerException and a non-Bitmap throw ClassCastException
     * before recycle runs.
     */
    override fun recycle2(bitmap: Any?) {
        (bitmap as Bitmap).recycle()
    }

    /**
     * Reads ResolverRegistry.all and discards the value, then returns
     * MeasurementSettings.INSTANCE.flags().f() converted with toInt.
     */
    override fun getIntValue(): Int {
        ResolverRegistry.all
        return MeasurementSettings.INSTANCE.flags().f().toInt()
    }
}
