/*
 * Gathers listener, emitter, document-part, slideshow, cursor-mapping and bundle-restoring
 * callbacks in one class, and the constructor's kind chooses which part type the two init methods
 * create. Untyped arguments are cast to the expected type and throw ClassCastException on a
 * mismatch. Errors go to AppUtils.reportException.
 */
package app.storage

import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import app.listener.CompletionListener
import app.util3.AppUtils
import app.util5.BundleParser
import app.util5.PlaybackController
import backend.Destination
import dispatch.ListenerGroup
import listeners.ErrorListener
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.sl.usermodel.SlideShow
import org.apache.poi.sl.usermodel.SlideShowFactory
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xslf.usermodel.XSLFSlide
import org.apache.poi.xslf.usermodel.XSLFSlideShowFactory
import org.apache.poi.xssf.usermodel.XSSFDrawing
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFTable
import org.apache.poi.xwpf.usermodel.XWPFNumbering
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import priority.PriorityCodes
import reactive.Emitter
import schedule.GroupSchedule
import transport.Completable
import java.io.InputStream

class ResultDispatcher(val kind: Int)
: ListenerGroup.Event
, POIXMLRelation.NoArgConstructor
, POIXMLRelation.PackagePartConstructor
, CompletionListener
, ErrorListener
, Emitter
, BundleParser.Creator
, LogRepository.LogRowListener
, SlideShowFactory.CreateSlideShow1<Any?> {
	override fun invoke(listener: Any?) {
		(listener as PlaybackController.Listener).onPlaybackEvent()
	}
	override fun init(): POIXMLDocumentPart = when (kind) {
		6 -> XSLFPictureData()
		9 -> XSSFTable()
		10 -> XSSFPictureData()
		else -> XSSFDrawing()
	}
	// The two init overloads use separate kind tables, so kind 6 yields XSLFPictureData without a
	// part but XWPFPictureData here.
	override fun init(part: PackagePart): POIXMLDocumentPart = when (kind) {
		7 -> XSLFSlide(part)
		12 -> XWPFNumbering(part)
		else -> XWPFPictureData(part)
	}
	override fun emit(target: Any?) {
		(target as Completable).complete()
	}

	// Reads from the cursor's current position to its end and turns each row into a Destination.
	// Column 1 gives the name and column 2 the priority code. Column 3 is Base64 text decoded into
	// extras, and a null column gives null extras. An empty cursor yields an empty list.
	override fun map(source: Any?): Any? {
		val cursor = source as Cursor
		val result = ArrayList<Any>()
		while (cursor.moveToNext()) {
			val builder = Destination.builder()
			builder.setName(cursor.getString(1))
			builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)))
			val encodedBlob = cursor.getString(3)
			builder.extras = if (encodedBlob == null) null else Base64.decode(encodedBlob, Base64.DEFAULT)
			result.add(builder.build())
		}
		return result
	}

	override fun onError(e: Exception) {
		AppUtils.reportException(e)
	}
	override fun onComplete(result: Any?) {
		result as String?
	}
	override fun apply(input: Any?): SlideShow<*, *> = XSLFSlideShowFactory.createSlideShow(input as InputStream)
	// Rebuilds a GroupSchedule: each Bundle in the list under key 1 becomes a Group through its
	// CREATOR, and a missing list gives zero groups. Absent keys 2, 3 and 4 fall back to 0, the
	// fixed negative default and 0.
	override fun fromBundle(bundle: Bundle): BundleParser {
		val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(GroupSchedule.key(1))
		val groups = if (parcelableArrayList == null) {
			arrayOf<GroupSchedule.Group>()
		} else {
			Array(parcelableArrayList.size) { i ->
				GroupSchedule.Group.CREATOR.fromBundle(parcelableArrayList[i]) as GroupSchedule.Group
			}
		}
		return GroupSchedule(null,
			groups,
			bundle.getLong(GroupSchedule.key(2), 0L),
			bundle.getLong(GroupSchedule.key(3), -9223372036854775807L),
			bundle.getInt(GroupSchedule.key(4)))
	}
}
