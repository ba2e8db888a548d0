/*
 * Serves several unrelated callback interfaces from one stored target and casts target to the type
 * each called method expects. Wrong target types throw ClassCastException at the cast. Most
 * methods hand straight off to the target or to a static helper. evaluateCurve computes a
 * piecewise curve from TransferParameters, and c(Display) derives frame timing from the refresh
 * rate. onFailure and invoke pick their body by kind.
 */
package app.colorspace

import android.database.sqlite.SQLiteDatabase
import android.view.Display
import android.view.View
import app.util3.AppUtils
import app.walks.PlansFragment
import app.walks.ResultCodes
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import k30.l3_2
import org.apache.poi.ss.usermodel.Table
import org.apache.poi.xssf.usermodel.XSSFPivotTable
import org.apache.poi.xssf.usermodel.XSSFSheet
import app.util5.f1_2
import app.util5.h1_2

/** Callback shared by several call sites; [kind] picks the body where one interface serves more than one site. */
class DispatchAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : DoubleOperator, ve.u_2.a_2<Any?, Any?>, ListenerSet.Event<Any?>, qg.l_2.b_2.a_2, t4.j_2, OnFailureListener, cj.f_2<Any?>, XSSFPivotTable.PivotTableReferenceConfigurator {
    override fun a(obj: Any?) {
        val callback = target as Function1<Any?, Any?>
        callback.invoke(obj)
    }

    override fun apply_2(obj: Any?): Any? {
        val store = this.target as ve.u_2
        val database = obj as SQLiteDatabase
        // Clears every row of log_event_dropped, then writes the value of store.b.a() into
        // last_metrics_upload_ms by concatenating it into the SQL text. The result is always null.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
        return null
    }

    override fun evaluateCurve(d: Double): Double {
        val params = this.target as TransferParameters
        val coeffB = params.b
        val coeffE = params.e
        val coeffD = params.d
        // The break point is compared as e*d, the linear segment's output at input e. Above it the
        // result is ((d - f)^(1/a) - c) / b, and below it (d - g) / d. With a=2, b=1, c=0, d=0.5,
        // e=0.1 and f=g=0, input 0.25 gives 0.5 and 0.025 gives 0.05, which undoes
        // CallbackAdapter's curve.
        if (d >= coeffE * coeffD) {
            val pow = Math.pow(d - params.f, 1.0 / params.a)
            val coeffC = params.c
            return (pow - coeffC) / coeffB
        }
        return (d - params.g) / coeffD
    }

    override fun c(display: Display?) {
        val helper = this.target as qg.l_2
        if (display != null) {
            // This is the frame duration in nanoseconds, so 60 Hz gives 16,666,666 and the offset
            // below becomes 13,333,332.
            helper.k = (1e9 / display.refreshRate).toLong()
            // Offset is 80% of the frame duration.
            helper.l = (helper.k * 80) / 100
            return
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // With no display, both fields get the same fixed constant instead of a computed duration.
        helper.k = -9223372036854775807L
        helper.l = -9223372036854775807L
    }

    override fun configureReference(source: l3_2?) {
        XSSFSheet.E(this.target as Table)
    }

    override fun onFailure(exc: Exception) {
        val targetObj = this.target
        // Kind 6 expects a ResultCodes target and any other kind expects a PlansFragment. Both
        // hide the loader, report the exception and show the same toast.
        when (this.kind) {
            6 -> {
                val fragment = targetObj as ResultCodes
                fragment.hideLoader()
                AppUtils.reportException(exc)
                AppUtils.showToast(fragment.context, "Something Went Wrong")
            }
            else -> {
                val fragment = targetObj as PlansFragment
                fragment.hideLoader()
                AppUtils.reportException(exc)
                AppUtils.showToast(fragment.context, "Something Went Wrong")
            }
        }
    }

    override fun invoke(obj: Any?) {
        val targetObj = this.target
        val objArg = obj
        when (this.kind) {
            2 -> {
                // Kind 2 passes the target's f to the listener's y.
                targetObj as f1_2
                (objArg as h1_2.c_2).y(targetObj.f)
            }
            else -> {
                objArg as af.b_2
            }
        }
    }

    override fun perform(view: View, arguments: t4.j_2.a_2?): Boolean {
        // Passes the target handle, the view and the action arguments unchanged to the static a.
        return BottomSheetDragHandleView.a(this.target as BottomSheetDragHandleView, view, arguments)
    }
}
