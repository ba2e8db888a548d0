/*
 * Answers the InputRule queries for a company-and-role field: no icons, a hint and an error from
 * string resources, and a keyboard that capitalises sentences.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * Input rule for a company and role: any text that is not only spaces.
 */
class CompanyAndRoleRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = null

    override fun getAltIcon(context: Context): Drawable? = null

    /**
     * Null and "" pass, so the field can stay unfilled. Whitespace-only input such as "   " or a
     * lone tab fails, since isNotBlank treats any whitespace as blank. "Acme, Designer" passes.
     */
    override fun isValid(value: String?): Boolean = value.isNullOrEmpty() || value.isNotBlank()

    override fun getHint(resources: Resources): String = resources.getString(R.string.company_role_hint)

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.company_role_validation_error)

    /**
     * A text keyboard that capitalises the first letter of each sentence.
     */
    override fun getType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
}
