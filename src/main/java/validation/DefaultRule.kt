package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * The rule of a plain field: no hint, no icon, the layout's own input type (-1), and every value passes.
 */
class DefaultRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = null

    override fun getAltIcon(context: Context): Drawable? = null

    override fun isValid(value: String?): Boolean = true

    override fun getHint(resources: Resources): String = ""

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.autocomplete_validation_error)

    override fun getType(): Int = -1
}
