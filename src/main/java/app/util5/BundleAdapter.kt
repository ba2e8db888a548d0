/*
 * Implements several unrelated callback interfaces in one class, so one instance can serve JSON,
 * Bundle, codec, error and POI hooks. The kind given at construction chooses which POI part the
 * two init methods create. The other methods behave the same for every kind.
 */
package app.util5

import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import app.util3.AppUtils
import codec.CodecEntry
import codec.PatternRegistry
import files.FileContents
import json.JsonHelper
import listeners.ErrorListener
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.xslf.usermodel.XSLFFontData
import org.apache.poi.xslf.usermodel.XSLFSlide
import org.apache.poi.xssf.model.CalculationChain
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xwpf.usermodel.XWPFNumbering
import org.apache.poi.xwpf.usermodel.XWPFPictureData

class BundleAdapter(val kind: Int) :
    BundleParser.Factory,
    PatternRegistry.MatchListener,
    JsonHelper.Reader,
    ErrorListener,
    POIXMLRelation.NoArgConstructor,
    POIXMLRelation.PackagePartConstructor {

    /**
     * Reads one JSON object and skips unknown keys; a repeated key keeps its last value. If either
     * field is absent, it throws with every absent name, for example "Missing required properties:
     * filename contents".
     */
    override fun read(`in`: JsonReader): Any {
        var filename: String? = null
        var contents: ByteArray? = null
        `in`.beginObject()
        while (`in`.hasNext()) {
            val name = `in`.nextName()
            when (name) {
                "filename" -> {
                    filename = `in`.nextString() ?: throw NullPointerException("Null filename")
                }
                "contents" -> {
                    val next = `in`.nextString()
                    // Flag 2 is Base64.NO_WRAP. Malformed text makes Base64.decode throw
                    // IllegalArgumentException.
                    contents = Base64.decode(next, 2) ?: throw NullPointerException("Null contents")
                }
                else -> `in`.skipValue()
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        `in`.endObject()
        val missing = (if (filename == null) " filename" else "") + (if (contents == null) " contents" else "")
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return FileContents(filename, contents)
    }

    /**
     * Rebuilds MessageData from a Bundle whose entries sit under MessageData.key(n). Absent text,
     * parcelable and nested-bundle entries simply come back null.
     */
    override fun fromBundle(bundle: Bundle): BundleParser {
        val builder = MessageData.Builder()
        builder.title = bundle.getCharSequence(MessageData.key(0))
        builder.subtitle = bundle.getCharSequence(MessageData.key(1))
        builder.caption = bundle.getCharSequence(MessageData.key(2))
        builder.description = bundle.getCharSequence(MessageData.key(3))
        builder.label = bundle.getCharSequence(MessageData.key(4))
        builder.hint = bundle.getCharSequence(MessageData.key(5))
        builder.footer = bundle.getCharSequence(MessageData.key(6))
        val byteData = bundle.getByteArray(MessageData.key(10))
        // containsKey is checked first because getInt gives 0 for an absent key. With the check,
        // absence yields a null code rather than a fake 0.
        val code = if (bundle.containsKey(MessageData.key(29))) {
            bundle.getInt(MessageData.key(29))
        } else null
        // Cloning means later writes to the Bundle's array never reach the built message.
        builder.byteData = byteData?.clone()
        builder.code = code
        builder.uri = bundle.getParcelable(MessageData.key(11))
        builder.extraA = bundle.getCharSequence(MessageData.key(22))
        builder.extraB = bundle.getCharSequence(MessageData.key(23))
        builder.extraC = bundle.getCharSequence(MessageData.key(24))
        builder.extraD = bundle.getCharSequence(MessageData.key(27))
        builder.extraE = bundle.getCharSequence(MessageData.key(28))
        builder.extraF = bundle.getCharSequence(MessageData.key(30))
        builder.extras = bundle.getBundle(MessageData.key(1000))
        // Each reference is rebuilt by passing its nested bundle to Reference.creator. An absent
        // key or a null bundle leaves that reference unset.
        val creator = Reference.creator
        if (bundle.containsKey(MessageData.key(8))) {
            val refBundle = bundle.getBundle(MessageData.key(8))
            if (refBundle != null) {
                builder.referenceA = creator.create(refBundle) as Reference?
            }
        }
        if (bundle.containsKey(MessageData.key(9))) {
            val refBundle = bundle.getBundle(MessageData.key(9))
            if (refBundle != null) {
                builder.referenceB = creator.create(refBundle) as Reference?
            }
        }
        // Each option is read only when its key exists, so an absent one keeps the builder's value
        // instead of being overwritten with 0 or false.
        if (bundle.containsKey(MessageData.key(12))) {
            builder.option12 = bundle.getInt(MessageData.key(12))
        }
        if (bundle.containsKey(MessageData.key(13))) {
            builder.option13 = bundle.getInt(MessageData.key(13))
        }
        if (bundle.containsKey(MessageData.key(14))) {
            builder.option14 = bundle.getInt(MessageData.key(14))
        }
        if (bundle.containsKey(MessageData.key(15))) {
            builder.flagOption15 = bundle.getBoolean(MessageData.key(15))
        }
        if (bundle.containsKey(MessageData.key(16))) {
            builder.option16 = bundle.getInt(MessageData.key(16))
        }
        if (bundle.containsKey(MessageData.key(17))) {
            builder.option17 = bundle.getInt(MessageData.key(17))
        }
        if (bundle.containsKey(MessageData.key(18))) {
            builder.option18 = bundle.getInt(MessageData.key(18))
        }
        if (bundle.containsKey(MessageData.key(19))) {
            builder.option19 = bundle.getInt(MessageData.key(19))
        }
        if (bundle.containsKey(MessageData.key(20))) {
            builder.option20 = bundle.getInt(MessageData.key(20))
        }
        if (bundle.containsKey(MessageData.key(21))) {
            builder.option21 = bundle.getInt(MessageData.key(21))
        }
        if (bundle.containsKey(MessageData.key(25))) {
            builder.option25 = bundle.getInt(MessageData.key(25))
        }
        if (bundle.containsKey(MessageData.key(26))) {
            builder.option26 = bundle.getInt(MessageData.key(26))
        }
        return MessageData(builder)
    }

    /**
     * Scores 1 for codec names starting with OMX.google and 0 otherwise. A null or non-CodecEntry
     * argument throws at the cast.
     */
    override fun score(mediaCodecInfo: Any?): Int {
        val c = mediaCodecInfo as CodecEntry
        return if (c.name.startsWith("OMX.google")) 1 else 0
    }

    /**
     * Both branches report identically. A null error throws NullPointerException at !! before
     * anything is reported.
     */
    override fun onError(error: Exception?) {
        when (kind) {
            3 -> {
                val e = error!!
                AppUtils.reportException(e)
            }
            else -> {
                val error = error!!
                AppUtils.reportException(error)
            }
        }
    }

    /**
     * Kind 5 gives a PowerPoint slide, kind 7 spreadsheet picture data, and any other kind Word
     * numbering, all built without a package part.
     */
    override fun init(): POIXMLDocumentPart? {
        return when (kind) {
            5 -> XSLFSlide()
            7 -> XSSFPictureData()
            else -> XWPFNumbering()
        }
    }

    /**
     * Parts read from an existing package: kind 6 gives PowerPoint font data, kind 8 a spreadsheet
     * calculation chain, and anything else Word picture data.
     */
    override fun init(part: PackagePart?): POIXMLDocumentPart? {
        return when (kind) {
            6 -> XSLFFontData(part)
            8 -> CalculationChain(part)
            else -> XWPFPictureData(part)
        }
    }
}
