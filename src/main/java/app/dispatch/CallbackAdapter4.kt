/*
 * Adapts one stored `target` object to several unrelated callback interfaces. Each callback casts
 * `target` to the type it needs, so an instance only works through the interface that matches what
 * it was built with. The callbacks cover several jobs: moving a processing session into its
 * started state, evaluating a transfer curve, configuring a pivot-table name reference, passing a
 * playback error to a listener, forwarding a double tap as a click, and reporting the outcome of a
 * queued report task. No state is kept beyond `target`.
 */
package app.dispatch

import android.util.Log
import camera.ProcessorSurface
import colorspace.DoubleTransform
import colorspace.TransferCurve
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import functions.Mapper
import gestures.DoubleTapListener
import media.ListenerRegistry
import org.apache.poi.ss.usermodel.Name
import org.apache.poi.xssf.usermodel.XSSFPivotTable
import org.apache.poi.xssf.usermodel.XSSFSheet
import player.Playback
import player.PlaybackState
import reports.QueuedReport
import schemas.WorksheetSource
import util.Checks
import views.MediaAdapter

class CallbackAdapter4(@JvmField val target: Any) : Any(), Mapper, DoubleTransform, ListenerRegistry.Notifier, Continuation<Any?, Any>, DoubleTapListener, XSSFPivotTable.PivotTableReferenceConfigurator {

    /**
     * The session must be in SESSION_INITIALIZED. The request processor is built first, then the
     * session processor is started and the state becomes ON_CAPTURE_SESSION_STARTED. Only after
     * that are the stored session config and pending capture requests replayed, so they always
     * find a processor in place. The result argument is ignored and null is returned.
     */
    override fun map(result: Any?): Any? {
        val session = target as ProcessingSession
        val outputConfigs = session.captureSession
        val initialized = session.state == ProcessingSession.State.SESSION_INITIALIZED
        Checks.check("Invalid state state:" + session.state, initialized)
        val surfaces = session.processorConfig.getSurfaces()
        val processorSurfaces = ArrayList<ProcessorSurface?>()
        for (surface in surfaces) {
            // Every configured surface must be a ProcessorSurface, and the check runs before the
            // cast so a wrong type fails with the state message instead of a ClassCastException.
            Checks.check("Surface must be SessionProcessorSurface", surface is ProcessorSurface)
            processorSurfaces.add(surface as ProcessorSurface)
        }
        session.requestProcessor = RequestProcessor(outputConfigs, processorSurfaces)
        session.sessionProcessor.onCaptureSessionStart()
        session.state = ProcessingSession.State.ON_CAPTURE_SESSION_STARTED
        val outputChanges = session.sessionConfig
        if (outputChanges != null) {
            session.setSessionConfig(outputChanges)
        }
        if (session.pendingCaptureConfigs != null) {
            session.issueCaptureRequests(session.pendingCaptureConfigs)
            // Clearing the list after issuing it keeps the same pending requests from being sent
            // again on a later start.
            session.pendingCaptureConfigs = null
        }
        return null
    }

    override fun evaluate(i: Double): Double {
        val curve = this.target as TransferCurve
        val scale = curve.scale
        val threshold = curve.threshold
        val linearSlope = curve.linearSlope
        // Two-segment curve: inputs at or above threshold * linearSlope go through the inverse
        // power with offset and scale, and smaller ones are only divided by linearSlope. For
        // example, with linearSlope 10 and threshold 0.01 the boundary is 0.1, so an input of 0.05
        // maps to 0.005.
        return if (i >= threshold * linearSlope) {
            (Math.pow(i, 1.0 / curve.gamma) - curve.offset) / scale
        } else {
            i / linearSlope
        }
    }

    override fun configureReference(externalReference: WorksheetSource?) {
        XSSFSheet.b(this.target as Name)
    }

    override fun invoke(resources: Any?) {
        val state = this.target as PlaybackState
        val listener = resources as Playback.Listener
        listener.onPlayerErrorChanged(state.playbackError)
    }

    override fun onDoubleTap() {
        (this.target as MediaAdapter.ViewHolder).binding.tapTarget.performClick()
    }

    override fun then(task: Task<Any?>): Any {
        val enqueued: Boolean
        // When task.q() is true, the report file is deleted and true is returned even if the
        // delete fails, which is only logged. Otherwise a warning carrying task.l() is logged and
        // false is returned.
        if (task.q()) {
            val queuedReport = task.m() as QueuedReport
            queuedReport.getReport()
            val reportFile = queuedReport.getReportFile()
            if (!reportFile.delete()) {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + reportFile.getPath(), null)
            } else {
                reportFile.getPath()
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l())
            enqueued = false
        }
        return enqueued
    }
}
