/*
 * Answers the InputRule queries for an optional e-mail field, with a hint and an error from string
 * resources and no icons.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * Input rule for an optional e-mail address: empty, or a well-formed address.
 */
class EmailInputRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = null

    override fun getAltIcon(context: Context): Drawable? = null

    override fun isValid(value: String?): Boolean = value.isNullOrEmpty() || android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()

    override fun getHint(resources: Resources): String = resources.getString(R.string.email_hint)

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.email_validation_error)

    /**
     * Asks for the e-mail variation of the text keyboard.
     */
    override fun getType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}
