/*
 * Implements several single-method callback interfaces with one class, and the op field chooses
 * the behavior where a method has more than one. op selects the result in fromBundle (3 against
 * any other value), init (9 to 12 against any other value) and map (0 against any other value).
 * The remaining methods ignore op: they build a workbook, report a failure, send a playback
 * failure to a listener, or unwrap a token task.
 */
package app.dispatch

import android.database.Cursor
import android.os.Bundle
import appcheck.TokenResult
import arch.Mapper
import com.google.android.gms.tasks.Task
import com.torvavik.screens.chat.MainChatActivity
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XSLFObjectData
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xssf.model.ThemesTable
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFWorkbookFactory
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import player.Bundled
import player.MediaEntry
import player.PlaybackFailure
import player.PlayerApi
import player.PlayerImpl
import player.TimeoutError
import playerutil.Listeners
import reporting.ErrorReporter
import taskkit.FailureListener
import taskkit.ResultContinuation
import taskkit.SuccessStep
import taskkit.TaskFactory
import tracks.selection.SelectionParameters
import java.io.IOException

class ResultMapper(@JvmField val op: Int) : Mapper, Listeners.Event, Bundled.Creator, ResultContinuation,
    SuccessStep, FailureListener, POIXMLRelation.PackagePartConstructor,
    WorkbookFactory.CreateWorkbook1<Any> {
    override fun apply(o1: Any): Workbook {
        return XSSFWorkbookFactory.a(o1)
    }

    override fun fromBundle(bundle: Bundle): Bundled {

        // op 3 rebuilds clipping properties; every other op rebuilds selection parameters from the
        // same bundle.
        return when (op) {
            3 -> {
                val builder = MediaEntry.Clipping.Builder()
                // A missing start key reads as 0, and the condition checked next requires the
                // start not to be negative.
                val privacyLevelOrdinal = bundle.getLong(MediaEntry.Clipping.key(0), 0)
                androidx.activity.q_2.k(privacyLevelOrdinal >= 0)
                builder.startMs = privacyLevelOrdinal
                // A missing end key reads as Long.MIN_VALUE, which the check accepts along with
                // any non-negative value. A bundle with no keys at all gives start 0, end
                // Long.MIN_VALUE and all three flags false.
                val orientationOrdinal = bundle.getLong(
                    MediaEntry.Clipping.key(1),
                    Long.MIN_VALUE
                )
                androidx.activity.q_2.k(orientationOrdinal == Long.MIN_VALUE || orientationOrdinal >= 0)
                builder.endMs = orientationOrdinal
                builder.relativeToLiveWindow = bundle.getBoolean(MediaEntry.Clipping.key(2), false)
                builder.relativeToDefaultPosition = bundle.getBoolean(MediaEntry.Clipping.key(3), false)
                builder.startsAtKeyFrame = bundle.getBoolean(MediaEntry.Clipping.key(4), false)
                MediaEntry.ClippingProps(builder)
            }

            else -> {
                val defaults = SelectionParameters.DEFAULTS
                val builder = SelectionParameters.Builder(bundle)
                SelectionParameters(builder)
            }
        }
    }

    override fun onFailure(e: Exception) {
        val initMarker = MainChatActivity.initMarker
        val reporter = ErrorReporter.INSTANCE
        ErrorReporter.report(e)
    }

    @Throws(IOException::class)
    override fun init(part: PackagePart): POIXMLDocumentPart {
        // Any op outside 9 to 12 builds a Word picture part.
        return when (op) {
            9 -> XSLFPictureData(part)
            10 -> XSLFObjectData(part)
            11 -> XSSFPictureData(part)
            12 -> ThemesTable(part)
            else -> XWPFPictureData(part)
        }
    }

    override fun invoke(o1: Any?) {
        val result = o1 as PlayerApi.Listener
        val initMarker = PlayerImpl.initMarker
        // Each listener passed in gets a new failure object carrying a timeout cause.
        val timeout = TimeoutError(1)
        result.onError(PlaybackFailure(2, timeout, 1003))
    }

    override fun then(task: Task<*>): Any? {
        // On success the task's result must be a TokenResult, and its token becomes the completed
        // value. On failure the original exception is carried into the failed task.
        return if (task.isSuccessful) {
            TaskFactory.completed((task.result as TokenResult).token())
        } else {
            TaskFactory.failed(task.exception)
        }
    }

    override fun map(o1: Any?): Any? {
        return when (op) {
            // Returns true only if some element equals Boolean true, so an empty list, or one
            // holding only false or null, gives false.
            0 -> (o1 as List<*>).contains(true)
            else -> (o1 as Cursor).getLong(0)
        }
    }

    override fun then(o1: Any?): Task<*> {
        val config = o1 as com.google.firebase.remoteconfig.internal.a_2.a_3
        // Always completes with null, whatever configuration is passed in.
        return TaskFactory.completed(null)
    }
}
