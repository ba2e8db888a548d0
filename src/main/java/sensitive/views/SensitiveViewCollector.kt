/*
 * Scans a view hierarchy depth first for text fields whose input should be hidden, and returns the
 * new entries, the stale entries and a WebView reference together in one ViewChanges. Each
 * ViewGroup child is searched by a recursive call, and its three results are merged into the
 * caller's. The list of already tracked views is passed down unchanged and is only read. Every new
 * entry holds its view weakly and carries the caller's tag.
 */
package sensitive.views

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import privacy.SensitiveView
import privacy.SensitiveViewBase
import java.lang.ref.WeakReference
import screen.ViewChanges

object SensitiveViewCollector {
    /**
     * Walks the view tree under [parent] and collects the [TextView]s with a password input type,
     * and every [EditText] when [adjustFocusedView] is set, that are not tracked yet, the tracked
     * entries whose views are gone, and the first [WebView] found.
     */
    @JvmStatic
    fun collectSensitiveViews(
        parent: ViewGroup,
        tag: String?,
        currentSensitiveViewsToHide: ArrayList<SensitiveView>,
        adjustFocusedView: Boolean,
    ): ViewChanges {
        val sensitiveViewsToHide = ArrayList<SensitiveView>()
        var sensitiveViewsToRemove = ArrayList<SensitiveViewBase>()
        var webViewReference: WeakReference<View>? = null

        // Tracked entries whose view has been garbage collected are reported for removal, and this
        // check runs on every recursive call with the same list.
        sensitiveViewsToRemove.addAll(
            currentSensitiveViewsToHide
                .filter { sensitiveView ->
                    sensitiveView.viewReference.get() == null
                },
        )

        val childCount = parent.childCount
        // Only ViewGroups and TextViews are handled, and any other child, such as an ImageView, is
        // skipped.
        for (i in 0 until childCount) {
            when (val child = parent.getChildAt(i)) {
                is ViewGroup -> {
                    // WebView extends ViewGroup, so it is caught here and still searched, and a
                    // direct WebView child replaces any reference already set at this level.
                    if (child is WebView) {
                        webViewReference = WeakReference(child)
                    }

                    val result =
                        collectSensitiveViews(
                            child,
                            tag,
                            currentSensitiveViewsToHide,
                            adjustFocusedView,
                        )
                    sensitiveViewsToHide.addAll(result.sensitiveViewsToHide)
                    sensitiveViewsToRemove.addAll(result.sensitiveViewsToRemove)
                    // A WebView found deeper down is taken only while this level has none yet.
                    if (webViewReference == null) {
                        webViewReference = result.webViewReference
                    }
                }
                is TextView -> {
                    // Checking if the view was already moved to sensitive list to avoid duplications
                    val isAlreadySensitive =
                        currentSensitiveViewsToHide.find { sensitiveViewBase -> sensitiveViewBase.viewReference.get() == child } != null
                    // Views already tracked are left out of the new list entirely, even if their
                    // input type has changed since.
                    if (!isAlreadySensitive) {
                        val inputType = child.inputType

                        // When adjustFocusedView is set, every EditText counts as sensitive
                        // whatever its input type.
                        val isEditText = (child is EditText && adjustFocusedView)

                        // Class and variation are masked out, so a password variation combined with
                        // extra flags, or a numeric or web password, still matches.
                        val inputClass = inputType and InputType.TYPE_MASK_CLASS
                        val variation = inputType and InputType.TYPE_MASK_VARIATION
                        // For example, TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD
                        // and TYPE_TEXT_FLAG_NO_SUGGESTIONS fails the exact first test but passes
                        // the masked text test, and TYPE_CLASS_NUMBER with
                        // TYPE_NUMBER_VARIATION_PASSWORD passes the number test.
                        val isSensitive = (
                            inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                                (
                                    inputClass == InputType.TYPE_CLASS_TEXT &&
                                        (
                                            variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                                                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                                        )
                                ) ||
                                (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD) ||
                                isEditText
                        )

                        if (isSensitive) {
                            val sensitiveView =
                                SensitiveView(false).apply {
                                    viewReference = WeakReference(child)
                                    this.isSensitive = true
                                    this.tag = tag
                                }

                            sensitiveViewsToHide.add(sensitiveView)
                        }
                    }
                }
            }
        }

        // Both lists are new for this call, so the caller can merge them without touching
        // currentSensitiveViewsToHide.
        return ViewChanges(sensitiveViewsToHide, sensitiveViewsToRemove, webViewReference)
    }
}
