/*
 * Implements many single-method factory and callback interfaces in one class, and `kind` is read
 * only when creating a document part. The class ranks items, checks capture results for 3A
 * convergence, rebuilds a MediaEntry from a Bundle, and discards or reports errors. It also
 * creates an empty Apache POI document part and opens an XSSF workbook from a stream. Apart from
 * `kind`, no state is kept, so one instance can serve any of these roles.
 */
package app.dispatch

import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import core.ImageCaptureCase
import diagnostics.ErrorReporter
import errors.ErrorHandler
import formats.RankFunction
import formats.RankedItem
import functions.Mapper
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XSLFObjectData
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xssf.model.ThemesTable
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFWorkbookFactory
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import player.BundleCodable
import player.EntryMetadata
import player.MediaEntry
import tasks.FailureListener
import java.io.IOException
import java.io.InputStream

class PartFactory(@JvmField val kind: Int) : CapturePipeline.ResultWaiter.Checker, Mapper, RankFunction, ErrorHandler, BundleCodable.Factory, FailureListener, POIXMLRelation.NoArgConstructor, WorkbookFactory.CreateWorkbook1<Any?> {

    /**
     * The rank is read straight from the RankedItem, and any other type fails the cast.
     */
    override fun rankOf(it: Any?): Int {
        return (it as RankedItem).rank
    }

    override fun map(it: Any?): Any? {
        val it = it as List<*>
        val defaults = ImageCaptureCase.DEFAULT_CONFIG
        return null
    }

    override fun check(result: TotalCaptureResult): Boolean {
        return CapturePipeline.is3aConverged(result, false)
    }

    /**
     * Each field is read under the key from MediaEntry.keyForField(0) through (4). A missing
     * nested bundle falls back to that field's UNSET or EMPTY value instead of failing, so a
     * Bundle holding only some fields still decodes.
     */
    override fun fromBundle(bundle: Bundle): BundleCodable {
        val idKey = MediaEntry.keyForField(0)
        val string: String = bundle.getString(idKey, "")
        val liveKey = MediaEntry.keyForField(1)
        val bundle2: Bundle? = bundle.getBundle(liveKey)
        val liveSettings = if (bundle2 == null) MediaEntry.LiveSettings.UNSET else MediaEntry.LiveSettings.FACTORY.fromBundle(bundle2) as MediaEntry.LiveSettings
        val metadataKey = MediaEntry.keyForField(2)
        val bundle3: Bundle? = bundle.getBundle(metadataKey)
        val metadata = if (bundle3 == null) EntryMetadata.EMPTY else EntryMetadata.FACTORY.fromBundle(bundle3) as EntryMetadata
        val clippingKey = MediaEntry.keyForField(3)
        val bundle4: Bundle? = bundle.getBundle(clippingKey)
        val clipping = if (bundle4 == null) MediaEntry.ClippingProps.UNSET else MediaEntry.ClippingSpec.FACTORY.fromBundle(bundle4) as MediaEntry.ClippingProps
        val requestKey = MediaEntry.keyForField(4)
        val bundle5: Bundle? = bundle.getBundle(requestKey)
        val requestInfo = if (bundle5 == null) MediaEntry.RequestInfo.EMPTY else MediaEntry.RequestInfo.FACTORY.fromBundle(bundle5) as MediaEntry.RequestInfo
        return MediaEntry(string, clipping, null, liveSettings, metadata, requestInfo)
    }

    override fun handleError(e1: Exception) {
        // Errors are ignored.
    }

    override fun onFailure(it: Exception) {
        // Unlike handleError, which discards its exception, failures here are passed on to
        // ErrorReporter.
        ErrorReporter.report(it)
    }

    override fun init(): POIXMLDocumentPart {
        // Kinds 9 to 12 create, in order, a slide picture, a slide embedded object, a sheet
        // picture and a theme table. Every other kind creates a word-processing picture part.
        val it: POIXMLDocumentPart = when (this.kind) {
            9 -> XSLFPictureData()
            10 -> XSLFObjectData()
            11 -> XSSFPictureData()
            12 -> ThemesTable()
            else -> XWPFPictureData()
        }
        return it as POIXMLDocumentPart
    }

    @Throws(IOException::class)
    override fun apply(it: Any?): Workbook? {
        val it = it as InputStream
        return XSSFWorkbookFactory.createWorkbook(it)
    }
}
