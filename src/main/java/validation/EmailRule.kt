/*
 * Input rule for email fields that supplies an email icon, hint, error text and an email keyboard
 * type, and checks values against a regular expression. No alternate icon is given.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import androidx.core.content.ContextCompat

import com.app.sploot.R

import java.util.regex.Pattern

class EmailRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_email_small)
    }

    override fun isValid(value: String?): Boolean {
        val emailPtn = "^[a-zA-Z0-9_+&*-]+(?:\\." +
            "[a-zA-Z0-9_+&*-]+)*@" +
            "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
            "A-Z]{2,7}$"

        val pattern = Pattern.compile(emailPtn)
        // The pattern is compiled on every call; a null value throws at the !! operator.
        return pattern.matcher(value!!).matches()
    }

    override fun getHint(resources: Resources): String {
        return resources.getString(R.string.email_hint)
    }

    override fun getValidationError(resources: Resources): String {
        return resources.getString(R.string.email_validation_error)
    }

    override fun getType(): Int {
        return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    override fun getAltIcon(context: Context): Drawable? {
        return null
    }
}
