/*
 * Implements nine interfaces from ExoPlayer, Play services tasks, Apache POI and XMLBeans, among
 * others, in one object whose only field is kind. Only d, onFailure and init read kind. The other
 * methods act the same for any kind, either passing work to a library call or returning a fixed
 * result.
 */
package app.compat

import android.content.Context
import android.os.Bundle
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.perf.FirebasePerfRegistrar
import app.util3.AppUtils
import org.apache.poi.hssf.usermodel.HSSFWorkbookFactory
import org.apache.poi.ooxml.POIXMLDocumentPart
import org.apache.poi.ooxml.POIXMLRelation
import org.apache.poi.poifs.filesystem.DirectoryNode
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.model.ParagraphPropertyFetcher
import org.apache.poi.xslf.usermodel.XSLFPictureData
import org.apache.poi.xslf.usermodel.XSLFShape
import org.apache.poi.xssf.model.MapInfo
import org.apache.poi.xssf.usermodel.XSSFPictureData
import org.apache.poi.xssf.usermodel.XSSFPivotCacheRecords
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFEndnotes
import org.apache.poi.xwpf.usermodel.XWPFPictureData
import org.apache.xmlbeans.XmlObject
import java.io.IOException
import java.util.Collections
import javax.xml.stream.XMLStreamReader

// One class serving several callbacks; kind selects the behaviour where it differs
class MultiHandler(private val kind: Int) : ListenerSet.Event<af.b_2>, mk.f_2<Any>, ze.h_2.a_2<ze.h_2>, wf.g.a_2,
    Consumer<ag.g0_2.b_2>, OnFailureListener, WorkbookFactory.CreateWorkbook1<DirectoryNode>,
    XSLFShape.ReparseFactory<XmlObject>, POIXMLRelation.NoArgConstructor {

    /**
     * eventTime is discarded; only kind is kept.
     */
    constructor(eventTime: af.b_2.a_2?, kind: Int) : this(kind)

    override fun a(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        // Returns false whatever the five arguments are.
        return false
    }

    override fun accept(obj: ag.g0_2.b_2) {
        obj.b.a()
    }

    @Throws(IOException::class)
    override fun apply(directoryNode: DirectoryNode): Workbook {
        // Builds an HSSF workbook from the POIFS directory node; read failures come out as
        // IOException.
        return HSSFWorkbookFactory.createWorkbook(directoryNode)
    }

    override fun c(bundle: Bundle): ze.h_2 {
        // The keys are Integer.toString(n, 36), which is "0" for the group bundle and "1" for the
        // int array; a missing entry makes !! throw NullPointerException.
        val groupBundle = bundle.getBundle(Integer.toString(0, 36))!!
        val group = ag.o0_2.f.c(groupBundle) as ag.o0_2
        val intArray = bundle.getIntArray(Integer.toString(1, 36))!!
        // An empty int array becomes Collections.emptyList() instead of being passed to
        // uj.a_2.a_3.
        return mg.p_2(
            group,
            if (intArray.isEmpty()) Collections.emptyList<Int>() else uj.a_2.a_3(0, intArray.size, intArray)
        )
    }

    override fun d(container: mk.x_2): Any {
        // Kind 0 builds rl.e_2 from four container lookups; every other kind delegates to
        // FirebasePerfRegistrar.a.
        return when (kind) {
            0 -> rl.e_2(
                container.a(Context::class.java),
                container.a(xj.e_2::class.java).f(),
                container.c(rl.f_2::class.java),
                container.g(pm.g::class.java)
            )
            else -> FirebasePerfRegistrar.a(container)
        }
    }

    override fun onFailure(exc: Exception) {
        when (kind) {
            // Every kind ends in AppUtils.reportException with the exception as given.
            4 -> AppUtils.reportException(exc)
            else -> AppUtils.reportException(exc)
        }
    }

    override fun init(): POIXMLDocumentPart {
        return when (kind) {
            // Kinds 8 to 13 pick a specific part type, and any other kind gets XWPFPictureData;
            // each call creates a new instance.
            8 -> XSSFWorkbook()
            9 -> XSLFPictureData()
            10 -> MapInfo()
            11 -> XSSFPictureData()
            12 -> XSSFPivotCacheRecords()
            13 -> XWPFEndnotes()
            else -> XWPFPictureData()
        }
    }

    override fun invoke(listener: af.b_2) {
    }

    override fun parse(reader: XMLStreamReader): XmlObject {
        // Parsing is passed to ParagraphPropertyFetcher.a for every kind.
        return ParagraphPropertyFetcher.a(reader)
    }
}
