package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * Input rule for a field filled from suggestions, with the search icon at its start: any value passes.
 */
class AutocompleteWithDrawableRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_search)

    override fun getAltIcon(context: Context): Drawable? = null

    override fun isValid(value: String?): Boolean = true

    override fun getHint(resources: Resources): String = resources.getString(R.string.autocomplete_hint)

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.autocomplete_validation_error)

    override fun getType(): Int = InputType.TYPE_CLASS_TEXT
}
