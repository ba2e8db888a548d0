package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * Input rule for a password: empty, or six characters or more; the layout adds the show/hide toggle.
 */
class PasswordRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = null

    override fun getAltIcon(context: Context): Drawable? = null

    override fun isValid(value: String?): Boolean = value.isNullOrEmpty() || value.length >= 6

    override fun getHint(resources: Resources): String = resources.getString(R.string.password_hint)

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.password_validation_error)

    override fun getType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}
