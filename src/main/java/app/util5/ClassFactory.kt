/*
 * A multi-interface adapter in which kind only affects which POI part the no-argument init
 * creates. The other callbacks behave the same for every kind.
 */
package app.util5

import android.os.Bundle
import app.util3.AppUtils
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import datalayer.DataLayer
import events.EventConsumer
import extractor.ExtractorRegistry
import extractor.TrackExtractor
import listeners.ErrorListener
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xslf.usermodel.XSLFTableStyles
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFVBAPart
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import java.lang.reflect.Constructor

class ClassFactory(val kind: Int) :
    BundleParser.Factory,
    EventConsumer,
    ExtractorRegistry.Loader.ExtractorHook,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    ErrorListener,
    POIXMLRelation.NoArgConstructor {

    /**
     * Looks up the extractor class by name at run time. If the class is absent, this throws
     * ClassNotFoundException. If it has no public no-argument constructor, it throws
     * NoSuchMethodException. asSubclass throws ClassCastException when the class is not a
     * TrackExtractor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun newConstructor(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(TrackExtractor::class.java)
            .getConstructor()
    }

    /**
     * A null event fails at !! before dispatch.
     */
    override fun accept(data: Any?) {
        val q = data as DataLayer.DataPair?
        q!!.dispatch()
    }

    override fun apply(v: CornerSize?): CornerSize {
        return MaskableFrameLayout.b(v)
    }

    override fun fromBundle(bundle: Bundle): BundleParser {
        // An absent version key reads as -1, which never equals 0, so false is passed to the
        // check.
        val version = bundle.getInt(BundleFieldParser.key(0), -1)
        androidx.activity.q_2.k(version == 0)
        // Key 2's flag is used only when key 1 is true. Otherwise the no-argument
        // BundleFieldParser is built.
        return if (bundle.getBoolean(BundleFieldParser.key(1), false)) {
            BundleFieldParser(bundle.getBoolean(BundleFieldParser.key(2), false))
        } else {
            BundleFieldParser()
        }
    }

    override fun onError(error: Exception?) {
        val e = error!!
        AppUtils.reportException(e)
    }

    /**
     * Kinds 6 and 7 give PowerPoint parts, kinds 8 and 9 spreadsheet parts, and anything else Word
     * picture data.
     */
    override fun init(): POIXMLDocumentPart? {
        return when (kind) {
            6 -> XSLFPictureData()
            7 -> XSLFTableStyles()
            8 -> XSSFPictureData()
            9 -> XSSFVBAPart()
            else -> XWPFPictureData()
        }
    }
}
