/*
 * Answers the InputRule queries for a one-time code field, with a hint and an error from string
 * resources and no icons.
 */
package validation

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.InputType

import com.app.sploot.R

/**
 * Input rule for a one-time code: empty, or four to six digits.
 */
class OtpRule : CrashReporter, InputRule {
    override fun getIcon(context: Context): Drawable? = null

    override fun getAltIcon(context: Context): Drawable? = null

    /**
     * "1234" and "123456" pass, while "123", "1234567" and "12a4" fail. Char.isDigit also accepts
     * digits outside ASCII.
     */
    override fun isValid(value: String?): Boolean = value.isNullOrEmpty() || (value.length in 4..6 && value.all(Char::isDigit))

    override fun getHint(resources: Resources): String = resources.getString(R.string.otp_hint)

    override fun getValidationError(resources: Resources): String = resources.getString(R.string.otp_validation_error)

    /**
     * Opens the numeric keyboard.
     */
    override fun getType(): Int = InputType.TYPE_CLASS_NUMBER
}
