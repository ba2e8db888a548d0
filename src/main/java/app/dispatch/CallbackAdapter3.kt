/*
 * Implements several callback interfaces on one class, and the constructor's kind picks the branch
 * in the methods that switch on it. fromBundle rebuilds a StarScore when kind is 3 and a GroupList
 * otherwise; the no-arg init picks a POI part type. The other methods ignore kind: a
 * sign-preserving piecewise curve, a five-byte frame-header test, error forwarding, an upload of
 * stored error reports when toggled on, and turning a TokenResponse into a completed CachedToken
 * task.
 */
package app.dispatch

import android.os.Bundle
import app.color.DoubleTransform
import app.common.Checks
import app.instrument.ReportStorage
import app.jwt.TokenParser
import app.logging.ErrorReporter
import app.metadata.FrameDecoder
import app.platform.FeatureChecker
import app.platform.HashUtils
import app.util5.BundleParser
import app.player.StarScore
import app.player.source.Group
import app.player.source.GroupList
import app.player.util.BundleLists
import app.report.ErrorReport
import app.report.ReportComparator
import app.report.ReportFileFilter
import app.report.ReportUploadCallback
import app.sdk.UserSettings
import app.tasks.ErrorListener
import app.tasks.SuccessStep
import app.tasks.TaskHelpers
import app.token.CachedToken
import app.token.TokenResponse
import com.google.android.gms.tasks.Task
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.openxml4j.opc.PackagePart
import org.apache.poi.xslf.usermodel.XSLFChart
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xssf.model.SingleXmlCells
import org.apache.poi.xssf.model.StylesTable
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import org.apache.poi.xwpf.usermodel.XWPFSettings
import org.json.JSONArray
import java.io.File

/**
 * kind is read only by fromBundle and the no-arg init; every other override behaves the same for
 * any kind.
 */
class CallbackAdapter3(val kind: Int) :
    DoubleTransform,
    FeatureChecker.Callback,
    BundleParser.Creator,
    FrameDecoder.FrameFilter,
    SuccessStep,
    ErrorListener,
    POIXMLRelation.NoArgConstructor,
    POIXMLRelation.PackagePartConstructor {
    // Piecewise curve: power segment above the threshold, linear segment near zero; sign is preserved.
    override fun encodeSrgb(x: Double): Double {
        // Both segments work on the absolute value, and copySign restores the sign of x at the
        // end. For example, -0.5 gives (0.74915 - 0.05213) / 0.94787 ≈ 0.7354, returned as
        // -0.7354.
        val magnitude = if (x < 0.0) -x else x
        val divisor: Double
        var numerator: Double
        if (magnitude >= 0.0031308049535603718) {
            divisor = 0.9478672985781991
            numerator = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
        } else {
            // Below the threshold the result is linear, so 0.001 / 0.07740 ≈ 0.01292.
            divisor = 0.07739938080495357
            numerator = magnitude
        }
        return Math.copySign(numerator / divisor, x)
    }

    // Matches the frame ids "COMM" and "MLLT"; for version 2 only the first three bytes count.
    override fun isMagicHeader(b0: Int, b1: Int, b2: Int, b3: Int, b4: Int): Boolean {
        // Because && binds tighter than ||, each id is tested as a whole: b1..b3 must match, and
        // then b4 must match or b0 must be 2. With b0 = 2 and bytes 67, 79, 77, any b4 passes.
        return b1 == 67 && b2 == 79 && b3 == 77 &&
            (b4 == 77 || b0 == 2) || b1 == 77 && b2 == 76 && b3 == 76 &&
            (b4 == 84 || b0 == 2)
    }

    override fun fromBundle(bundle: Bundle): BundleParser =
        when (kind) {
            3 -> {
                // The flag passed on is true only when the stored int is exactly 2; a missing key
                // reads as -1, which gives false.
                val isTwo = bundle.getInt(StarScore.keyFor(0), -1) == 2
                androidx.activity.q_2.k(isTwo)
                val maxValue = bundle.getInt(StarScore.keyFor(1), 5)
                // -1f is the missing-value marker. When the score key is absent, the one-argument
                // constructor is used with the stored maximum, or 5 by default.
                val score = bundle.getFloat(StarScore.keyFor(2), -1f)
                if (score == -1f) StarScore(maxValue) else StarScore(maxValue, score)
            }
            else -> {
                // Integer.toString(0, 36) is "0". When no list is stored under that key, an empty
                // GroupList is returned instead of failing.
                val list = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                if (list == null) {
                    GroupList()
                } else {
                    GroupList(BundleLists.fromBundles(Group.creator, list).toTypedArray())
                }
            }
        }

    override fun onFailure(error: Exception) {
        ErrorReporter.report(error)
    }

    override fun onToggle(enabled: Boolean) {
        // Reports are gathered only when the toggle is on, user settings allow it and HashUtils
        // does not report a restriction.
        if (enabled) {
            if ((UserSettings.isEnabled())) {
                if (!HashUtils.isRestricted()) {
                    val dir: File? = ReportStorage.reportDir()
                    val files: Array<File> =
                        if (dir == null) arrayOf() else dir.listFiles(ReportFileFilter())
                    val list = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport(file)
                        // Files whose parsed report lacks a message or a time are dropped before
                        // sorting.
                        if (report.message != null && report.time != null) {
                            list.add(report)
                        }
                    }
                    list.sortWith(ReportComparator(0))
                    val array = JSONArray()
                    val count = list.size
                    var i = 0
                    // At most the first 1000 sorted reports go into the JSON array, but
                    // ReportUploadCallback gets the whole list. For 1500 reports the array holds
                    // 1000 and the callback gets 1500.
                    while (i < minOf(count, 1000)) {
                        array.put(list[i])
                        i++
                    }
                    ReportStorage.sendReports("error_reports", array, ReportUploadCallback(list))
                }
            }
        }
    }

    /**
     * Kinds 8 to 12 map to the listed part types; every other kind, including 3, yields
     * XWPFPictureData.
     */
    override fun init(): POIXMLDocumentPart =
        when (kind) {
            8 -> XSLFChart()
            9 -> XSLFPictureData()
            10 -> SingleXmlCells()
            11 -> XSSFPictureData()
            12 -> StylesTable()
            else -> XWPFPictureData()
        }

    override fun then(o: Any?): Task<*> {
        // The cast throws if o is not a TokenResponse, so the null check that follows only catches
        // a null.
        val response = o as TokenResponse
        Checks.checkNotNull(response)
        // The time to live comes as e.g. "3600s"; if unparsable, exp - iat from the token's claims is used.
        val ttlMillis: Long =
            try {
                (java.lang.Double.parseDouble(response.ttl.replace("s", "")) * 1000.0).toLong()
            } catch (e: NumberFormatException) {
                // Fallback: the claims come from the raw token, and exp minus iat is taken as
                // seconds. With iat 1000 and exp 4600 this gives 3,600,000 ms.
                val map = TokenParser.parseClaims(response.token)
                val issuedAt = CachedToken.claimValue("iat", map)
                (CachedToken.claimValue("exp", map) - issuedAt) * 1000L
            }
        val token = response.token
        // The clock is read after the ttl is worked out, and CachedToken gets the ttl, this time
        // and the token string.
        val currentTimeMillis = System.currentTimeMillis()
        return TaskHelpers.completed(CachedToken(ttlMillis, currentTimeMillis, token))
    }

    override fun init(part: PackagePart): POIXMLDocumentPart = XWPFSettings(part)
}
