/*
 * Implements several factory and listener interfaces in one class, with the type code given at
 * construction changing behaviour only in the methods that branch on it. Each interface method is
 * independent of the others and keeps no state between calls. Callers choose an instance by type
 * code and invoke the one method they need.
 */
package callbacks

import android.database.Cursor
import android.os.Bundle
import com.google.common.collect.j0_2
import datalayer.DataLayer
import app.storage.LogRepository
import media.BundleLists
import media.ValueConsumer
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xslf.usermodel.XSLFTableStyles
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFVBAPart
import org.apache.poi.xssf.usermodel.XSSFWorkbookFactory
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import app.util5.BundleParser
import tasks.ErrorListener
import tracks.Track
import tracks.TrackList
import app.util3.AppUtils

/**
 * Generic typed callback wrapper. Single-method interfaces implemented once,
 * instantiated with a type tag to select which callback shape to use.
 */
class TypedCallback(@JvmField val type: Int) :
    BundleParser.Factory,
    ErrorListener,
    LogRepository.LogRowListener,
    POIXMLRelation.PackagePartConstructor,
    WorkbookFactory.CreateWorkbook0,
    ValueConsumer {

    override fun fromBundle(bundle: Bundle): BundleParser {
        // The key is the integer 0 in base 36, which is the string "0".
        val bundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, Character.MAX_RADIX))
        // A missing list falls back to j0_2.e instead of being parsed with the track factory.
        val tracks = if (bundles == null) j0_2.e else BundleLists.parseAll(Track.FACTORY, bundles)
        return TrackList(tracks)
    }

    /**
     * Types 9 to 12 build XSLF picture data, XSLF table styles, XSSF picture data and an XSSF VBA
     * part. Any other type builds XWPFPictureData, and every branch wraps the given package part.
     */
    override fun init(part: PackagePart): POIXMLDocumentPart = when (type) {
        9 -> XSLFPictureData(part)
        10 -> XSLFTableStyles(part)
        11 -> XSSFPictureData(part)
        12 -> XSSFVBAPart(part)
        else -> XWPFPictureData(part)
    }

    /**
     * Returns a workbook from XSSFWorkbookFactory whatever the type is.
     */
    override fun apply(): Workbook = XSSFWorkbookFactory.createWorkbook()

    override fun mapRow(o: Any?): Any? {
        val cursor = o as Cursor
        // Advances the cursor by one row and returns column 0 as a Long, or null once there is no
        // next row.
        return if (!cursor.moveToNext()) null else cursor.getLong(0)
    }

    /**
     * The value must be a DataPair, which handles itself; any other value throws
     * ClassCastException.
     */
    override fun accept(o: Any?) { (o as DataLayer.DataPair).handle() }

    override fun onError(e: Exception) {
        // Every type reports the exception through AppUtils.
        when (type) {
            7 -> {
                AppUtils.reportException(e)
            }
            else -> AppUtils.reportException(e)
        }
    }
}
