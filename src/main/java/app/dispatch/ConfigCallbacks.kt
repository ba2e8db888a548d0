/*
 * Groups unrelated callback implementations in one class; the constructor's kind picks the branch
 * inside apply, onToggle, the no-arg init and onConfigureTab. apply either returns true or
 * serializes a CrashReport to UTF-8 JSON bytes, and onToggle either registers an event-tracking
 * settings callback or submits an indexing job. The rest ignore kind: fromBundle rebuilds a
 * PlaybackTimeline.Span, getTargetSdk reads the app's target SDK, then always yields 403, and
 * failures go to ErrorReporter.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import app.convert.ValueConverter
import app.crash.CrashReport
import app.events.EventTracker
import app.events.TrackerCallback
import app.function.ValueMapper
import app.indexing.IndexJob
import app.indexing.Indexer
import app.logging.ErrorReporter
import app.platform.FeatureChecker
import app.platform.SettingsLoader
import app.util5.BundleParser
import app.player.PlaybackTimeline
import app.player.ads.AdState
import app.safety.ReflectionGuard
import app.sdk.SdkCore
import app.serialization.ReportJson
import app.tasks.ErrorListener
import app.tasks.SuccessListener
import app.version.VersionInfo
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.IOException
import java.io.StringWriter
import java.nio.charset.Charset
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFSheet
import org.apache.poi.xwpf.usermodel.XWPFHeader
import org.apache.poi.xwpf.usermodel.XWPFPictureData

class ConfigCallbacks(val kind: Int) :
    ValueMapper,
    FeatureChecker.Callback,
    BundleParser.Creator,
    VersionInfo.Extractor,
    ValueConverter,
    SuccessListener,
    ErrorListener,
    TabLayoutMediator.TabConfigurationStrategy,
    POIXMLRelation.NoArgConstructor,
    POIXMLRelation.PackagePartConstructor {
    override fun apply(o: Any?): Any? =
        when (kind) {
            0 -> true
            else -> {
                // Any kind other than 0 requires o to be a CrashReport. An IOException during
                // encoding is swallowed, so whatever was written to the writer up to that point is
                // still returned as bytes.
                val report = o as CrashReport
                val encoder = ReportJson.encoder
                val writer = StringWriter()
                try {
                    encoder.encode(writer, report)
                } catch (e: IOException) {
                }
                writer.toString().toByteArray(Charset.forName("UTF-8"))
            }
        }

    override fun fromBundle(bundle: Bundle): BundleParser {
        val index = bundle.getInt(PlaybackTimeline.Span.keyFor(0), 0)
        // Each field has a default for a missing key: index 0, duration -9223372036854775807,
        // position 0 and flag false.
        val duration = bundle.getLong(PlaybackTimeline.Span.keyFor(1), -9223372036854775807L)
        val position = bundle.getLong(PlaybackTimeline.Span.keyFor(2), 0L)
        val flag = bundle.getBoolean(PlaybackTimeline.Span.keyFor(3))
        val adBundle = bundle.getBundle(PlaybackTimeline.Span.keyFor(4))
        // When there is no nested ad bundle, the shared AdState.empty is used instead of parsing.
        val adState = if (adBundle != null) AdState.creator.fromBundle(adBundle) as AdState else AdState.empty
        val span = PlaybackTimeline.Span()
        // The span is filled through set with its first two arguments null, rather than through a
        // constructor.
        span.set(null, null, index, duration, position, adState, flag)
        return span
    }

    override fun getTargetSdk(context: Context): String {
        val applicationInfo = context.applicationInfo
        // A null applicationInfo gives an empty string, not an exception.
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    override fun onFailure(error: Exception) {
        ErrorReporter.report(error)
    }

    override fun onToggle(enabled: Boolean) {
        when (kind) {
            1 ->
                if (enabled) {
                    // ReflectionGuard can disable a class. Once it is disabled, nothing is
                    // registered; a Throwable thrown inside goes back to the guard with the same
                    // class.
                    if (!ReflectionGuard.isDisabled(EventTracker::class.java)) {
                        try {
                            // The callback is added before load(), so it is already registered
                            // when the load runs.
                            SettingsLoader.callbacks.add(TrackerCallback())
                            SettingsLoader.load()
                        } catch (e: Throwable) {
                            ReflectionGuard.handleThrowable(
                                e,
                                EventTracker::class.java,
                            )
                        }
                    }
                }
            else ->
                if (enabled &&
                    !ReflectionGuard.isDisabled(
                        Indexer::class.java,
                    )
                ) {
                    // Two catch levels: an Exception from the executor is swallowed silently,
                    // while other Throwables, such as one from building IndexJob, go to
                    // ReflectionGuard for Indexer.
                    try {
                        val job = IndexJob(0)
                        try {
                            SdkCore.executor().execute(job)
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        ReflectionGuard.handleThrowable(
                            e,
                            Indexer::class.java,
                        )
                    }
                }
        }
    }

    override fun init(): POIXMLDocumentPart =
        when (kind) {
            // Kinds 12 and 13 both give XSLFPictureData. Kind 14 and any kind not listed fall to
            // XWPFHeader.
            12 -> XSLFPictureData()
            13 -> XSLFPictureData()
            15 -> XSSFPictureData()
            16 -> XWPFPictureData()
            else -> XWPFHeader()
        }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // Only positions 0 to 3 get a label; other positions keep their existing text. Kind 10
            // and every other kind use the same four labels.
            9 -> {
                if (position == 0) tab.setText("Top")
                if (position == 1) tab.setText("Posts")
                if (position == 2) tab.setText("Users")
                if (position == 3) tab.setText("Business")
            }
            10 -> {
                if (position == 0) tab.setText("Posts")
                if (position == 1) tab.setText("Comments")
                if (position == 2) tab.setText("Memories")
                if (position == 3) tab.setText("Testimonials")
            }
            else -> {
                if (position == 0) tab.setText("Posts")
                if (position == 1) tab.setText("Comments")
                if (position == 2) tab.setText("Memories")
                if (position == 3) tab.setText("Testimonials")
            }
        }
    }

    override fun then(task: Task<*>): Any? {
        // The task is ignored, and the boxed value 403 is always returned.
        return 403
    }

    override fun init(part: PackagePart): POIXMLDocumentPart = XSSFSheet(part)
}
