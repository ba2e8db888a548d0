/*
 * Implements several unrelated single-method interfaces in one class, so each instance can be
 * handed to whichever caller needs one of those callbacks. Only the two POI part constructors read
 * type; every other method ignores it.
 */
package app.dispatch

import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import app.util3.AppUtils
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.OnFailureListener
import java.io.IOException
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.xslf.usermodel.XSLFFontData
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xssf.model.SharedStringsTable
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import app.dispatch.r0_2

class PictureDataFactory(private val type: Int,
) : r0_2.e_2.a_2,
    ze.h_2.a_2<ze.s0_2.h_2>,
    qf.r_2.f_2<qf.n_2>,
    uk.a_2.a_3<Any>,
    OnFailureListener,
    POIXMLRelation.PackagePartConstructor,
    POIXMLRelation.NoArgConstructor {

    @Throws(IOException::class)
    override fun a(reader: JsonReader): Any = uk.a_2.d(reader)

    override fun b(result: TotalCaptureResult): Boolean = r0_2.a(result, true)

    override fun c(bundle: Bundle): ze.s0_2.h_2 {
        // Missing bundle keys leave the matching builder field null.
        val builder = ze.s0_2.h_2.a_2()
        builder.a = bundle.getParcelable<Uri>(ze.s0_2.h_2.a(0))
        builder.b = bundle.getString(ze.s0_2.h_2.a(1))
        builder.c = bundle.getBundle(ze.s0_2.h_2.a(2))
        return ze.s0_2.h_2(builder)
    }

    // software decoders rank first; the raw MTK audio decoder is avoided before API 26
    override fun d(o: qf.n_2): Int {
        val name = o.a
        // Example: OMX.google.aac.decoder scores 1; OMX.MTK.AUDIO.DECODER.RAW scores -1 below SDK
        // 26 and 0 from 26 on; any other name scores 0.
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    override fun onFailure(e: Exception) {
        AppUtils.logException(e)
    }

    /**
     * Type 6 yields an empty XSLFFontData; every other type yields an XWPFPictureData.
     */
    override fun init(): POIXMLDocumentPart = when (type) {
        6 -> XSLFFontData()
        else -> XWPFPictureData()
    }

    @Throws(IOException::class)
    override fun init(part: PackagePart): POIXMLDocumentPart = when (type) {
        5 -> XSLFPictureData(part)
        7 -> XSSFPictureData(part)
        else -> SharedStringsTable(part)
    }
}
