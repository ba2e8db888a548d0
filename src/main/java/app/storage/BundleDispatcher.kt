/*
 * Packs several single-method callback and factory interfaces into one class, and the
 * constructor's kind picks how the branching methods behave. Each untyped argument is cast to the
 * type the method needs, so a wrong type throws ClassCastException. Failures passed to onError go
 * to AppUtils.reportException.
 */
package app.storage

import android.database.Cursor
import android.os.Bundle
import app.util3.AppUtils
import app.util5.BundleParser
import app.util5.ParcelableStates
import dispatch.ValueConsumer
import listeners.ErrorListener
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xslf.usermodel.XSLFSlideLayout
import org.apache.poi.xssf.model.CalculationChain
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFWorkbookFactory
import org.apache.poi.xwpf.usermodel.XWPFSettings
import session.events.SessionListener
import tracks.selection.GridState
import java.io.File

class BundleDispatcher(val kind: Int)
: BundleParser.Creator
, ValueConsumer
, ErrorListener
, POIXMLRelation.NoArgConstructor
, POIXMLRelation.PackagePartConstructor
, WorkbookFactory.CreateWorkbook2<Any?, Any?>
, LogRepository.LogRowListener {
	override fun accept(listener: Any?) {
		(listener as SessionListener).onSessionEvent()
	}

	// Kinds 6, 8 and 9 each get their own empty part type, and every other kind, including 1, gets
	// XWPFSettings.
	override fun init(): POIXMLDocumentPart = when (kind) {
		6 -> XSLFPictureData()
		8 -> XSSFPictureData()
		9 -> CalculationChain()
		else -> XWPFSettings()
	}
	override fun apply(file: Any?, readOnly: Any?): Workbook =
		XSSFWorkbookFactory.createWorkbook(file as File, readOnly as Boolean)

	override fun init(part: PackagePart): POIXMLDocumentPart = XSLFSlideLayout(part)
	override fun onError(e: Exception) {
		AppUtils.reportException(e)
	}

	// Kind 1 reads a TimingConfig from five keyed entries and falls back to the fixed negative
	// defaults for absent keys; every other kind reads a GridState.
	override fun fromBundle(bundle: Bundle): BundleParser {
		return when (kind) {
			1 -> ParcelableStates.TimingConfig(
				bundle.getLong(ParcelableStates.TimingConfig.key(0), -9223372036854775807L),
				bundle.getLong(ParcelableStates.TimingConfig.key(1), -9223372036854775807L),
				bundle.getLong(ParcelableStates.TimingConfig.key(2), -9223372036854775807L),
				bundle.getFloat(ParcelableStates.TimingConfig.key(3), -3.4028235E38f),
				bundle.getFloat(ParcelableStates.TimingConfig.key(4), -3.4028235E38f)
			)
			else -> {
				val index = bundle.getInt(GridState.key(0), -1)
				val intArray = bundle.getIntArray(GridState.key(1))
				val secondIndex = bundle.getInt(GridState.key(2), -1)
				// Missing indices default to -1, and this check receives whether both are
				// non-negative; a missing int array makes the non-null assertion below throw
				// NullPointerException.
				androidx.activity.q_2.k(index >= 0 && secondIndex >= 0)
				GridState(index, secondIndex, intArray!!)
			}
		}
	}

	// True when the cursor holds at least one row, false for an empty result.
	override fun map(source: Any?): Any? = (source as Cursor).count > 0
}
